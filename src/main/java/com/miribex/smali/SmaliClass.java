/*
 * Holds one smali file's full text in memory along with its current location, and derives the
 * class name from that location relative to the unpack directory. The loader edits the text
 * through setData and moves the file through setSrc. Interface, superclass and subclass queries
 * return fixed null or false values, and classes added with addsubClass are stored but never
 * returned.
 */
package com.miribex.smali;

import com.miribex.jar.AbstractClass;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SmaliClass extends AbstractClass {

	private String data;
	
	private File src;
	private File parent;

	private List<SmaliClass> subclasses;
	
	SmaliClass(File src,
			File parent) throws IOException {
		this.src = src;
		this.parent = parent;
		
		this.subclasses = new ArrayList<SmaliClass>();

		// The buffer is sized from the file's byte length, and the String keeps only the chars
		// actually read.
		char[] data = new char[(int)src.length()];
		BufferedReader r = new BufferedReader(
				new FileReader(src));
		int length = r.read(data);
		r.close();

		this.data = new String(data, 0, length);
	}

	@Override
	protected void addInterface(AbstractClass i) {
		addInterface((SmaliClass)i);
	}

	protected void addInterface(SmaliClass i) {
		return;
	}

	@Override
	protected void addsubClass(AbstractClass c) {
		addsubClass((SmaliClass)c);
	}

	protected void addsubClass(SmaliClass c) {
		this.subclasses.add(c);
	}

	public String getData() {
		return this.data;
	}

	@Override
	public SmaliClass[] getInterfaces() {	
		return null;
	}

	@Override
	public String getName() {
		// The parent path plus a slash and the .smali suffix are stripped, so temp/a/B.smali with
		// parent temp gives a/B.
		return this.src.getPath()
				.replace(this.parent.getPath() + "/", "")
				.replace(".smali", "");
		
	}

	protected File getSrc() {
		return this.src;
	}

	/**
	 * Always returns null
	 */
	@Override
	public SmaliClass[] getSubclasses() {
		return null;
	}

	/**
	 * Always returns null
	 */
	@Override
	public SmaliClass getSuperClass() {
		return null;
	}

	@Override
	public boolean hasSubclass(AbstractClass name) {
		return hasSubclass((SmaliClass)name);
	}

	/**
	 * Always returns false
	 */
	public boolean hasSubclass(SmaliClass name) {
		return false;
	}

	/**
	 * invalidateMapping
	 * Does nothing
	 */
	@Override
	public void invalidateMapping() {
	}
	
	protected void setData(String data) {
		this.data = data;
	}
	
	@Override
	protected void setInterfaces(AbstractClass[] i) {
		setInterfaces((SmaliClass[])i);
	}

	protected void setInterfaces(SmaliClass[] interfaces) {
		return;
	}

	protected void setSrc(File src) {
		this.src = src;
	}
	
	@Override
	protected void setSuperClass(AbstractClass i) {
		setSuperClass((SmaliClass)i);
	}

	protected void setSuperClass(SmaliClass i) {
		return;
	}
	
	@Override
	public String toString() {
		
		return getName();
	}

}
