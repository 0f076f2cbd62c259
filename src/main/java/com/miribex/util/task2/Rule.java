/*
 * Abstract rule that decides removal from a TaskInfo and runs a task on a scheduled executor.
 */
package com.miribex.util.task2;

import java.util.concurrent.ScheduledExecutorService;

public abstract class Rule {
	public abstract boolean remove(TaskInfo taskInfo);

	public abstract void execute(ScheduledExecutorService taskExecutor, Task taskInfo);
}
