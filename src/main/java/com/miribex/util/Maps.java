package com.miribex.util;

import java.util.HashMap;

public class Maps {

	/**
	 * One entry per value, made by the supplier; a later entry replaces an earlier one with an
	 * equal key.
	 */
	public static <T, K, V> HashMap<K, V> newHashMap(T[] values, Supplier<T, K, V> supplier) {
		HashMap<K, V> map = new HashMap<K, V>();
		for (int i = 0; i < values.length; i++) {
			Entry<K, V> entry = supplier.get(values[i]);
			map.put(entry.getKey(), entry.getValue());
		}
		return map;
	}

	public interface Supplier<T, K, V> {
		Entry<K, V> get(T value);
	}

	public static class Entry<K, V> {
		private K key;
		private V value;

		public Entry(K key, V value) {
			this.key = key;
			this.value = value;
		}

		public K getKey() {
			return key;
		}

		public V getValue() {
			return value;
		}
	}
}
