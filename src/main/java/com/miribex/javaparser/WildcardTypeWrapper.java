/*
 * Converts a reflection WildcardType into this package's model at construction. Each lower and
 * upper bound is wrapped through Wrappers.wrapType, and the reflection name is kept.
 */
package com.miribex.javaparser;

class WildcardTypeWrapper implements WildcardType {

    private Type[] upperBounds;

    private Type[] lowerBounds;

    private String typeName;

    WildcardTypeWrapper(ClassLoader classLoader, java.lang.reflect.WildcardType wildcardType) {
        typeName = wildcardType.getTypeName();
        // Reflection gives a lower bound only for a super wildcard, so this array is often empty.
        java.lang.reflect.Type[] lowerBounds_Tmp = wildcardType.getLowerBounds();
        lowerBounds = new Type[lowerBounds_Tmp.length];
        for (int i=0; i<lowerBounds_Tmp.length; i++){
            lowerBounds[i] = Wrappers.wrapType(classLoader, lowerBounds_Tmp[i]);
        }
        // For ? super Integer the upper bound is Object and the lower bound is Integer; a plain ?
        // also has Object as its single upper bound.
        java.lang.reflect.Type[] upperBounds_Tmp = wildcardType.getUpperBounds();
        upperBounds = new Type[upperBounds_Tmp.length];
        for (int i=0; i<upperBounds_Tmp.length; i++){
            upperBounds[i] = Wrappers.wrapType(classLoader, upperBounds_Tmp[i]);
        }
    }

    @Override
    public Type[] getLowerBounds() {
        return lowerBounds;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public Type[] getUpperBounds() {
        return upperBounds;
    }

}
