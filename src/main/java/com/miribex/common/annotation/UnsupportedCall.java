package com.miribex.common.annotation;

/**
 * Unsupported call   
 *
 */
public @interface UnsupportedCall
{

}
