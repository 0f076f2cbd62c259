package com.miribex.program;

import com.miribex.util.Chest;

public class ProgramRunner {

	public void run(Program program) throws Exception {
		// Programs started here always receive a null chest, so main must handle null.
		program.main((Chest) null);
	}
}
