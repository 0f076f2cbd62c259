/*
 * Extends File with a reference to a second File. That reference is set at construction and can be
 * replaced later, while the path itself comes only from the File constructor that was called.
 */
package com.miribex.io;

import java.io.File;

public class SubFile extends File {
	private File from;

	public SubFile (File from, String pathname) {
		super(pathname);
		this.from = from;
	}

	public SubFile (File from, String parent, String child) {
		super(parent, child);
		this.from = from;
	}

	public SubFile (File from, File parent, String child) {
		super(parent, child);
		this.from = from;
	}

	public File getFrom () {
		return from;
	}

	public void setFrom (File from) {
		this.from = from;
	}
}
