package com.miribex.command.v2;

/**
 * Checked base of the exceptions that Executor, Parser and Metadata declare.
 */
public class CommandException extends Exception {

	/**
	 * Constructs a new {@code CommandException}
	 */
	public CommandException() {
	}

	/**
	 * Constructs a new {@code CommandException} with the specified detail
	 * message.
	 * 
	 * @param message the detail message.
	 */
	public CommandException(String message) {
		super(message);
	}

	/**
	 * Constructs a new {@code CommandException} with the specified detail
	 * message and cause.
	 * 
	 * @param message the detail message.
	 * @param cause   the cause.
	 */
	public CommandException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new {@code CommandException} with the specified cause.
	 * 
	 * @param cause the cause.
	 */
	public CommandException(Throwable cause) {
		super(cause);
	}

}
