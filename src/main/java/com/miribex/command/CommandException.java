package com.miribex.command;

/**
 * Unchecked, so CommandCore and CommandData throw it without declaring it.
 */
public class CommandException extends RuntimeException {

	public CommandException(String message) {
		super(message);
	}

}
