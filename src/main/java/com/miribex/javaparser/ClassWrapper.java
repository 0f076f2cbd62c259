/*
 * Adapts one reflected java.lang.Class to the project's Class interface, pairing it with a project
 * ClassLoader. Most queries forward straight to reflection. Related classes and types come back as
 * new wrappers that carry the same loader: member classes and interfaces are wrapped directly,
 * generic types go through Wrappers.wrapType, and the superclass is looked up by name through the
 * loader.
 */
package com.miribex.javaparser;

class ClassWrapper implements Class {

    /**
     * The reflected class that every query reads from; only the constructor sets it.
     */
    private java.lang.Class clazz;

    /**
     * Passed on to every wrapper this object creates, so a whole graph of wrappers shares one
     * loader.
     */
    private ClassLoader loader;


    ClassWrapper(ClassLoader loader, java.lang.Class clazz) {
        this.loader = loader;
        this.clazz = clazz;
    }

    // Class

    @Override
    public ClassLoader getClassLoader() {
        return loader;
    }


    @Override
    public Class[] getClasses() {
        java.lang.Class[] allClasses = clazz.getClasses();
        Class[] wrappedClasses = new Class[allClasses.length];
        for (int i = 0; i < allClasses.length; i++) {
            // Each public member class is wrapped with this wrapper's loader, in reflection's order.
            wrappedClasses[i] = new ClassWrapper(getClassLoader(), allClasses[i]);
        }
        return wrappedClasses;
    }

    @Override
    public Type[] getGenericInterfaces() {
        java.lang.reflect.Type[] types = clazz.getGenericInterfaces();
        Type[] newTypes = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            // Array order is kept, so index i matches the i-th interface in the implements clause.
            newTypes[i] = Wrappers.wrapType(getClassLoader(), types[i]);
        }
        return newTypes;
    }

    @Override
    public Type getGenericSuperclass() {
        return Wrappers.wrapType(getClassLoader(), clazz.getGenericSuperclass());
    }

    @Override
    public Class[] getInterfaces() {
        java.lang.Class[] allInterfaces = clazz.getInterfaces();
        Class[] wrappedInterfaces = new Class[allInterfaces.length];
        for (int i = 0; i < allInterfaces.length; i++) {
            wrappedInterfaces[i] = new ClassWrapper(getClassLoader(), allInterfaces[i]);
        }
        return wrappedInterfaces;
    }

    @Override
    public int getModifiers() {
        return clazz.getModifiers();
    }

    @Override
    public String getName() {
        return clazz.getName();
    }

    @Override
    public Package getPackage() {
        // A new PackageWrapper is built on each call, so two calls return distinct objects.
        return new PackageWrapper(clazz.getPackage());
    }

    @Override
    public String getSimpleName() {
        return clazz.getSimpleName();
    }

    @Override
    public Class getSuperclass() {
        Class superClass;
        java.lang.Class parent = clazz.getSuperclass();
        // Reflection gives null for Object, interfaces, primitives and void, and that null is
        // returned unchanged.
        if (parent == null) {
            superClass = null;
        } else {
            // The superclass is resolved by its binary name through the loader, so the result is
            // whatever the loader maps that name to. For example, a subclass of
            // java.util.AbstractList asks for loadClass("java.util.AbstractList").
            superClass = getClassLoader().loadClass(parent.getName());
        }
        return superClass;
    }

    @Override
    public String getTypeName() {
        return clazz.getTypeName();
    }

    @Override
    public TypeVariable<Class>[] getTypeParameters() {
        java.lang.reflect.TypeVariable[] allTypeParameters = clazz.getTypeParameters();
        TypeVariable[] typeVariables = new TypeVariable[allTypeParameters.length];
        for (int i = 0; i < allTypeParameters.length; i++) {
            // Each type variable is wrapped with the same loader, keeping reflection's declaration
            // order.
            typeVariables[i] = new TypeVariableWrapper<>(getClassLoader(), allTypeParameters[i]);
        }
        return typeVariables;
    }

    @Override
    public boolean isAnnotation() {
        return clazz.isAnnotation();
    }

    @Override
    public boolean isInterface() {
        return clazz.isInterface();
    }
}
