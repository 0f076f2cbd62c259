/*
 * A named type parameter with its bounds and the declaration that introduced it.
 */
package com.miribex.javaparser;

public interface TypeVariable<D extends GenericDeclaration> extends Type {

    Type[] getBounds();

    D getGenericDeclaration();

    String getName();

}
