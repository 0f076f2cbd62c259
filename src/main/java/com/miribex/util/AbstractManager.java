/*
 * A lazy per-key cache: get returns the stored value, or builds one with getInstance and stores
 * it. A null result from getInstance throws IllegalArgumentException.
 */
package com.miribex.util;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractManager<K, V> {
	private Map<K, V> objs;

	public AbstractManager() {
		this.objs = new HashMap<K, V>();
	}

	public V get(K key) {
		V result = this.objs.get(key);

		if (result != null)
			return result;

		result = getInstance(key);

		if (result != null) {
			this.objs.put(key, result);
			return result;
		}

		throw new IllegalArgumentException("cannot return null "
				+ "on getInstance(K key)");
	}

	protected abstract V getInstance(K key);
}
