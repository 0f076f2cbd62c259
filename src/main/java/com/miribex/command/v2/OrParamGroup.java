/*
 * Passes as soon as one member verifies; an empty group fails.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

public class OrParamGroup extends ParamGroup {

    public OrParamGroup() {
    }

    public OrParamGroup(Param... params) {
	super(params);
    }

    @Override
    public VerificationResult verifyParam(Chest commandParams) {
	for (int i = 0; i < size(); i++) {
	    Param p = get(i);
	    VerificationResult v = p.verifyParam(commandParams);
	    if (v.isVerified()) {
		return new VerificationResult(true);
	    }
	}
	// The empty reason is not null, so an enclosing required group passes it on unchanged.
	return new VerificationResult(false, "");
    }
}
