package com.miribex.javaparser;

/**
 * Makes the models of this package from the classes a java.lang.ClassLoader finds.
 */
public class ClassLoader {

    private java.lang.ClassLoader loader;

    public ClassLoader(java.lang.ClassLoader loader) {
        this.loader = loader;
    }

    /**
     * Returns the model of the named class, or null where no class has that name.
     */
    public Class loadClass(String name) {
        try {
            return new ClassWrapper(this, java.lang.Class.forName(name, false, loader));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
