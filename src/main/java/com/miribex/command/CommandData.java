/*
 * Binds a Command to its name and parameter definitions and runs it, turning its outcome into a
 * CommandResult. parseArgs starts from the default parameters and overlays values written as
 * -name'value' between the first '{' and the first '}'. It then checks that every required
 * parameter has a value.
 */
package com.miribex.command;

import com.miribex.util.Chest;

/**
 * 
 * <pre>
 * 
 * Structure command
 * command name  = "command"
 * command param = "{-param'valueParam'}"
 * command       = command {-param'valueParam'...}
 * 
 * example 
 * command {
 * 	-name'value'
 * }
 * 
 * </pre>
 * 
 * */
public class CommandData{
	
	private CommandParam[] commandParams;
	private String name;
	private Command command;
	
	public CommandData(Command command) {
		this.command = command;
	}
	
	public CommandData(Command command,String name,CommandParam[] commandParams) {
		this(command);
		this.setName(name);
		this.setCommandParams(commandParams);
	}
	
	private void requiredArgs(Chest args){
		for(CommandParam param : commandParams){
			// A default counts as a value, so a required parameter fails only when neither the raw
			// command nor the defaults supply it.
			String val = args.getString(param.getParam(), null);
			
			if(val == null && param.isRequired())
				throw new CommandException("param "+param.getParam()+" required!");
		}
	}
	
	protected CommandResult execute(CommandDefaultParameter commandParameter){
		CommandResult res;
		
		try {
			res = command.onExecute(commandParameter);
			// A null result from the command is treated as success with an empty throwable array.
			if(res == null){
				res = new CommandResult();
				res.setReturnCode(CommandResult.RETURN_SUCESS);
				res.setThrowables(new Throwable[0]);
			}
			
		} catch (Exception e) {
			// Exceptions from the command never escape here. They become a RETURN_FAIL result that
			// carries the exception.
			res = new CommandResult();
			res.setThrowables(new Throwable[]{e});
			res.setReturnCode(CommandResult.RETURN_FAIL);
		}
		
		res.setParameter(commandParameter);
		return res;
	}

	public Command getCommand() {
		return command;
	}
	
	public CommandParam[] getCommandParams() {
		return commandParams;
	}
	
	public String getName() {
		return name;
	}
	
	/**@param rawCommand command string
	 * @param defaultParams using default param if missing
	 * @return params default parameter of added args, if missing fill with default param*/
	protected Chest parseArgs(String rawCommand,Chest defaultParams){
		Chest target = new Chest(defaultParams);
		
		int indexStart,indexLast;
		if((indexStart = rawCommand.indexOf("{"))!=-1){//are params exist?
			
			indexLast = rawCommand.indexOf("}");
			
			if(indexLast ==-1)
				throw new CommandException("Unable To parse args : missing "+'"'+"}"+'"');
			
			String paramsString = rawCommand.substring(indexStart+1, indexLast);
			
			for(CommandParam commandParam : commandParams){
				// For param "a" and text "-a'1' -b'2'", splitting on "-a'" gives ["", "1' -b'2'"],
				// and the value taken is "1", the text up to the next quote.
				String[] find = paramsString.split("-"+commandParam.getParam()+"'");
				
				if(find.length > 1){
					if(find[1].indexOf("'") == -1)
						throw new CommandException("Unable To parse args : missing "+'"'+"'"+'"');
					String value = find[1].substring(0, find[1].indexOf("'"));
					target.put(commandParam.getParam(), value);
				} else {
					if(commandParam.isRequired() && target.getString(commandParam.getParam(), null) == null)
						throw new CommandException(commandParam.getParam()+" Argument Required!");
				}
				
			}
		}
		requiredArgs(target);
		return target;
	}

	public void setCommandParams(CommandParam[] commandParams) {
		this.commandParams = commandParams;
		// A null array is stored as empty, so the parsing and checking loops need no null checks.
		if(this.commandParams == null){
			this.commandParams = new CommandParam[0];
		}
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
