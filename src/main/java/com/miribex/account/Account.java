package com.miribex.account;

import java.util.HashMap;
import java.util.Map;

/**
 * An email, a password and extra values by key, as AccountIO reads and writes them.
 */
public class Account {

	private String email;
	private String password;
	private Map<String, Object> extras = new HashMap<String, Object>();

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void put(String key, Object value) {
		extras.put(key, value);
	}

	/**
	 * Live map; changes to it change this account.
	 */
	public Map<String, Object> getExtras() {
		return extras;
	}
}
