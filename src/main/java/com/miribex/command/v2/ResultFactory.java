package com.miribex.command.v2;

/**
 * Factory class for {@link Result} type
 *
 * @param <R> the type of {@link Result} this factory produce
 */
public interface ResultFactory<R extends Result> {

    /**
     * Receives the exception that Metadata.execute caught from onExecute.
     */
    R createFailedResult(Throwable... throwables);

    R createSucessResult();
}
