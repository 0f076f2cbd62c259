/*
 * Package that reports the name of a wrapped runtime java.lang.Package, read again on each call.
 */
package com.miribex.javaparser;

class PackageWrapper extends Package {

    private java.lang.Package _package;

    PackageWrapper(java.lang.Package _package) {
        this._package = _package;
    }

    @Override
    public String getName() {
        return _package.getName();
    }
}
