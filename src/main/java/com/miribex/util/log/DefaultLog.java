/*
 * Writes log entries to standard output. Every log overload turns its value into text and passes
 * it through format, which puts one time-and-tag prefix on each line. A subclass that overrides
 * format therefore sees each complete entry once.
 */
package com.miribex.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 默认的日志记录器，向控制台输出
 */
public class DefaultLog extends Log {
	/**
	 * The pattern gives local time to the second. The formatter is shared by all instances, so
	 * format locks on it.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Builds the text from the throwable's toString, then one "    at" line per stack frame. After
	 * that comes "Caused by: " and the cause, formatted the same way, recursing until a cause is
	 * null.
	 */
	private String formatThrowable(Throwable e) {
		String result = e.toString();

		StackTraceElement[] elements = e.getStackTrace();
		for (StackTraceElement element : elements) {
			result += "\n    at " + element.toString();
		}
		
		Throwable cause = e.getCause();
		if (cause != null) {
			result += "\nCaused by: " + formatThrowable(cause);
		}
		return result;
	}
	
	protected String format(String tag, String msg) {
		// Read once, so every line of a multi-line entry carries the same timestamp.
		Date date = new Date();
		String prefix;
		// SimpleDateFormat is not thread-safe, and this one is shared by every log.
		synchronized (dateFormat) {
			prefix = dateFormat.format(date) + "   " + tag + "  : ";
		}
		
		String result = "";
		// split drops trailing empty strings, so "a\n" gives one line, and an empty msg still
		// gives one line holding only the prefix. With tag "T", msg "x\ny" becomes "<time>   T  :
		// x\n<time>   T  : y", with no final newline because println adds it.
		String[] lines = msg.split("\n");
		for (int i = 0; i < lines.length; i++) {
			result += prefix + lines[i];
			if (i != lines.length - 1) {
				result += "\n";
			}
		}
		return result;
	}
	
	@Override
	public void log(String tag, byte b) {
		System.out.println(format(tag, String.valueOf(b)));
	}
	
	@Override
	public void log(String tag, char c) {
		System.out.println(format(tag, String.valueOf(c)));
	}
	
	@Override
	public void log(String tag, double d) {
		System.out.println(format(tag, String.valueOf(d)));
	}
	
	@Override
	public void log(String tag, float f) {
		System.out.println(format(tag, String.valueOf(f)));
	}
	
	@Override
	public void log(String tag, int i) {
		System.out.println(format(tag, String.valueOf(i)));
	}
	
	@Override
	public void log(String tag, long l) {
		System.out.println(format(tag, String.valueOf(l)));
	}
	
	@Override
	public void log(String tag, Exception e) {
		System.out.println(format(tag, formatThrowable(e)));
	}
	
	@Override
	public void log(String tag, Object o) {
		// A null object is logged as the text "null".
		if (o == null) o = "null";
		System.out.println(format(tag, o.toString()));
	}
	
	@Override
	public void log(String tag, String s) {
		if (s == null) s = "null";
		System.out.println(format(tag, String.valueOf(s)));
	}
	
	@Override
	public void log(String tag, short s) {
		System.out.println(format(tag, String.valueOf(s)));
	}
	
	@Override
	public void log(String tag, boolean b) {
		System.out.println(format(tag, String.valueOf(b)));
	}

}
