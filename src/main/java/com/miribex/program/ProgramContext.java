package com.miribex.program;

/**
 * Handed to programs via Program.getContext; only this package can construct one.
 */
public class ProgramContext {

	/**
	 * ProgramContext
	 * Package private, so it can only be created inside this package.
	 */
	ProgramContext() {
	}
}
