/*
 * Passes only when every member verifies, returning the first failure.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

public class RequiredParamGroup extends ParamGroup {

    public RequiredParamGroup() {
    }

    public RequiredParamGroup(Param... params) {
	super(params);
    }

    @Override
    public VerificationResult verifyParam(Chest commandParams) {
	for (int i = 0; i < size(); i++) {
	    Param p = get(i);
	    VerificationResult v = p.verifyParam(commandParams);
	    if (!v.isVerified()) {
		// A member's own reason is kept; a bare Param, which gives none, is reported by name, e.g.
		// "Param user required!".
		if (v.getReasonNotVerified() != null) {
		    return v;
		} else {
		    v.setReasonNotVerified("Param " + p.getParam() + " required!");
		    return v;
		}
	    }
	}
	return new VerificationResult(true);
    }
}
