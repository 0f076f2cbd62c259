package com.miribex.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * A chest used to pass along saved values
 *
 */
public class Chest implements Cloneable, Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String[] excludedkeys;
	/**
	 * Skipped by default serialization; writeObject stores a filtered copy instead.
	 */
	private transient HashMap<String, Object> objects;

	public Chest() {
		this.excludedkeys = new String[0];
		this.objects = new HashMap<String, Object>();
	}

	public Chest(Chest chest) {
		this.excludedkeys = new String[0];
		// Values are copied shallowly; excluded keys are not copied and start empty.
		this.objects = new HashMap<String, Object>(chest.objects);
	}

	private void readObject(ObjectInputStream stream) throws ClassNotFoundException,
			IOException {
		stream.defaultReadObject();
		// Must follow defaultReadObject, matching the write order in writeObject.
		this.objects = (HashMap<String, Object>) stream.readObject();
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();

		// Only keys not in excludedkeys with Serializable values are written; others, including
		// null values, are dropped, so a read chest may have fewer keys.
		Map<String, Object> h = new HashMap<String, Object>();

		for (String k : objects.keySet()) {
			boolean containthis = true;

			for (String s : this.excludedkeys) {
				if (k.equals(s)) {
					containthis = false;
					break;
				}
			}

			if (containthis) {
				Object v = this.objects.get(k);

				if (v instanceof Serializable)
					h.put(k, v);
			}
		}

		stream.writeObject(h);
	}

	/**
	 * Adds all values from the given chest into this chest
	 * 
	 * @param chest
	 */
	public void addAll(Chest chest) {
		Map<String, Object> objects = chest.objects;
		// Values from the given chest replace those under the same key; its excluded keys are not
		// merged.
		for (String k : objects.keySet())
			this.objects.put(k, objects.get(k));
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Chest clone = (Chest) super.clone();
		// Cloning the map keeps the chests' entries separate; values and the excludedkeys array
		// stay shared.
		clone.objects = (HashMap<String, Object>) objects.clone();
		return clone;
	}

	/**
	 * Gets the <code>boolean</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public boolean getBoolean(String key, boolean def) {
		Object obj = objects.get(key);
		if (obj instanceof Boolean)
			def = (Boolean) obj;
		else if (obj instanceof String)
			def = Boolean.parseBoolean((String) obj);
		return def;
	}

	/**
	 * Gets the <code>byte</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public byte getByte(String key, byte def) {
		Object obj = this.objects.get(key);

		// Numbers are narrowed as by a cast, e.g. 300 gives 44; a String out of range or not
		// numeric throws NumberFormatException instead of returning def.
		if (obj instanceof Number) {
			def = ((Number) obj).byteValue();
		} else if (obj instanceof String) {
			def = Byte.parseByte((String) obj);
		}

		return def;
	}

	/**
	 * Gets the character value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public char getChar(String key, char def) {
		Object object = this.objects.get(key);
		// Only a Character counts; a one-letter String gives def.
		if (object instanceof Character)
			def = (Character) object;
		return def;
	}

	/**
	 * Gets the <code>double</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public double getDouble(String key, double def) {
		Object obj = objects.get(key);

		if (obj instanceof Number)
			def = ((Number) obj).doubleValue();
		else if (obj instanceof String)
			def = Double.parseDouble((String) obj);

		return def;
	}

	public String[] getExcludedkeys() {
		return excludedkeys;
	}

	/**
	 * Gets the <code>float</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public float getFloat(String key, float def) {
		Object obj = this.objects.get(key);

		if (obj instanceof Number)
			def = ((Number) obj).floatValue();
		else if (obj instanceof String)
			def = Float.parseFloat((String) obj);

		return def;
	}

	/**
	 * Gets the <code>int</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public int getInt(String key, int def) {
		Object obj = this.objects.get(key);

		// For example 2.9 gives 2; a non-numeric String throws instead of returning def.
		if (obj instanceof Number)
			def = ((Number) obj).intValue();
		else if (obj instanceof String)
			def = Integer.parseInt((String) obj);

		return def;
	}

	/**
	 * Gets the <code>long</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public long getLong(String key, long def) {
		Object obj = this.objects.get(key);

		if (obj instanceof Number)
			def = ((Number) obj).longValue();
		else if (obj instanceof String)
			def = Long.parseLong((String) obj);

		return def;
	}

	/**
	 * Gets the object value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public <T extends Object> T getObject(String key, T def) {
		Object object = this.objects.get(key);
		// Unchecked cast, so a wrong T fails at the caller. Only a missing key or null value gives
		// def.
		return (T) (object == null ? def : object);
	}

	public Map<String, Object> getObjects() {
		// Live map; changes to it change this chest.
		return objects;
	}

	/**
	 * Gets the <code>short</code> value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the value represented by this key
	 */
	public short getShort(String key, short def) {
		Object obj = this.objects.get(key);

		if (obj instanceof Number) {
			def = ((Number) obj).shortValue();
		} else if (obj instanceof String) {
			def = Short.parseShort((String) obj);
		}

		return def;
	}

	/**
	 * Gets the data-value represented by the specified key
	 * 
	 * @param key
	 * @param def
	 *            - the default value
	 * @return the string represented by the specified key of this chest or
	 *         the default value
	 */
	public String getString(String key, String def) {
		Object object = this.objects.get(key);
		// Other types are not converted, e.g. an Integer gives def.
		return object instanceof String ? (String) object : def;
	}

	/**
	 * Returns a {@link Set} representing the keys
	 * 
	 * @return a {@link Set} representing the keys
	 */
	public Set<String> keys() {
		return this.objects.keySet();
	}

	/**
	 * puts the object
	 * 
	 * @param key
	 * @param data
	 */
	public void put(String key, Object data) {
		this.objects.put(key, data);
	}

	public void setExcludedkeys(String[] excludedkeys) {
		// Kept, not copied; later changes to the array affect what writeObject excludes.
		this.excludedkeys = excludedkeys;
	}
}
