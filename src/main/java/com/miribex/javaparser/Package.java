/*
 * Abstract named package that can carry annotations; its package-private constructor keeps
 * subclasses inside this package.
 */
package com.miribex.javaparser;

public abstract class Package implements AnnotatedElement {

    Package() {}

    public abstract String getName();

}
