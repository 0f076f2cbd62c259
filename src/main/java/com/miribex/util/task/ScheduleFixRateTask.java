/*
 * Repeating task: execute schedules the runnable on the manager's scheduled executor at a fixed
 * rate, first run with no delay, using the rate and unit fields, and fillList shows them in a Fix
 * Rate column. Each run's exception is printed and caught, because an exception escaping a
 * fixed-rate run would stop every later run.
 */
package com.miribex.util.task;

import com.miribex.common.SerializableRunnable;
import com.miribex.util.ListBuilder;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduleFixRateTask<Param, Result> extends Task<Param, Result> {

	private static final long serialVersionUID = 1L;
	private TimeUnit timeUnitRate;
	private int rate;

	public ScheduleFixRateTask(String name) {
		super(name);
	}

	public ScheduleFixRateTask(String name, TaskRunnable<Param, Result> runnable, int rate, TimeUnit timeUnitRate) {
		super(name, runnable);
		this.setRate(rate);
		setTimeUnitRate(timeUnitRate);
	}

	@Override
	public ExecuteResult execute(TaskManager manager) {
		// Rate and unit are read only here, so setRate or setTimeUnitRate after execute does not
		// change a schedule already made.
		ScheduledFuture<?> future = manager.getExecutor().scheduleAtFixedRate(new SerializableRunnable() {
			public void run() {
				try {
					getRunnable().call();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}}, 0, rate, timeUnitRate);
		return new ExecuteResult(manager.getExecutor(), future, ExecuteResult.ExecuteType.EXECUTED_MULTIPLE);
	}

	@Override
	public void fillList(ListBuilder list) {
		super.fillList(list);
		// Shows the unit with only its first letter in upper case, e.g. rate 5 and SECONDS give "5
		// Seconds".
		list.add(
				list.getColumnIndex("Fix Rate"),
				list.getCurrentRow(),
				rate
						+ " "
						+ timeUnitRate.toString().substring(0, 1)
						+ timeUnitRate.toString().toLowerCase()
								.substring(1, timeUnitRate.toString().length()));
	}

	public int getRate() {
		return rate;
	}

	public TimeUnit getTimeUnitRate() {
		return timeUnitRate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setTimeUnitRate(TimeUnit timeUnitRate) {
		this.timeUnitRate = timeUnitRate;
	}

}
