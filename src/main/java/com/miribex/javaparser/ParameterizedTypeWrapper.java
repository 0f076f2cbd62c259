/*
 * Converts a reflection ParameterizedType into this package's model once, at construction. It
 * wraps the raw, owner and argument types through Wrappers.wrapType and keeps the reflection type
 * name for printing.
 */
package com.miribex.javaparser;

class ParameterizedTypeWrapper implements ParameterizedType {

    private Type[] actualTypeArguments;

    private Type ownerType;

    private Type rawType;

    private String typeName;

    ParameterizedTypeWrapper(ClassLoader classLoader, java.lang.reflect.ParameterizedType type) {
        typeName = type.getTypeName();
        rawType = Wrappers.wrapType(classLoader, type.getRawType());
        // A top-level type has no owner, so reflection gives null, which wrapType passes back as
        // null.
        ownerType = Wrappers.wrapType(classLoader, type.getOwnerType());
        java.lang.reflect.Type[] actualTypeArgumentsTmp = type.getActualTypeArguments();
        actualTypeArguments = new Type[actualTypeArgumentsTmp.length];
        // Arguments keep their order. A type-variable argument becomes a TypeVariableWrapper,
        // which wraps its bounds only when asked, so this eager pass ends even for Comparable<T>.
        for (int i=0; i<actualTypeArgumentsTmp.length; i++){
            actualTypeArguments[i] = Wrappers.wrapType(classLoader, actualTypeArgumentsTmp[i]);
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }
}
