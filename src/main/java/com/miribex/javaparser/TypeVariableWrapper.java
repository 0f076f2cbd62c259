package com.miribex.javaparser;

class TypeVariableWrapper<D extends GenericDeclaration> implements TypeVariable<D> {

    private D genericDeclaration;

    private String name;

    private Type[] types;

    TypeVariableWrapper(ClassLoader classLoader, java.lang.reflect.TypeVariable<java.lang.Class> typeVariable) {
        // This is an unchecked cast. The declaration is always a ClassWrapper whatever D is, so a
        // mismatched D fails only where the caller uses it.
        genericDeclaration = (D) new ClassWrapper(
                classLoader,
                typeVariable.getGenericDeclaration()
            );
        name = typeVariable.getName();
        java.lang.reflect.Type[] typeTmp = typeVariable.getBounds();
        // Bounds keep reflection's order, and each bound is wrapped separately.
        types = new Type[typeTmp.length];
        for (int i=0; i<typeTmp.length; i++){
            java.lang.reflect.Type type = typeTmp[i];
            types[i] = Wrappers.wrapType(classLoader, type);
        }
    }

    @Override
    public Type[] getBounds() {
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
