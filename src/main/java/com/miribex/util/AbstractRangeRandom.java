package com.miribex.util;

/**
 * A random that picks one of the possible objects
 *
 * @param <P>
 * @param <R>
 */
public abstract class AbstractRangeRandom<P, R> implements AbstractRandom<P, R> {

	@Override
	public R get() {
		R[] arr = getPossibleObject();

		// An empty array leads to index -1 and throws; each element is equally likely.
		int i = (int) ((Math.random()) * arr.length);

		return arr[i == arr.length ? i - 1 : i];
	}

	protected abstract R[] getPossibleObject();
}
