package com.miribex.command.v2;

/**
 * Adds the executor-level duties: extracting the command name, checking names at registration, and
 * rendering usage text.
 */
public interface ExecutorParser extends Parser {

    String paramsToString(Param[] params);

    String parse(String rawCommand) throws ParseException;

    /**
     * Verify is the name are valid or not Eg by checking special character
     *
     * @param name Command name
     * @return The verification result, verified if valid
     */
    VerificationResult verifyValidName(String name);
}
