/*
 * Encodes modifiers as bits of one int, one distinct power of two per keyword, so flags combine
 * with OR, are tested by masking and are rendered as keywords in a fixed order.
 */
package com.miribex.javaparser;

public class Modifier {

    /**
     * Package-private, and every member is static, so code outside the package never needs an
     * instance.
     */
    Modifier() {}

    public final static int ABSTRACT = 1 << 10;

    public final static int ANNOTATION = 1 << 13;

    public final static int FINAL = 1 << 4;

    public final static int INTERFACE = 1 << 9;

    public final static int PUBLIC = 1 << 0;

    public final static int STATIC = 1 << 3;

    public final static int STRICT = 1 << 11;

    public final static int SYNCHRONIZED = 1 << 5;

    /**
     * Each test is true when the flag's bit is set, whatever other bits are set with it.
     */
    public static boolean isAbstract(int modifiers) {
        return (modifiers & ABSTRACT) != 0;
    }

    public static boolean isFinal(int modifiers) {
        return (modifiers & FINAL) != 0;
    }

    public static boolean isInterface(int modifiers) {
        return (modifiers & INTERFACE) != 0;
    }

    public static boolean isPublic(int modifiers) {
        return (modifiers & PUBLIC) != 0;
    }

    public static boolean isStatic(int modifiers) {
        return (modifiers & STATIC) != 0;
    }

    public static boolean isStrict(int modifiers) {
        return (modifiers & STRICT) != 0;
    }

    public static boolean isSynchronized(int modifiers) {
        return (modifiers & SYNCHRONIZED) != 0;
    }


    /**
     * Appends each set flag's keyword with a trailing space and trims the last one, so
     * PUBLIC|STATIC|FINAL (1+8+16 = 25) gives "public static final" and 0 gives an empty string.
     * ANNOTATION has no keyword here and is never printed.
     */
    public static String toString(int modifiers) {
        StringBuilder sb = new StringBuilder();
        if (isPublic(modifiers)) sb.append("public ");
        if (isStatic(modifiers)) sb.append("static ");
        if (isSynchronized(modifiers)) sb.append("synchronized ");
        if (isStrict(modifiers)) sb.append("strictfp ");
        if (isFinal(modifiers)) sb.append("final ");
        if (isAbstract(modifiers)) sb.append("abstract ");
        if (isInterface(modifiers)) sb.append("interface ");
        return sb.toString().trim();
    }

}
