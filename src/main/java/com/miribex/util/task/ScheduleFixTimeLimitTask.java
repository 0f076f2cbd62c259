/*
 * Fixed-time task with a cap on runs: remove reports true once getExecutedFor reaches the limit or
 * the parent finds no later matching time, and fillList adds a Limit column.
 */
package com.miribex.util.task;

import com.miribex.util.ListBuilder;

public class ScheduleFixTimeLimitTask<Param, Result> extends ScheduleFixTimeTask<Param, Result> {

	private static final long serialVersionUID = 1L;
	private int limit = Integer.MAX_VALUE;

	public ScheduleFixTimeLimitTask(String name) {
		super(name);
	}

	public ScheduleFixTimeLimitTask(String name, TaskRunnable<Param, Result> runnable, Time time) {
		super(name, runnable, time);
	}

	public ScheduleFixTimeLimitTask(String name, TaskRunnable<Param, Result> runnable, Time time, int limit) {
		super(name, runnable, time);
		setLimit(limit);
	}

	@Override
	public void fillList(ListBuilder list) {
		super.fillList(list);
		list.add(list.getColumnIndex("Limit"), list.getCurrentRow(), String.valueOf(limit));
	}

	public int getLimit() {
		return limit;
	}

	@Override
	public boolean remove() {
		// Either check ends the task: the run count is tested first, then the parent's lookup of a
		// next matching time.
		return getExecutedFor() >= limit || super.remove();

	}

	// A limit of 0 means unlimited
	public void setLimit(int limit) {
		if (limit == 0) {
			limit = Integer.MAX_VALUE;
		}
		this.limit = limit;
	}

}
