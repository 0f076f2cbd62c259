/*
 * Outcome of one command run: a return code, any throwables, and the Parameters it ran with, which
 * Metadata.execute sets. Codes are 0 for success and 1 for failure; throwables stays null unless a
 * constructor or setter supplies it.
 */
package com.miribex.command.v2;

import java.io.Serializable;

public class Result implements Serializable {

    public static final int RETURN_SUCESS = 0;
    public static final int RETURN_FAIL = 1;
    private static final long serialVersionUID = 1L;
    private Parameters parameters;
    private int returnCode;
    private Throwable[] throwables;

    public Result() {
    }

    public Result(int returnCode) {
	this.returnCode = returnCode;
    }

    public Result(int returnCode, Throwable... throwables) {
	this.returnCode = returnCode;
	this.throwables = throwables;
    }

    public Parameters getParameter() {
	return parameters;
    }

    public int getReturnCode() {
	return returnCode;
    }

    public Throwable[] getThrowables() {
	return throwables;
    }

    protected void setParameter(Parameters parameters) {
	this.parameters = parameters;
    }

    protected void setReturnCode(int returnCode) {
	this.returnCode = returnCode;
    }

    /**
     * Calling with no arguments stores an empty array, not null.
     */
    protected void setThrowables(Throwable... throwables) {
	this.throwables = throwables;
    }

}
