/*
 * Fixed-rate task with a cap on runs: remove reports true once getExecutedFor reaches the limit,
 * and fillList adds a Limit column to the row the parent fills.
 */
package com.miribex.util.task;

import com.miribex.util.ListBuilder;

import java.util.concurrent.TimeUnit;

public class ScheduleFixRateLimitTask<Param, Result> extends ScheduleFixRateTask<Param, Result> {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to Integer.MAX_VALUE, which counts as unlimited.
	 */
	private int limit = Integer.MAX_VALUE;

	public ScheduleFixRateLimitTask(String name) {
		super(name);
	}

	public ScheduleFixRateLimitTask(String name, TaskRunnable<Param, Result> runnable, int rate, TimeUnit timeUnitRate) {
		super(name, runnable, rate, timeUnitRate);
	}

	public ScheduleFixRateLimitTask(String name, TaskRunnable<Param, Result> runnable, int rate, TimeUnit timeUnitRate,
			int limit) {
		super(name, runnable, rate, timeUnitRate);
		// Goes through setLimit so that a limit of 0 becomes unlimited rather than ending the task
		// at once.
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
		return getExecutedFor() >= limit;

	}

	// A limit of 0 means unlimited
	public void setLimit(int limit) {
		if (limit == 0) {
			limit = Integer.MAX_VALUE;
		}
		this.limit = limit;
	}

}
