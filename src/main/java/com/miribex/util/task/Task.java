package com.miribex.util.task;

import com.miribex.common.FillableList;
import com.miribex.util.ListBuilder;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * A named unit of work that a TaskManager runs; subclasses decide in execute how it is scheduled
 * and in remove when it leaves its manager.
 */
public abstract class Task<Param, Result> implements Serializable, FillableList {

	private static final long serialVersionUID = 1L;
	private String name;
	private TaskRunnable<Param, Result> runnable;
	transient TaskManager parent;
	private volatile int executedFor;

	public Task(String name) {
		this.name = name;
	}

	public Task(String name, TaskRunnable<Param, Result> runnable) {
		this(name);
		this.runnable = runnable;
	}

	public abstract ExecuteResult execute(TaskManager manager);

	@Override
	public void fillList(ListBuilder list) {
		list.add(list.getColumnIndex("Name"), list.getCurrentRow(), name);
		list.add(list.getColumnIndex("Executed"), list.getCurrentRow(), String.valueOf(executedFor));
	}

	/**
	 * How many runs have finished.
	 */
	public int getExecutedFor() {
		return executedFor;
	}

	public String getName() {
		return name;
	}

	/**
	 * The manager this task was submitted to.
	 */
	public TaskManager getParent() {
		return parent;
	}

	/**
	 * The runnable to hand to the executor: each call runs this task's work, counts the finished
	 * run and then calls onPostExecute.
	 */
	public TaskRunnable<Param, Result> getRunnable() {
		return new TaskRunnable<Param, Result>() {
			@Override
			public Result call() throws Exception {
				try {
					return runnable.call();
				} finally {
					executedFor++;
					onPostExecute();
				}
			}
		};
	}

	/**
	 * Takes this task off its manager once remove() is true. The check runs under the manager's
	 * lock, so a run that ends while submit is still in progress sees the state submit leaves.
	 */
	protected void onPostExecute() {
		TaskManager manager = getParent();
		synchronized (manager) {
			if (remove())
				manager.remove(this);
		}
	}

	/**
	 * Whether this task is done and should leave its manager; false runs it until removed.
	 */
	public boolean remove() {
		return false;
	}

	public interface TaskRunnable<Param, Result> extends Callable<Result> {
	}
}
