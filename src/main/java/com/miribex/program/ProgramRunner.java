/*
 * Attaches a fresh ProgramContext, then runs main with a null chest.
 */
package com.miribex.program;

public class ProgramRunner {

	public void run(Program program) throws Exception {
		program.context = new ProgramContext();
		program.main(null);
	}
}
