/*
 * A group that always passes verification, so its members are parsed if present but never
 * demanded.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

public class OptionalParamGroup extends ParamGroup {

    public OptionalParamGroup() {
    }

    public OptionalParamGroup(Param... params) {
	super(params);
    }

    @Override
    public VerificationResult verifyParam(Chest commandParams) {
	return new VerificationResult(true);
    }
}
