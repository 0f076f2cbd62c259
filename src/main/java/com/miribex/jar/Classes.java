/*
 * Declares an empty public class with no fields or methods.
 */
package com.miribex.jar;

public class Classes {
}
