/*
 * Abstract base for mappers that turn an array of classes into a mapped array.
 */
package com.miribex.jar;

public abstract class Mapper<C extends AbstractClass> {

    /**
     * MultiParentClassMapper calls this on its input before it links anything.
     */
    public static void invalidateMap(ClassMap[] classMaps) {
        for (ClassMap classMap : classMaps) {
            classMap.invalidateMapping();
        }
    }

    public abstract C[] map(C[] classMaps);
}
