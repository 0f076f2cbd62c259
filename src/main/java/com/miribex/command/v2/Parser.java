package com.miribex.command.v2;

import com.miribex.util.Chest;

/**
 * Per-command parsing and verification. A Metadata may carry its own Parser, which then replaces
 * the executor's for both steps.
 */
public interface Parser {
    /**
     * Parse the arguments of a raw command into parameters
     *
     * @param params Accepted params
     * @param rawCommand Raw command
     * @param executorParams Default params
     * @param providedParams Custom params from listener
     *
     * @return Parameters for Command.onExecute()
     *
     * @throws ParseException When the raw command cannot be parsed
     */
	Parameters parse(Param[] params, String rawCommand, Chest executorParams, Chest providedParams)
			throws ParseException;

    /**
     *
     * @param params Raw Param
     * @param parameters Parsed parameters from Parser.parse()
     *
     * @throws MissingArgumentException When not match
     */
	void verifyParameters(Param[] params, Parameters parameters) throws MissingArgumentException;
}
