/*
 * Outcome of one command run: return code 0 for success or 1 for failure, any throwables raised,
 * and the parameters used. When CommandData builds the result itself, the throwable array is empty
 * on success and holds the single caught exception on failure. Results returned by the command
 * keep whatever it set.
 */
package com.miribex.command;

import java.io.Serializable;

public class CommandResult implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public static final int RETURN_FAIL = 1,RETURN_SUCESS = 0;
	
	private int returnCode;
	private CommandDefaultParameter parameter;
	private Throwable[] throwables;
	
	public CommandResult() {
	}
	
	public CommandResult(int returnCode) {
		this.returnCode = returnCode;
	}
	
	public CommandResult(int returnCode, Throwable[] exceptions) {
		this.returnCode = returnCode;
		this.throwables = exceptions;
	}

	public CommandDefaultParameter getParameter() {
		return parameter;
	}
	
	public int getReturnCode() {
		return returnCode;
	}
	
	public Throwable[] getThrowables() {
		return throwables;
	}
	
	protected void setParameter(CommandDefaultParameter parameter) {
		this.parameter = parameter;
	}

	protected void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	
	protected void setThrowables(Throwable[] throwable) {
		this.throwables = throwable;
	}
	
}
