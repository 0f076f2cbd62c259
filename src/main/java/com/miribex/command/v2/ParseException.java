package com.miribex.command.v2;

/**
 * Thrown when a raw command cannot be parsed, or when Executor.addCommand refuses a name.
 */
public class ParseException extends CommandException {

	/**
	 * Constructs a new {@code ParseException} with the specified detail message.
	 * 
	 * @param message the detail message.
	 */
	public ParseException(String message) {
		super(message);
	}

}
