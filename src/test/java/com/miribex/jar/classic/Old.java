package com.miribex.jar.classic;

/** A class in a package whose name begins with "class", for LoadingTest. */
public class Old {}
