package com.miribex.command.v2;

/**
 * Thrown by verifyParameters when a top-level param or group is not satisfied. The message is that
 * item's reason, which is null for a lone Param.
 */
public class MissingArgumentException extends CommandException {

	/**
	 * Constructs a new {@code MissingArgumentException}
	 */
	public MissingArgumentException() {
	}

	/**
	 * Constructs a new {@code MissingArgumentException} with the specified detail
	 * message.
	 * 
	 * @param message the detail message.
	 */
	public MissingArgumentException(String message) {
		super(message);
	}

	/**
	 * Constructs a new {@code MissingArgumentException} with the specified detail
	 * message and cause.
	 * 
	 * @param message the detail message.
	 * @param cause   the cause.
	 */
	public MissingArgumentException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new {@code MissingArgumentException} with the specified cause.
	 * 
	 * @param cause the cause.
	 */
	public MissingArgumentException(Throwable cause) {
		super(cause);
	}

}
