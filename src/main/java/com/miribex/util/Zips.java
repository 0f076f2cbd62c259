/*
 * Extracts a zip archive into a folder, entry by entry in archive order, copying each file's bytes
 * with Files.copy.
 */
package com.miribex.util;

import com.miribex.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Zips {

	/**
	 * Extracts every entry of the zip into the folder, making the folder and sub-folders as
	 * needed.
	 */
	public static void unzip(String zipPath, String folderPath) throws IOException {
		ZipFile zip = new ZipFile(zipPath);
		try {
			for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				File file = new File(folderPath, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// A file entry can come before its folder's own entry, or with no folder entry at
				// all, so its parent folders are made here.
				file.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				try {
					Files.copy(in, out);
				} finally {
					// Both streams close even when the copy fails, and the outer finally closes
					// the archive whether every entry was extracted or one failed.
					out.close();
					in.close();
				}
			}
		} finally {
			zip.close();
		}
	}
}
