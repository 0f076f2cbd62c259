/*
 * Runs a task a single time: execute hands its runnable to the manager's executor, marks the task
 * as run and returns an ExecuteResult of type EXECUTED_ONLY_ONCE.
 */
package com.miribex.util.task;

import java.util.concurrent.Future;

public class DefaultTask<Param, Result> extends Task<Param, Result> {

	private static final long serialVersionUID = 1L;
	private boolean executed = false;

	public DefaultTask(String name) {
		super(name);
	}

	public DefaultTask(String name, Task.TaskRunnable<Param, Result> runnable) {
		super(name, runnable);
	}

	@Override
	public ExecuteResult execute(TaskManager manager) {
		Future future = manager.getExecutor().submit(getRunnable());
		// Set right after submission, whether or not the run has finished, so remove() returns
		// true from here on.
		executed = true;
		return new ExecuteResult(manager.getExecutor(), future, ExecuteResult.ExecuteType.EXECUTED_ONLY_ONCE);
	}

	@Override
	public boolean remove() {
		return executed;
	}

}
