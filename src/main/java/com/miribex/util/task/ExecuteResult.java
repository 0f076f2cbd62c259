package com.miribex.util.task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * What a task's execute hands back to its manager: the future of the scheduled work.
 */
public class ExecuteResult {

	private ScheduledExecutorService executor;
	private Future future;
	private ExecuteType executeType;

	public ExecuteResult(ScheduledExecutorService executor, Future future, ExecuteType executeType) {
		this.executor = executor;
		this.future = future;
		this.executeType = executeType;
	}

	public Future getFuture() {
		return future;
	}

	public ExecuteType getExecuteType() {
		return executeType;
	}

	public enum ExecuteType {
		EXECUTED_ONLY_ONCE, EXECUTED_MULTIPLE
	}
}
