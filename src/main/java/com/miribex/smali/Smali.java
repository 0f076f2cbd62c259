/*
 * Unzips a smali archive into a temporary directory, builds a package tree that mirrors its
 * folders, renames classes by text substitution, and writes all classes back out. unpack must run
 * first, and only once: it fills the root package, the flat package list and the class array that
 * the lookup, rename and save methods read. close deletes the temporary directory.
 */
package com.miribex.smali;

import com.miribex.io.Files;
import com.miribex.jar.AbstractClass;
import com.miribex.jar.AbstractLoader;
import com.miribex.jar.Mapper;
import com.miribex.jar.Packages;
import com.miribex.util.Randoms;
import com.miribex.util.Zips;
import com.miribex.util.log.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Smali extends AbstractLoader implements AutoCloseable {

	private File zip;
	private File temp;
	private boolean unpackCalled;
	
	private SmaliClass[] classes;
	private Package rootPackage;
	private Package[] packages;
	
	/**
	 * Only a File path is built here, under dir with a random ten-character name, so nothing is
	 * written to disk yet.
	 */
	public Smali(File smali, File dir) throws IOException {
		this.temp = new File(dir,
				Randoms.getRandomString().get(10));
		this.zip = smali;
	}

	private void map(Package[] p) {
		
	}

	/**
	 * Replaces every occurrence of the old name in the data of all classes
	 * 
	 * @param old
	 * @param newName
	 */
	public void changeClassRefrences(String old, String newName) {
		// This is plain substring replacement, so replacing a/B also rewrites a/Bc.
		for (SmaliClass c : this.classes) {
			c.setData(c.getData().replace(old, newName));
		}
	}

	@Override
	public void close() {
		Files.delete(this.temp);
	}

	@Override
	public SmaliClass defineClass(String fullname) {
		return null; 
	}

	@Override
	public Package definePackage(String pack) {
		return null;
	}

	@Override
	public SmaliClass findClass(String fullname) {
		for(SmaliClass c : this.classes) {
			if (c.getName().equals(fullname))
				return c;
		}
		return null;
	}

	@Override
	public Package findPackage(String pack) {
		for(Package p : this.packages) {
			if (p.getName().equals(pack))
				return p;
		}
		return null;
	}

	/**
	 * returns null
	 */
	@Override
	public Mapper getClassMapper() {
		return null;
	}

	@Override
	public SmaliClass[] getClasses() {
		return this.classes;
	}

	/**
	 * returns null
	 */
	@Override
	public String[] getErrorLog() {
		return null;
	}

	@Override
	public Package getPackage() {
		return this.rootPackage;
	}

	protected Package getPackages(
			File tmp, int folderprelenght) {
		// folderprelenght is the length of the temp path, so with temp /t the folder /t/a/b
		// becomes /a/b and then a/b. The root itself becomes an empty name.
		String parent = tmp.getPath().substring(folderprelenght);

		if (parent.startsWith("/"))
			parent = parent.substring(1, parent.length());
		
		Package p = new Package(parent);
		File[] fs = tmp.listFiles();
		
		for (int i = 0; i < fs.length; i++) {
			File f = fs[i];
			
			if (f.isDirectory()) {
				p.addPackage(getPackages(f, folderprelenght));
				continue;
			}
			
			// A file that cannot be read is logged and skipped, so one bad file does not abort the
			// walk.
			try {
				p.addClass(new SmaliClass(f, temp));
			} catch (Throwable e) {
				Log.err.log(Smali.class.getName(), e);
			}
		}
		
		return p;
	}

	@Override
	public Package[] getPackages() {
		return this.packages;
	}

	@Override
	public AbstractClass[] map(AbstractClass[] classes) {
		return map((SmaliClass[])classes);
	}

	public SmaliClass[] map(SmaliClass[] classes) {
		
		return null;
	}

	/**
	 * does nothing
	 */
	@Override
	public void remap() {
	}

	/**
	 * References are rewritten in both slash and dot form while getName still reflects the old
	 * src, because setSrc changes what getName returns.
	 */
	public void renameClass(SmaliClass c, String name) {
		File n = new File(this.temp,
				name + ".smali");
		n.getParentFile().mkdirs();
		File file = c.getSrc();
		
		changeClassRefrences(c.getName(), name);
		changeClassRefrences(c.getName().replace("/", "."),
				name.replace("/", "."));

		file.renameTo(n);
		c.setSrc(n);
	}

	/**
	 * writes every class as a .smali file below the given directory
	 * 
	 * @param file
	 * @throws IOException
	 */
	public void save(
			File file) throws IOException {
		// The path mirrors the class name, so a/B goes to file/a/B.smali. The in-memory data is
		// written, not the temp file.
		for (SmaliClass c : this.classes) {
			File dst = new File(file,
					c.getName() + ".smali");
			dst.getParentFile().mkdirs();
			BufferedWriter w = new BufferedWriter(
					new FileWriter(
							dst));
			w.write(c.getData());
			w.flush();
			w.close();
		}
	}

	/**
	 * setClassMapper
	 * does nothing
	 */
	@Override
	public void setClassMapper(Mapper mapper) {
	}

	@Override
	public void unpack() throws SmaliException {
		if (this.unpackCalled)
			throw new SmaliException("Unable to unpack two times");
		// The flag is set before unzipping, so a failed unpack also blocks a retry.
		this.unpackCalled = true;
		
		try {
			Zips.unzip(this.zip.getPath(), this.temp.getPath());
			this.rootPackage = getPackages(this.temp, 
					this.temp.getPath().length());
			this.packages = Packages.getPackages(this.rootPackage,
					new Package[0]);
			// Classes are gathered from the flattened package list, so that list must be built
			// first.
			this.classes = Packages.getClasses(this.packages,
					new SmaliClass[0]);
			map(packages);
		} catch (Exception e) {
			throw new SmaliException(e);
		}
	}

}
