/*
 * Stores an Account as indented JSON with an email, a password and an extras array of key/value
 * objects, and reads that shape back into a given Account. Reading drains the whole input into a
 * shared buffer, parses it, and clears the buffer whether or not parsing worked. Any failure is
 * rethrown as AccountIOException.
 */
package com.miribex.account;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @see AccountIO
 * */
public class DefaultAccountIO extends AccountIO{

	private static final String PASSWORD = "password",EMAIL = "email", EXTRAS = "extras";
	private static final String KEY = "key",VALUE = "value";
	
	/**
	 * Holds the input of the current read and is reset after each one, so overlapping reads on one
	 * instance would mix their bytes.
	 */
	private ByteArrayOutputStream holder;
	
	public DefaultAccountIO() {
		holder = new ByteArrayOutputStream();
	}
	
	@Override
	public void close() throws IOException {
		holder.close();
		
	}

	@Override
	public Account read(Account target,InputStream inputStream) throws AccountIOException {
		try{
			JSONObject jsonObject;
			JSONArray jsonArray;
			
			byte[] buffer = new byte[4*1024];
			int s;
			while((s=inputStream.read(buffer))!=-1){
				holder.write(buffer,0,s);
			}
			// Bytes are decoded with the platform default charset, which matches the getBytes()
			// call in write.
			jsonObject = new JSONObject(new String(holder.toByteArray()));
			
			target.setEmail(jsonObject.getString(EMAIL));
			target.setPassword(jsonObject.getString(PASSWORD));
			// If the email, password or extras key is missing, the JSON library throws, and that
			// surfaces as AccountIOException.
			jsonArray = jsonObject.getJSONArray(EXTRAS);
			
			for(int i=0;i<jsonArray.length();i++){
				jsonObject = jsonArray.getJSONObject(i);
				target.put(jsonObject.getString(KEY), jsonObject.getString(VALUE));
			}
			
			return target;
		} catch (Exception e){
			throw new AccountIOException(e);
		} finally {
			holder.reset();
		}
	}

	@Override
	public void write(Account account, OutputStream outputStream) throws AccountIOException{
		try{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(EMAIL, account.getEmail());
			jsonObject.put(PASSWORD, account.getPassword());
			JSONObject obj;
			JSONArray jsonArray = new JSONArray();
			String key;
			
			for(Iterator<String> iter = account.getExtras().keySet().iterator();iter.hasNext(); ){
				key = iter.next();
				obj = new JSONObject();
				obj.put(KEY, key);
				// Extras values must be Strings. Any other type fails the cast and becomes an
				// AccountIOException.
				obj.put(VALUE, (String) account.getExtras().get(key));
				jsonArray.put(obj);
			}
			
			jsonObject.put(EXTRAS, jsonArray);
			
			outputStream.write(jsonObject.toString(2).getBytes());
		} catch (Exception e) {
			throw new AccountIOException(e);
		}
	}
}
