/*
 * Splits a raw command into a name and a Parameters map, checks the parsed values against the
 * declared Param tree, and renders that tree as usage text. The name is the text before the first
 * "{". Arguments come from between that brace and the first "}" as -name'value' pairs. Groups are
 * flattened for parsing but walked as a tree for checks and usage.
 */
package com.miribex.command.v2;

import com.miribex.util.Chest;

public class DefaultParser implements ExecutorParser {

    /*
     * Arguments are written as: name {-param 'value' -param2 'value2'}
     */
    private static String paramToString(Param[] params, Class c, StringBuilder sb) {
	for (int i = 0; i < params.length; i++) {
	    Param param = params[i];
	    if (param instanceof ParamGroup) {
		// rework this
		// Inside an OrParamGroup, each nested group after the first starts on a new line with
		// "or". getUsage splits on these line breaks.
		if (c == OrParamGroup.class) {
		    if (i != 0) {
			sb.append(" or\n");
		    }
		}
		paramToString(((ParamGroup) param).getParams(), param.getClass(), sb);
	    } else {
		if (c == RequiredParamGroup.class) {
		    sb.append("[Require ");
		}
		if (c == OptionalParamGroup.class) {
		    sb.append("[Optional ");
		}

		sb.append(param.getParam()).append(" -> ").append(param.getInfo()).append("] ");

	    }
	}
	return sb.toString();
    }

    @Override
    public String paramsToString(Param[] params) {
	return paramToString(params, RequiredParamGroup.class, new StringBuilder());

    }

    @Override
    public Parameters parse(Param[] params, String rawCommand, Chest defaultParams, Chest customParams)
	    throws ParseException {

	Parameters commandParams = new Parameters(defaultParams);
	if (customParams != null) {
	    commandParams.addAll(customParams);
	}
	int sP = rawCommand.indexOf("{");

	if (sP != -1) {
	    int eP = rawCommand.indexOf("}");
	    if (eP != -1) {
		String argument = rawCommand.substring(sP + 1, eP);
		for (int i = 0; i < params.length; i++) {
		    Param p = params[i];
		    Param[] fixPArray = ParamGroup.getParamsRecursive(p);
		    for (int i1 = 0; i1 < fixPArray.length; i1++) {
			Param fixP = fixPArray[i1];
			String value;
			// The key must be followed directly by a quote: for "{-user'bob' -n'3'}", splitting on
			// "-user'" leaves "bob' -n'3'", and the value ends at the next quote, giving "bob".
			String[] values = argument.split('-' + fixP.getParam() + '\'');
			if (values.length > 1) {
			    int eV = values[1].indexOf("'");
			    if (eV == -1) {
				throw new ParseException("Unable To parse args : missing " + '"' + "'" + '"');
			    }
			    value = values[1].substring(0, eV);
			    commandParams.put(fixP.getParam(), value);
			}
		    }
		}
	    } else {
		throw new ParseException("Unable To parse args : missing " + '"' + "}" + '"');
	    }
	}

	return commandParams;
    }

    @Override
    public String parse(String rawCommand) throws ParseException {
	int indexFirstArg = rawCommand.indexOf("{");
	String cmd = rawCommand;
	// Without a brace, the whole input, untrimmed, is the name.
	if (indexFirstArg != -1) {
	    cmd = rawCommand.substring(0, indexFirstArg).trim();
	}
	return cmd;
    }

    @Override
    public void verifyParameters(Param[] params, Parameters commandParams) throws MissingArgumentException {
	for (int i = 0; i < params.length; i++) {
	    Param p = params[i];
	    VerificationResult vResult = p.verifyParam(commandParams);
	    if (!vResult.isVerified()) {
		// Stops at the first failing top-level param; a bare Param failing here gives a null
		// message.
		throw new MissingArgumentException(vResult.getReasonNotVerified());
	    }
	}
    }

    @Override
    public VerificationResult verifyValidName(String name) {
	// Braces are refused because parse(String) cuts the name at the first "{", so such a name
	// could never be found.
	if (name.contains("{") || name.contains("}")) {
	    return new VerificationResult(false, "cannot use special character on name");
	} else {
	    return new VerificationResult(true);
	}
    }
}
