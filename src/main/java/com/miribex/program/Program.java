/*
 * Base for runnable units; ProgramRunner sets the context field before calling main.
 */
package com.miribex.program;

import com.miribex.util.Chest;

public abstract class Program {

	ProgramContext context;

	public ProgramContext getContext() {
		return context;
	}

	public abstract int main(Chest chest) throws Exception;
}
