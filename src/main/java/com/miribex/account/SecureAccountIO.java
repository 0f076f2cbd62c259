/*
 * Wraps the parent's JSON format in AES. Write renders the JSON into a temporary buffer and writes
 * the ciphertext. Read buffers the whole input, decrypts it and hands the plaintext to the
 * parent's parser, so both sides need the same key string.
 */
package com.miribex.account;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecureAccountIO extends DefaultAccountIO{
	
	private Key key;
	private ByteArrayOutputStream outputStreamTemp;
	
	public SecureAccountIO(String keyString) {
		// The key bytes are the string's default-charset encoding. AES takes only 16, 24 or 32
		// bytes, and any other length fails at cipher init, reported as AccountIOException.
		key = new SecretKeySpec(keyString.getBytes(), "AES");
		outputStreamTemp = new ByteArrayOutputStream();
	}
	
	@Override
	public void close() throws IOException {
		super.close();
		outputStreamTemp.close();
	}
	
	@Override
	public Account read(Account target, InputStream inputStream)
			throws AccountIOException {
		try {
			byte[] buffer = new byte[1024];
			int b ;
			while((b=inputStream.read(buffer))!=-1){
				outputStreamTemp.write(buffer, 0, b);
			}
			
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.DECRYPT_MODE, key);
			
			buffer = c.doFinal(outputStreamTemp.toByteArray());
			
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			super.read(target,bais);
			bais.close();
		}  catch (AccountIOException e){
			throw e;
			
		} catch (Exception e) {
			throw new AccountIOException(e);
		} finally {
			// Read and write share this buffer, so it is cleared here to keep leftover bytes out
			// of the next call.
			outputStreamTemp.reset();
		}

		return target;
	}
	
	@Override
	public void write(Account account, OutputStream outputStream)
			throws AccountIOException {
		try{
			super.write(account, outputStreamTemp);
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.ENCRYPT_MODE, key);
			byte[] buffer = c.doFinal(outputStreamTemp.toByteArray());
			outputStream.write(buffer);
		} catch (AccountIOException e){
			throw e;
		} catch (Exception e){
			throw new AccountIOException(e);
		} finally {
			outputStreamTemp.reset();
		}
	}
}
