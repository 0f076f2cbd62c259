/*
 * Pass or fail outcome of a param check, with an optional reason that stays null unless given;
 * RequiredParamGroup fills the reason in on a returned instance.
 */
package com.miribex.command.v2;

public class VerificationResult {
    
    private String reasonNotVerified;
    private boolean verified;

    public VerificationResult(boolean verified) {
	this.verified = verified;
    }

    public VerificationResult(boolean verified, String reasonNotVerified) {
	this.verified = verified;
	this.reasonNotVerified = reasonNotVerified;
    }

    public String getReasonNotVerified() {
	return reasonNotVerified;
    }

    public boolean isVerified() {
	return verified;
    }

    public void setReasonNotVerified(String reasonNotVerified) {
	this.reasonNotVerified = reasonNotVerified;
    }

    public void setVerified(boolean verified) {
	this.verified = verified;
    }

}
