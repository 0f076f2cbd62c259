/*
 * Root of this package's type model; every kind of type reports a printable name.
 */
package com.miribex.javaparser;

public interface Type {

    public String getTypeName();

}
