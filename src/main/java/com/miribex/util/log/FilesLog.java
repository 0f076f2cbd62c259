/*
 * Logs to the console as DefaultLog does, and also appends each formatted entry plus a newline to
 * a file. open must run before the first log call, because it creates the stream that format
 * writes to. The file is opened in append mode, so its earlier contents stay.
 */
package com.miribex.util.log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 同时向控制台和文件输出日志
 */
public class FilesLog extends DefaultLog {
	private File file;
	private BufferedOutputStream outputStream;
	
	/**
	 * 
	 * @param file 输出日志文件
	 */
	public FilesLog(File file) {
		this.file = file;
	}
	
	@Override
	protected String format(String tag, String msg) {
		String out = super.format(tag, msg);
		
		try {
			outputStream.write(out.getBytes());
			outputStream.write("\n".getBytes());
			// Flushed per entry, so the file holds every entry written so far.
			outputStream.flush();
			
		} catch (IOException e) {
			// A write failure is printed, and the entry still reaches the console.
			e.printStackTrace();
		}
		return out;
	}
	
	public File getFile() {
		return file;
	}
	
	/**
	 * 打开文件流并准备好输出，然后就可以记录了
	 * @throws FileNotFoundException
	 */
	public void open() throws FileNotFoundException {
		outputStream = new BufferedOutputStream(new FileOutputStream(file, true));
	}
}
