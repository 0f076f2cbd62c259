/*
 * Builds the two results Metadata.execute falls back on: a failure holding the thrown exceptions,
 * and a success with an empty throwable array.
 */
package com.miribex.command.v2;

public class DefaultResultFactory implements ResultFactory<Result> {
    @Override
    public Result createFailedResult(Throwable... throwables) {
	Result r = new Result();
	r.setThrowables(throwables);
	r.setReturnCode(Result.RETURN_FAIL);
	return r;
    }

    @Override
    public Result createSucessResult() {
	Result r = new Result();
	r.setReturnCode(Result.RETURN_SUCESS);
	r.setThrowables();
	return r;
    }

}
