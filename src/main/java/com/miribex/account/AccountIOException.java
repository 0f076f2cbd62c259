/*
 * Checked IOException subtype that account readers and writers throw, mostly wrapping whatever
 * lower-level failure stopped parsing, encryption or output.
 */
package com.miribex.account;

import java.io.IOException;

/*
 * @see IOException
 * */
public class AccountIOException extends IOException{

	public AccountIOException() {
	}

	public AccountIOException(String msg) {
		super(msg);
	}
	
	public AccountIOException(String str, Throwable throwable) {
		super(str,throwable);
	}
	
	public AccountIOException(Throwable throwable) {
		super(throwable);
	}
	
}
