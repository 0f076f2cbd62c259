/*
 * Source of random values, either without input or shaped by an argument.
 */
package com.miribex.util;

public interface AbstractRandom<P, R> {
	public R get();

	public R get(P p);
}
