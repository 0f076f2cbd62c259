/*
 * Abstract reader and writer that turns an Account into bytes on a stream and back. Subclasses
 * supply the format, and the one-argument read creates a fresh Account for it to fill.
 */
package com.miribex.account;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <pre>
 *  Account IO.
 *  
 * @see Account
 * </pre>
 */
public abstract class AccountIO implements Closeable{
	
	public Account read(InputStream inputStream) throws AccountIOException{
		Account target = new Account();
		return read(target, inputStream);
	}

	public abstract Account read(Account target, InputStream inputStream) throws AccountIOException;

	public abstract void write(Account account,OutputStream outputStream) throws AccountIOException; 
}
