/*
 * Abstract node of a class hierarchy graph. It is generic in its own node type, so the superclass,
 * interface and subclass links stay typed. The mutators are protected, so only subclasses and code
 * in this package can rewire the links. toString returns the name.
 */
package com.miribex.jar;

public abstract class AbstractClass<C extends AbstractClass> {

	public abstract String getName ();

	public abstract C[] getInterfaces ();

	protected abstract void setInterfaces (C[] interfaces);

	protected abstract void addInterface (C interf);

	public abstract C[] getSubclasses ();

	protected abstract void addsubClass (C interf);

	public abstract boolean hasSubclass (C clazz);

	public abstract C getSuperClass ();

	protected abstract void setSuperClass (C clazz);

	@Override
	public String toString () {
		return getName();
	}

	/**
	 * Resets the mapping state of this class.
	 */
	public abstract void invalidateMapping ();
}
