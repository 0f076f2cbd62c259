package com.miribex.common;

/**
 * Implementations write into the caller's instance and return that same instance.
 */
public interface Copyable<T> {
	
	/**
	 * Copies this object values into the assigned by param {@code copyable} instance 
	 * and returns the assigned instance.
	 * @param copyable the instance receiving the values
	 * @return the assigned instance
	 */
	T copy(T copyable);
	
}
