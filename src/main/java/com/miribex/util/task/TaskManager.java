package com.miribex.util.task;

import com.miribex.common.Listable;
import com.miribex.util.ListBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs tasks on a scheduled thread pool and keeps each submitted task until it is removed.
 */
public class TaskManager implements Listable {

	private ScheduledExecutorService executor;
	private Map<Task, ExecuteResult> tasks = new LinkedHashMap<Task, ExecuteResult>();

	public TaskManager(int threads) {
		executor = Executors.newScheduledThreadPool(threads);
	}

	public ScheduledExecutorService getExecutor() {
		return executor;
	}

	public synchronized ExecuteResult submit(Task task) {
		task.parent = this;
		ExecuteResult result = task.execute(this);
		tasks.put(task, result);
		return result;
	}

	/**
	 * Runs a task again that is still held here, keeping its newest future; others are ignored.
	 */
	synchronized void resubmit(Task task) {
		if (tasks.containsKey(task))
			submit(task);
	}

	/**
	 * Cancels the task's future and drops the task; a task not held here is ignored. The future of
	 * a single run is left alone, so it keeps its result.
	 */
	public synchronized void remove(Task task) {
		ExecuteResult result = tasks.remove(task);
		if (result != null && result.getExecuteType() != ExecuteResult.ExecuteType.EXECUTED_ONLY_ONCE)
			result.getFuture().cancel(false);
	}

	@Override
	public synchronized ListBuilder toList() {
		ListBuilder lb = new ListBuilder().setColumnName(0, "Name").setColumnName(1, "Executed").moveToFirst();
		for (Task task : tasks.keySet()) {
			task.fillList(lb);
			lb.nextLine();
		}
		return lb;
	}
}
