package com.miribex.common.annotation;

/**
 * Indicates which version library class was added 
 *
 */
@Version( version = "3.5.2" )
public @interface Version
{
    /**
     * Has no default, so every use must state a version.
     */
    @Version( version = "3.5.2" )
    String version();
}
