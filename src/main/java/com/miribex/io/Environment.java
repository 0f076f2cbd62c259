/*
 * Keeps one process-wide temporary directory, and setting it also creates that directory.
 */
package com.miribex.io;

import java.io.File;

public class Environment {
	private static File tempFile;

	public static final File getTempFile () {
		return tempFile;
	}

	public static final void setTempFile (File temp) {
		tempFile = temp;
		tempFile.mkdir();
	}
}
