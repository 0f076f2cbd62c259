/*
 * Package whose name is exactly the string given at construction.
 */
package com.miribex.javaparser;

class PackageImpl extends Package {

    private String name;

    public PackageImpl(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

}
