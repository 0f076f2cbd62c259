package com.miribex.command.v2;

import com.miribex.common.annotation.NonNull;
import com.miribex.common.annotation.Nullable;

/**
 * Command template
 *
 * @param <R> the type of {@link Result} this command returns
 */
public abstract class Command<R extends Result> {

	/**
	 * Must not return null; Executor.addCommand and removeCommand reject a null metadata.
	 */
	@NonNull
	protected abstract Metadata getMetadata();

	/**
	 * A null return becomes the factory's success result, and a thrown exception becomes a failed
	 * result.
	 */
	@Nullable
	protected abstract R onExecute(Parameters args) throws Exception;

}
