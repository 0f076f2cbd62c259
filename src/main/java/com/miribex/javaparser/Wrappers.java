/*
 * Dispatcher the type wrappers call to turn a reflection type into this package's type, choosing
 * the wrapper by the type's runtime kind.
 */
package com.miribex.javaparser;

class Wrappers {

    public Wrappers() {}

    /**
     * Convert JVM to JAVA models
     */

    static Type wrapType(ClassLoader classLoader, java.lang.reflect.Type type){
        if (type instanceof java.lang.Class){
            // Plain classes are not wrapped but looked up again by name through the given loader,
            // so the result is whatever that loader returns.
            return classLoader.loadClass(((java.lang.Class) type).getName());
        }else if (type instanceof java.lang.reflect.TypeVariable <?>){
            return new TypeVariableWrapper(classLoader, ((java.lang.reflect.TypeVariable) type));
        }else if (type instanceof java.lang.reflect.ParameterizedType){
            return new ParameterizedTypeWrapper(classLoader, (java.lang.reflect.ParameterizedType) type);
        }else if (type instanceof java.lang.reflect.WildcardType){
            return new WildcardTypeWrapper(classLoader, (java.lang.reflect.WildcardType) type);
        }else{
            return null;
        }
    }

}
