/*
 * A package node for smali sources that holds child packages and classes in the order they were
 * added. The AbstractPackage overrides cast their arguments to the smali types, so passing any
 * other subclass throws ClassCastException.
 */
package com.miribex.smali;

import com.miribex.jar.AbstractClass;
import com.miribex.jar.AbstractPackage;

import java.util.ArrayList;
import java.util.List;

public class Package extends AbstractPackage {

	private List<SmaliClass> classes;
	private List<Package> packages;

	public Package(String name) {
		super(name);
		packages = new ArrayList<Package>();
		classes = new ArrayList<SmaliClass>();
	}

	@Override
	protected void addClass(AbstractClass c) {
		addClass((SmaliClass)c);
	}

	protected void addClass(SmaliClass c) {
		classes.add(c);
	}

	@Override
	protected void addPackage(AbstractPackage p) {
		addPackage((Package)p);
	}

	protected void addPackage(Package p) {
		packages.add(p);
	}

	@Override
	public SmaliClass[] getClasses() {
		// toArray builds a new array on each call, so callers that edit it leave the list
		// unchanged.
		return classes.toArray(new SmaliClass[0]);
	}

	@Override
	public Package[] getPackages() {
		return packages.toArray(new Package[0]);
	}

}
