package com.miribex.command.v2;

/**
 * Thrown by Executor.addCommand when a command with the same name is already registered. Names are
 * compared exactly, as map keys.
 */
public class CommandAlreadyExistsException extends CommandException {

	/**
	 * Constructs a new {@code CommandAlreadyExistsException}
	 */
	public CommandAlreadyExistsException() {
	}

	/**
	 * Constructs a new {@code CommandAlreadyExistsException} with the specified
	 * detail message.
	 * 
	 * @param message the detail message.
	 */
	public CommandAlreadyExistsException(String message) {
		super(message);
	}

	/**
	 * Constructs a new {@code CommandAlreadyExistsException} with the specified
	 * detail message and cause.
	 * 
	 * @param message the detail message.
	 * @param cause   the cause.
	 */
	public CommandAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new {@code CommandAlreadyExistsException} with the specified
	 * cause.
	 * 
	 * @param cause the cause.
	 */
	public CommandAlreadyExistsException(Throwable cause) {
		super(cause);
	}

}
