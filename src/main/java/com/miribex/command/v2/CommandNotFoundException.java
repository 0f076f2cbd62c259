package com.miribex.command.v2;

/**
 * Thrown by Executor.execute when the parsed name has no registered command, and by removeCommand
 * when nothing was removed under that name.
 */
public class CommandNotFoundException extends CommandException {

    /**
     * Constructs a new {@code CommandNotFoundException}
     */
    public CommandNotFoundException() {
    }

    /**
     * Constructs a new {@code CommandNotFoundException} with the specified
     * detail message.
     * 
     * @param message the detail message.
     */
    public CommandNotFoundException(String message) {
	super(message);
    }

    /**
     * Constructs a new {@code CommandNotFoundException} with the specified
     * detail message and cause.
     * 
     * @param message the detail message.
     * @param cause   the cause.
     */
    public CommandNotFoundException(String message, Throwable cause) {
	super(message, cause);
    }

    /**
     * Constructs a new {@code CommandNotFoundException} with the specified
     * cause.
     * 
     * @param cause the cause.
     */
    public CommandNotFoundException(Throwable cause) {
	super(cause);
    }

}
