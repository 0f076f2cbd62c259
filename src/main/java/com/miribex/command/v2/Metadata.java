/*
 * Describes one command: its name, info text, accepted params and an optional parser, plus the
 * Command it is bound to. Executor binds the command, then calls parseArgument, verifyArgument and
 * execute in that order. The first two use this metadata's own parser when one is set, else the
 * one passed in.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

public class Metadata {

	private Command command;
	private String info;
	private String name;
	private Param[] params;
	private Parser parser;

	public Metadata(String name, Parser parser, Param... args) {
		// Info defaults to a single space.
		this(name, " ", parser, args);
	}

	/**
	 *
	 * @param name Command name
	 * @param info Command description
	 * @param parser Default parser for this metadata, nulls for executor's parser
	 * @param params Accepted params
	 */
	public Metadata(String name, String info, Parser parser, Param... params) {
		setName(name);
		setInfo(info);
		setParser(parser);
		setParams(params);
	}

	public Metadata(String name, String info, Param... params) {
		this(name, info, null, params);
	}

	public Metadata(String name, Param... args) {
		this(name, " ", args);
	}

	protected <R extends Result> R execute(Parameters args, ResultFactory<R> resultFactory) {
		Result result;
		Command command = getCommand();
		try {
			// A null return becomes the factory's success result and any exception from onExecute
			// becomes its failure result, so such errors don't escape execute; the cast to R is
			// unchecked.
			Result r = command.onExecute(args);
			if (r == null) {
				result = resultFactory.createSucessResult();
			} else {
				result = r;
			}
		} catch (Exception e) {
			result = resultFactory.createFailedResult(e);
		}
		// The parsed parameters are attached to every result, including one the command returned
		// itself.
		result.setParameter(args);
		return (R) result;
	}

	protected Command getCommand() {
		return command;
	}

	public String getInfo() {
		return this.info;
	}

	public String getName() {
		return this.name;
	}

	public Param[] getParams() {
		return this.params;
	}

	public Parser getParser() {
		return parser;
	}

	protected Parameters parseArgument(String rawCommand, Parser parser, Chest defaultParams, Chest customParams)
			throws ParseException {
		Parser defaultParser = getParser();
		if (defaultParser != null) {
			parser = defaultParser;
		}
		return parser.parse(params, rawCommand, defaultParams, customParams);
	}

	protected void setCommand(Command command) {
		this.command = command;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParams(Param... params) {
		this.params = params;
		// A null array becomes empty, so getParams never returns null.
		if (this.params == null) {
			this.params = new Param[0];
		}
	}

	public void setParser(Parser parser) {
		this.parser = parser;
	}

	protected void verifyArgument(Parameters args, Parser parser) throws MissingArgumentException {
		Parser defaultParser = getParser();
		if (defaultParser != null) {
			parser = defaultParser;
		}
		parser.verifyParameters(params, args);
	}

}
