/*
 * Named package node that holds classes and child packages of typed node kinds. The name is fixed
 * at construction and also serves as toString.
 */
package com.miribex.jar;

public abstract class AbstractPackage<C extends AbstractClass, P extends AbstractPackage> {
	private String name;

	public AbstractPackage (String name) {
		this.name = name;
	}

	public String getName () {
		return name;
	}

	public abstract C[] getClasses ();

	protected abstract void addClass (C clazz);

	public abstract P[] getPackages ();

	protected abstract void addPackage (P pack);

	@Override
	public String toString () {
		return getName();
	}
}
