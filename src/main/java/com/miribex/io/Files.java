/*
 * Provides helpers for copying streams and for listing and deleting files recursively.
 * getFilesFromFile walks a directory depth first and lists each directory after its contents, with
 * the root last. delete follows that order, so a directory's entries are deleted before the
 * directory itself.
 */
package com.miribex.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Files {

	public static void copy (InputStream src, OutputStream dst) throws IOException {
		// Data is copied in 4096-byte chunks until read returns -1. Neither stream is closed here.
		byte[] buffer = new byte[4096];
		int read;

		while ((read = src.read(buffer)) != -1)
			dst.write(buffer, 0, read);

		dst.flush();
	}

	public static void delete (File file) {
		if (file.isFile()) file.delete();
		else {
			File[] files = getFilesFromFile(file);
			for (int i = 0;i < files.length;i++)
				files[i].delete();
		}
	}

	private static void getFilesFromFile (List<File> list, File file) {
		File[] files = file.listFiles();

		for (int i = 0;i < files.length;i++) {
			File f = files[i];
			// Recursion comes before the add, so a subdirectory's entries precede the subdirectory
			// in the list.
			if (f.isDirectory()) getFilesFromFile(list, f);
			list.add(f);
		}
	}

	public static File[] getFilesFromFile (File f) {
		// A plain file yields a one-element array holding just itself.
		if (f.isFile()) return new File[] { f };

		List<File> list = new ArrayList<File>();
		getFilesFromFile(list, f);
		list.add(f);
		return list.toArray(new File[0]);
	}
}
