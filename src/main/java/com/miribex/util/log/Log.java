/*
 * Abstract logger with one log overload per primitive type, plus Exception, Object and String,
 * each taking a tag that names the source. The three static loggers start as console loggers. They
 * are public and non-final, so they can be replaced, for example by a FilesLog or a NullLog.
 */
package com.miribex.util.log;

/**
 * 日志记录器抽象基类
 */
public abstract class Log {
	/**
	 * 调试输出
	 */
	public static Log debug = new DefaultLog();
	public static Log out = new DefaultLog();
	public static Log err = new DefaultLog();
	
	/**
	 * Package name joined to the simple name, e.g. "com.miribex.util.log.Log".
	 */
	public static String getTag(Class c) {
		return c.getPackage().getName() + "." + c.getSimpleName();
	}
	
	public abstract void log(String tag, byte b);
	public abstract void log(String tag, char c);
	public abstract void log(String tag, double d);
	public abstract void log(String tag, float f);
	public abstract void log(String tag, int i);
	public abstract void log(String tag, long l);
	public abstract void log(String tag, Exception e);
	public abstract void log(String tag, Object o);
	public abstract void log(String tag, String s);
	public abstract void log(String tag, short s);
	public abstract void log(String tag, boolean b);

}
