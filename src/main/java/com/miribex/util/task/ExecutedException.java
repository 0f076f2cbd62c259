/*
 * Checked exception with the four usual constructors: no arguments, a message, a cause, or both.
 */
package com.miribex.util.task;

public class ExecutedException extends Exception {

	public ExecutedException() {
	}

	public ExecutedException(String message) {
		super(message);
	}

	public ExecutedException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExecutedException(Throwable cause) {
		super(cause);
	}

}
