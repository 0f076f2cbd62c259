/*
 * Fluent builder whose setters return itself; only setMaxRunningTask stores a value, the one
 * createTaskmanager reads, while the level hierarchy and pending size passed in are discarded.
 */
package com.miribex.util.task2;

public class TaskManagerBuilder {
	private int maxRunningTask;

	public int getMaxRunningTask() {
		return maxRunningTask;
	}

	public TaskManagerBuilder setLevelHierachy(PermissionHierachy level) {
		return this;
	}

	public TaskManagerBuilder setMaxPendingTask(int size) {
		return this;
	}

	public TaskManagerBuilder setMaxRunningTask(int size) {
		this.maxRunningTask = size;
		return this;
	}
}
