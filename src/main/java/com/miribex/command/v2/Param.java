/*
 * A single named parameter with a description, the leaf from which groups are built. It counts as
 * present when the parsed values hold a non-null string under its name.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

public class Param {

    private String info;
    private String param;

    protected Param() {
    }

    public Param(String param, String info) {
	this.info = info;
	this.param = param;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	if (getClass() != obj.getClass())
	    return false;
	Param other = (Param) obj;
	if (param == null) {
	    if (other.param != null)
		return false;
	} else if (!param.equals(other.param))
	    return false;
	if (info == null) {
	    if (other.info != null)
		return false;
	} else if (!info.equals(other.info))
	    return false;
	return true;
    }

    public String getInfo() {
	return info;
    }

    public String getParam() {
	return param;
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 7;
	result = prime * result + ((param == null) ? 0 : param.hashCode());
	result = prime * result + ((info == null) ? 0 : info.hashCode());
	return result;
    }

    public void setInfo(String info) {
	this.info = info;
    }

    public void setParam(String param) {
	this.param = param;
    }

    public VerificationResult verifyParam(Chest commandParams) {
	if (commandParams.getString(getParam(), null) == null) {
	    // No reason is given here; RequiredParamGroup supplies one, and a top-level failure
	    // reaches the caller without a message.
	    return new VerificationResult(false);
	} else {
	    return new VerificationResult(true);
	}
    }

}
