/*
 * The parsed argument values for one execution, plus the raw input line, which Executor stores
 * after the values pass verification.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

import java.io.Serializable;

public class Parameters extends Chest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String rawCommand;

	protected Parameters(Chest params) {super(params);}

	/**
	 *
	 * @return The raw command input provided by user
	 */
	public String getRawCommand() {
		return rawCommand;
	}

	protected void setRawCommand(String rawCommand) {
		this.rawCommand = rawCommand;
	}

}
