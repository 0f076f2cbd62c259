package com.miribex.common.annotation;

/**
 * Indicates field,parameter&returntype can be null value 
 *
 */
public @interface Nullable
{
}
