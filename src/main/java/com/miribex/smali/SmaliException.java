/*
 * Loader error that extends IOException, so code that already catches I/O failures also catches
 * it.
 */
package com.miribex.smali;

import java.io.IOException;

public class SmaliException extends IOException {

	public SmaliException() {
		super();
	}

	public SmaliException(String message) {
		super(message);
	}

	public SmaliException(String message, Throwable cause) {
		super(message, cause);
	}

	public SmaliException(Throwable cause) {
		super(cause);
	}

}
