package com.miribex.javaparser;

/**
 * Указывает, что элемент может быть аннотирован.
 */
public interface AnnotatedElement {

}
