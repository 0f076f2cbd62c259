/*
 * Logger that discards everything: every overload has an empty body. Assigning it to one of Log's
 * static loggers silences that channel.
 */
package com.miribex.util.log;

/**
 * 空日志记录器，什么都不做的记录器
 */
public class NullLog extends Log {
	public void log(String tag, byte b) {
		
	}
	
	public void log(String tag, char c) {
		
	}
	
	public void log(String tag, double d) {
		
	}
	
	public void log(String tag, float f) {
		
	}
	
	public void log(String tag, int i) {
		
	}
	
	public void log(String tag, long l) {
		
	}
	
	public void log(String tag, Exception e) {
		
	}
	
	public void log(String tag, Object o) {
		
	}
	
	public void log(String tag, String s) {
		
	}
	
	public void log(String tag, short s) {
		
	}
	
	public void log(String tag, boolean b) {
		
	}

}
