package com.miribex.command.v2;

import com.miribex.common.Listable;
import com.miribex.common.annotation.NonNull;
import com.miribex.common.annotation.Nullable;
import com.miribex.util.Chest;
import com.miribex.util.ListBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Registry of commands keyed by name. Names come out of getCommands, getUsages and toList in
 * HashMap order, not registration order.
 */
public class Executor<R extends Result> implements Listable {

    private Map<String, Metadata> commands;
    private Chest defaultParams;
    private ExecutorParser parser;
    private ResultFactory<R> rFactory;

    public Executor(ResultFactory<R> rFactory) {
	// DefaultParser is used unless a parser is given.
	this(rFactory, new DefaultParser());
    }

    /**
     *
     * @param rFactory Result factory of this command set
     * @param parser Parser of this command set
     */
    public Executor(ResultFactory<R> rFactory, ExecutorParser parser) {
	defaultParams = new Chest();
	commands = new HashMap<String, Metadata>();
	setResultFactory(rFactory);
	setParser(parser);
    }

    /**
     * Add new command
     *
     * @param command Command type
     *
     * @throws ParseException When the command name is invalid
     * @throws CommandAlreadyExistsException When the command is already exists
     */
    public void addCommand(Command<R> command) throws ParseException, CommandAlreadyExistsException {
	Objects.requireNonNull(command, "Command cannot be null");
	Metadata metadata = command.getMetadata();
	Objects.requireNonNull(metadata, "getMetadata() cannot return null!");
	// A Metadata is linked to one command. removeCommand does not unlink it, so adding the same
	// command again after removal throws here.
	if (metadata.getCommand() != null) {
	    throw new IllegalStateException("Metadata already has parent!");
	}
	String commandName = metadata.getName();
	// The duplicate check comes before name validation. Both run before the metadata is linked, so
	// a rejected command leaves no state behind.
	if (commands.containsKey(commandName)) {
	    throw new CommandAlreadyExistsException("Command " + commandName + " already exists!");
	} else {
	    VerificationResult result = parser.verifyValidName(commandName);
	    if (!result.isVerified()) {
		String reason = result.getReasonNotVerified();
		// A null reason becomes an empty message.
		if (reason == null) {
		    reason = "";
		}
		throw new ParseException(reason);
	    }
	}
	metadata.setCommand(command);
	commands.put(commandName, metadata);
    }

    /**
     *
     * @param rawCommand Command + Arguments
     * {@code -Arg1 'val1' -Arg2 'val2' -Arg3 'val3' }
     * @return  Result type
     *
     * @throws CommandNotFoundException When the command is not found
     * @throws ParseException When the command cannot be parsed
     * @throws MissingArgumentException When the arguments do not match
     */
    public R execute(String rawCommand)
	    throws CommandNotFoundException, ParseException, MissingArgumentException {
	// With null provided params, DefaultParser adds only the default params.
	return execute(rawCommand, null);
    }

    /**
     *
     * @param rawCommand Command + Arguments {@code Cmd -Arg1 'val1' -Arg2 'val2' -Arg3 'val3' }
     * @param providedParams Parameters provided by the command issuer or listener (eg
     * "user" , "bot" , etc)
     * @return  Result type
     *
     * @throws CommandNotFoundException When the command is not found
     * @throws ParseException When the command cannot be parsed
     * @throws MissingArgumentException When the arguments do not match
     */
    public R execute(String rawCommand, Chest providedParams) throws CommandNotFoundException, ParseException,
	    MissingArgumentException {

	// The extracted name must match a registered key exactly, including case.
	String commandName = parser.parse(rawCommand);
	Metadata metadata = commands.get(commandName);
	if (metadata == null) {
	    throw new CommandNotFoundException("Unable to find " + commandName);
	}
	// The metadata's own parser, if set, replaces this executor's parser for parsing and
	// verifying. The raw command is attached only after verification passes.
	Parameters commandParams = metadata.parseArgument(rawCommand, parser, defaultParams, providedParams);
	metadata.verifyArgument(commandParams, parser);
	commandParams.setRawCommand(rawCommand);
	// Exceptions from the command itself do not escape here; Metadata.execute turns them into a
	// failed result.
	return metadata.execute(commandParams, rFactory);

    }

