package com.miribex.command;

import com.miribex.common.annotation.NonNull;
import com.miribex.common.annotation.Nullable;

public abstract class Command{

	/**@return CommandResult or null if no results found. */
	@Nullable
	protected abstract CommandResult onExecute(CommandDefaultParameter commandParameter) throws Exception;
	
	@NonNull
	protected abstract CommandData getCommandData();
	
}
