/*
 * Concrete hierarchy node wrapping a reflected Class, with a superclass link and lists of
 * interfaces and subclasses that a mapper fills in. Each protected override taking AbstractClass
 * casts to ClassMap and delegates to the typed overload, so another node type throws
 * ClassCastException. Getters return new arrays, so callers cannot alter the lists through them.
 */
package com.miribex.jar;

import java.util.ArrayList;
import java.util.List;

public class ClassMap extends AbstractClass {
	private Class src;
	private List<ClassMap> subclass;
	private ClassMap superclass;
	private List<ClassMap> interfaces;

	/**
	 * The constructor is package-private, so nodes are created inside this package, for example by
	 * ClassMapManager.
	 */
	ClassMap (Class plain) {
		this.src = plain;
		subclass = new ArrayList<ClassMap>();
		interfaces = new ArrayList<ClassMap>();
	}

	@Override
	public String getName () {
		return src.getName();
	}

	@Override
	protected void setSuperClass (AbstractClass superclass) {
		setSuperClass((ClassMap) superclass);
	}

	protected void setSuperClass (ClassMap superclass) {
		this.superclass = superclass;
	}

	@Override
	protected void addInterface (AbstractClass abClass) {
		addInterface((ClassMap) abClass);
	}

	protected void addInterface (ClassMap abClass) {
		interfaces.add(abClass);
	}

	public static ClassMap findClass (ClassMap[] maps, String param) {
		for (int i = 0; i < maps.length; i++) {
			ClassMap class1 = maps[i];
			// Scans the array linearly comparing class names, and returns the first match or null.
			if (class1.getSrc().getName().equals(param)) return class1;
		}
		return null;
	}

	@Override
	protected void setInterfaces (AbstractClass[] abClasses) {
		setInterfaces((ClassMap[]) abClasses);
	}

	protected void setInterfaces (ClassMap[] abClasses) {
		// Replaces rather than appends, so any earlier interface list is dropped.
		interfaces.clear();
		for (ClassMap interf : abClasses) {
			interfaces.add(interf);
		}
	}

	/**
	 * @return a copy of the subclasses
	 **/
	@Override
	public ClassMap[] getSubclasses () {
		return subclass.toArray(new ClassMap[0]);
	}

	@Override
	protected void addsubClass (AbstractClass abClass) {
		addsubClass((ClassMap) abClass);
	}

	protected void addsubClass (ClassMap abClass) {
		subclass.add(abClass);
	}

	@Override
	public ClassMap[] getInterfaces () {
		return interfaces.toArray(new ClassMap[0]);
	}

	@Override
	public boolean hasSubclass (AbstractClass clazz) {
		return hasSubclass((ClassMap) clazz);
	}

	public boolean hasSubclass (ClassMap clazz) {
		// Subclasses match by identity of the wrapped Class, so two nodes for the same Class count
		// as one. This lets mappers avoid adding a duplicate link.
		for (ClassMap sub : subclass)
			if (sub.getSrc() == clazz.getSrc()) return true;

		return false;
	}

	@Override
	public ClassMap getSuperClass () {
		return superclass;
	}

	/**
	 * Reset mapping by clearing the known subclasses.
	 */
	public void invalidateMapping () {
		// Only subclass links are cleared. The superclass and interfaces stay until a mapper
		// overwrites them.
		subclass.removeAll(subclass);
	}

	public Class getSrc () {
		return src;
	}
}
