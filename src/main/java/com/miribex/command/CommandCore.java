/*
 * Registry and dispatcher for commands keyed by name. addCommand stores each command's
 * CommandData. execute takes a raw string such as "run {-a'1'}", looks up the text before the
 * first brace, and lets CommandData parse the arguments on top of the shared defaults and run the
 * command. Usage text and a table listing are built from the same map, and adding a second command
 * under an existing name replaces the first.
 */
package com.miribex.command;

import com.miribex.common.Listable;
import com.miribex.common.annotation.Nullable;
import com.miribex.util.Chest;
import com.miribex.util.ListBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class CommandCore implements Listable{

	private Map<String, CommandData> commands;
	/**
	 * Base values for every parsed argument set, filling in parameters that the raw command leaves
	 * out.
	 */
	private Chest defaultParams;
	
	public CommandCore() {
		commands = new HashMap<String,CommandData>();
		defaultParams = new Chest();
	}
	
	public void addCommand(Command command){
		Objects.requireNonNull(command,"Command cannot be null");
		
		CommandData data = command.getCommandData();
		Objects.requireNonNull(data, "getCommandData() cannot return null!");
		
		String name = data.getName();
		
		// Braces are rejected because execute treats the first '{' as the end of the name.
		if(name.contains("{") || name.contains("}") ){
			throw new CommandException("cannot use special character on name");
		}
		
		commands.put(name, data);
	}
	
	public CommandResult execute(String rawCommand){
		
		CommandData data;
		String name;
		int indexNameEnd ;
		
		// For "run {-a'1'}" the name is "run" after trimming. Without a brace, the whole string,
		// untrimmed, is the name.
		if((indexNameEnd = rawCommand.indexOf("{")) != -1){

			name = rawCommand.substring(0, indexNameEnd).trim();
			
		} else {
			name = rawCommand;
		}
		
		data = commands.get(name);
		
		if(data == null){
			// Lookup and argument errors are thrown as CommandException, while failures inside the
			// command itself come back inside the returned result.
			throw new CommandException("command not found");
		}
		
		CommandDefaultParameter commandParameter = new CommandDefaultParameter(data.parseArgs(rawCommand,defaultParams));
		commandParameter.setRawCommand(rawCommand);
		
		return data.execute(commandParameter);
	}
	
	@Nullable
	public Command getCommand(String name){
		
		for(Iterator<CommandData> iter = commands.values().iterator(); iter.hasNext(); ){
			CommandData data;
			if((data = iter.next()).getName().equals(name))
				return data.getCommand();
		}
		
		return null;
	}
	
	public String[] getCommands(){
		return commands.keySet().toArray(new String[0]);
	}
	
	public Chest getDefaultParams() {
		return defaultParams;
	}
	
	/**@param name command name*/
	public String getUsage(String name){
		// Expects the name of a registered command.
		CommandData data = commands.get(name);
		CommandParam[] params = data.getCommandParams();
		CommandParam p;
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		
		sb.append(data.getName()).append(" : ");
		// For a command named "run", the prefix "run : " is 6 characters long, so each later
		// parameter line starts with 6 spaces.
		int indent = sb.length();
		
		for(int i = 0; i < params.length; i++){
			
			p = params[i];
			// lines after the first are indented to line up under the first parameter
			if(!first)
				for(int n = 0; n < indent; n++){
					sb.append(" ");
				}
			
			first = false;
			// Each line reads like "[-a] = info -> Required!" and ends with a newline, so a
			// command with no parameters yields only the prefix.
			sb.append("[-").append(p.getParam()).append("] = ").append(p.getInfo()).append(p.isRequired() ? " -> Required!" : "").append("\n");
		}
		
		return sb.toString();
	}
	
	public String[] getUsages(){
		String[] keys = commands.keySet().toArray(new String[0]); 
		String[] usages = new String[keys.length];
		
		for(int i=0;i< usages.length; i++){
			usages[i] = getUsage(keys[i]);
		}
		
		return usages;
	}
	
	@Override
	public ListBuilder toList() {
		// Rows are numbered from 1 in key-set order, as in the v2 Executor.
		int i = 0;
		// The four columns are row number, command name, implementing class name, and a compact
		// parameter list such as "[-a Required] [-b]".
		ListBuilder lb = new ListBuilder().setColumnName(0, "No").setColumnName(1, "Command name")
				.setColumnName(2, "Command").setColumnName(3, "Param").moveToFirst();
		for (String name : commands.keySet()) {
			CommandData data = commands.get(name);
			StringBuilder params = new StringBuilder();
			for (CommandParam p : data.getCommandParams())
				params.append("[-").append(p.getParam()).append(p.isRequired() ? " Required] " : "] ");
			i++;
			lb.put(String.valueOf(i)).next(name).next(data.getCommand().getClass().getName())
					.next(params.toString().trim()).nextLine();
		}
		return lb;
	}
	
	public boolean removeCommand(Command command){
		Objects.requireNonNull(command, "Command Cannot null!");
		// Removal goes by name, so whatever command is registered under that name is removed, not
		// necessarily this instance.
		String name = command.getCommandData().getName();

		return commands.remove(name) != null;
	}
	
	public void setDefaultParams(Chest defaultParams) {
		this.defaultParams = defaultParams;
	}
}
