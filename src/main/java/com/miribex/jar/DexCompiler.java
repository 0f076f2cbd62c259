/*
 * Runs the dx command-line entry in process to turn input into a dex file at output.
 */
package com.miribex.jar;

import com.android.dx.command.Main;

public class DexCompiler {
	public static void compile (String input, String output) {
		Main.main(new String[] { "--dex", "--output=" + output, input });
	}
}
