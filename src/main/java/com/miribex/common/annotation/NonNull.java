package com.miribex.common.annotation;

/**
 * Indicates field,parameter&returntype can not be null value 
 *
 */
public @interface NonNull
{  
}
