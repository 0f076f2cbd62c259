/*
 * Interface describing a class through methods whose names match those of java.lang.Class, but
 * which return this interface and this package's Type and TypeVariable types.
 */
package com.miribex.javaparser;

import androidx.annotation.RecentlyNonNull;

/**
 * Описание класса.
 */
public interface Class extends GenericDeclaration, Type {
    boolean isInterface();
    boolean isAnnotation();
    String getName();
    ClassLoader getClassLoader();
    Package getPackage();
    Class[] getInterfaces();
    int getModifiers();
    Type[] getGenericInterfaces();
    Type getGenericSuperclass();
    Class getSuperclass();
    /**
     * Narrows the inherited result to type variables declared on a Class.
     */
    @Override
    TypeVariable<Class>[] getTypeParameters();
    @RecentlyNonNull
    Class[] getClasses();
    @RecentlyNonNull
    String getSimpleName();
    @Override
    @RecentlyNonNull
    String getTypeName();
}
