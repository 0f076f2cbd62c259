/*
 * Unchecked exception that Poolable.checkNotFreed throws when a freed object is used.
 */
package com.miribex.util.recycler;

public class FreedException extends RuntimeException {
	public FreedException(String msg) {
		super(msg);
	}

}
