package com.miribex.jar;

import android.annotation.Nullable;

import java.io.Closeable;

/**
 * T is the exception type that unpack may throw; P and M are the package and mapper types.
 */
public abstract class AbstractLoader<C extends AbstractClass, T extends Throwable, P extends AbstractPackage, M extends Mapper<C>> implements Closeable {

	public abstract void unpack () throws T;

	/**
	 * Map structure of classes to know the complete jar structure relations of
	 * inheritances.
	 */
	public abstract C[] map (C[] cs);

	public abstract C defineClass (String name);

	/**
	 * Returns null when no class by that name is known.
	 */
	@Nullable
	public abstract C findClass (String name);

	@Nullable
	public abstract C[] getClasses ();

	@Nullable
	public abstract P getPackage ();

	@Nullable
	public abstract P findPackage (String name);

	public abstract P definePackage (String name);

	@Nullable
	public abstract P[] getPackages ();

	/**
	 * Completely new mapping of the jar structure class map.
	 */
	public abstract void remap ();

	public abstract M getClassMapper ();

	public abstract void setClassMapper (M mapper);

	public abstract String[] getErrorLog ();

}
