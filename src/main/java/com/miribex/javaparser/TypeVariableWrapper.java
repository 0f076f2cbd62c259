package com.miribex.javaparser;

class TypeVariableWrapper<D extends GenericDeclaration> implements TypeVariable<D> {

    private D genericDeclaration;

    private String name;

    private ClassLoader classLoader;

    private java.lang.reflect.TypeVariable<java.lang.Class> typeVariable;

    TypeVariableWrapper(ClassLoader classLoader, java.lang.reflect.TypeVariable<java.lang.Class> typeVariable) {
        // This is an unchecked cast. A class declaration is a ClassWrapper whatever D is, so a
        // mismatched D fails only where the caller uses it. A method or constructor, which this
        // package does not model, gives null.
        java.lang.reflect.GenericDeclaration declaration =
                ((java.lang.reflect.TypeVariable<?>) typeVariable).getGenericDeclaration();
        genericDeclaration = declaration instanceof java.lang.Class ? (D) new ClassWrapper(
                classLoader,
                (java.lang.Class) declaration
            ) : null;
        name = typeVariable.getName();
        this.classLoader = classLoader;
        this.typeVariable = typeVariable;
    }

    /**
     * Bounds are wrapped on each call, so a bound that names this variable again, as in
     * {@code T extends Comparable<T>}, does not wrap without end.
     */
    @Override
    public Type[] getBounds() {
        java.lang.reflect.Type[] typeTmp = typeVariable.getBounds();
        // Bounds keep reflection's order, and each bound is wrapped separately.
        Type[] types = new Type[typeTmp.length];
        for (int i=0; i<typeTmp.length; i++){
            types[i] = Wrappers.wrapType(classLoader, typeTmp[i]);
        }
        return types;
    }

    @Override
    public D getGenericDeclaration() {
        return genericDeclaration;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The type name is only the variable name, e.g. "T".
     */
    @Override
    public String getTypeName() {
        return this.getName();
    }

}
