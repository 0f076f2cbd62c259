package com.miribex.common;

/**
 * VERSION is a compile-time constant, so it is inlined into classes compiled against it.
 */
public class Version
{
	
	/**
	 * Library Version Number
	 */
	public static final String VERSION = "3.6.0";
}