    @Nullable
    public Command getCommand(String name) {
	for (Metadata metadata : commands.values()) {
	    if (metadata.getName().equals(name)) {
		return metadata.getCommand();
	    }
	}
	return null;
    }

    public String[] getCommands() {
	// A new array on each call, so later changes to the registry do not change it.
	return commands.keySet().toArray(new String[0]);
    }

    public Chest getDefaultParams() {
	return defaultParams;
    }

    @NonNull
    public ExecutorParser getParser() {
	return parser;
    }

    @NonNull
    public ResultFactory getResultFactory() {
	return rFactory;
    }

    /**
     * Build ready to use usage of a command
     *
     * @param commandName Name of command
     * @return Command usage
     */
    public String getUsage(String commandName) {
	// Usage text always comes from this executor's parser, even when the metadata has its own
	// parser. Example: "greet : says hi" followed by "\n\t[Require user -> target] ".
	Metadata metadata = commands.get(commandName);
	Param[] params = metadata.getParams();
	StringBuilder sb = new StringBuilder();
	sb.append(metadata.getName() + " : " + metadata.getInfo());
	String[] parts = parser.paramsToString(params).split("\n");
	for (String part : parts) {
	    sb.append("\n\t" + part);
	}
	return sb.toString();
    }

    /**
     * Get command usage of all registered command
     *
     * @return All command usage
     */
    public String[] getUsages() {
	// One usage per registered name, in key-set order.
	String[] commandNames = commands.keySet().toArray(new String[0]);
	String[] usages = new String[commandNames.length];
	for (int i = 0; i < usages.length; i++) {
	    usages[i] = getUsage(commandNames[i]);
	}
	return usages;
    }

    /**
     * Remove a command
     *
     * @param command Command type
     *
     * @throws CommandNotFoundException When the command cannot found
     */
    public void removeCommand(Command<R> command) throws CommandNotFoundException {
	Objects.requireNonNull(command, "Command cannot be null!");
	Metadata metadata = command.getMetadata();
	Objects.requireNonNull(metadata, "getMetadata() cannot return null!");
	// Removal is by the metadata's current name.
	removeCommand(metadata.getName());
    }

    /**
     * Remove command using its command name
     *
     * @param commandName Name of command
     * @throws CommandNotFoundException When command cannot be found
     */
    public void removeCommand(String commandName) throws CommandNotFoundException {
	Objects.requireNonNull(commandName, "Name can not be null!");

	// A name that is not present is reported rather than ignored.
	if (commands.remove(commandName) == null) {
	    throw new CommandNotFoundException("Can not find command with name " + commandName);
	}
    }

    public void setDefaultParams(Chest defaultParams) {
	// This Chest is the base of the parameters for every later execute.
	this.defaultParams = defaultParams;
    }

    public void setParser(ExecutorParser parser) {
	// Parser and factory are never null after construction; both setters reject null.
	Objects.requireNonNull(parser);
	this.parser = parser;
    }

    public void setResultFactory(ResultFactory<R> rFactory) {
	Objects.requireNonNull(rFactory);
	this.rFactory = rFactory;
    }

    @Override
    public ListBuilder toList() {
	// Rows are numbered from 1 in key-set order.
	int i = 0;
	ListBuilder lb = new ListBuilder().setColumnName(0, "No").setColumnName(1, "Command name")
	    .setColumnName(2, "Info").setColumnName(3, "Metadata").setColumnName(4, "Command")
	    .setColumnName(5, "Param").moveToFirst();
	for (String name : commands.keySet()) {
	    Metadata metadata = commands.get(name);
	    i++;
	    lb.put(String.valueOf(i)).next(name).next(metadata.getInfo()).next(metadata.getClass().getName())
		.next(metadata.getCommand().getClass().getName()).next(parser.paramsToString(metadata.getParams()))
		.nextLine();
	}
	return lb;
    }
}
