/*
 * Describes one command parameter: the name written after '-' in a raw command, the help text
 * shown in usage output, and whether parsing must fail when neither the command nor the defaults
 * give it a value.
 */
package com.miribex.command;

public class CommandParam {
	private String param,info;
	private boolean required;
	
	public CommandParam(boolean required,String param,String info) {
		this.required = required;
		this.info = info;
		this.param = param;
	}
	
	public String getInfo() {
		return info;
	}
	
	public String getParam() {
		return param;
	}
	
	public boolean isRequired() {
		return required;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	public void setParam(String param) {
		this.param = param;
	}
	
	public void setRequired(boolean required) {
		this.required = required;
	}
}
