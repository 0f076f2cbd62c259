/*
 * Carries what a command receives when it runs: the parsed argument Chest and the raw string it
 * came from. Both are set inside this package before execution.
 */
package com.miribex.command;

import com.miribex.util.Chest;

import java.io.Serializable;

public class CommandDefaultParameter implements Serializable{
	private static final long serialVersionUID = 1L;

	private Chest args;
	private String rawCommand;
	
	protected CommandDefaultParameter(Chest args) {
		this.args = args;
	}

	public Chest getArgs() {
		return args;
	}

	public String getRawCommand() {
		return rawCommand;
	}

	protected void setArgs(Chest args) {
		this.args = args;
	}

	protected void setRawCommand(String rawCommand) {
		this.rawCommand = rawCommand;
	}
	
}
