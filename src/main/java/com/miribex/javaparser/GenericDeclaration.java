/*
 * Marks an annotated element that declares type parameters, given back as type variables.
 */
package com.miribex.javaparser;

public interface GenericDeclaration extends AnnotatedElement {

    public TypeVariable<?>[] getTypeParameters();
}
