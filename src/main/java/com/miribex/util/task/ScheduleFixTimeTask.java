package com.miribex.util.task;

import com.miribex.common.SerializableRunnable;
import com.miribex.util.ListBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduleFixTimeTask<Param, Result> extends Task<Param, Result> {

	private static final long serialVersionUID = 1L;
	private Time time;

	public ScheduleFixTimeTask(String name) {
		super(name);
	}

	public ScheduleFixTimeTask(String name, TaskRunnable<Param, Result> runnable, Time time) {
		super(name, runnable);
		setTime(time);
	}

	public ScheduleFixTimeTask(String name, Time time) {
		super(name);
		setTime(time);
	}

	@Override
	public ExecuteResult execute(TaskManager manager) {
		Calendar closestCalendar = time.getClosestCalendar();
		Date current = new Date();
		long executeTime = closestCalendar.getTime().getTime();
		long currentTime = current.getTime();

		ScheduledFuture<?> future = manager.getExecutor().schedule(new SerializableRunnable() {
			public void run() {
				try {
					getRunnable().call();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}}, executeTime - currentTime, TimeUnit.MILLISECONDS);
		return new ExecuteResult(manager.getExecutor(), future, null);
	}

	@Override
	public void fillList(ListBuilder list) {
		super.fillList(list);
		list.add(list.getColumnIndex("Time"), list.getCurrentRow(), time == null ? "null" : time.toString());
	}

	public Time getTime() {
		return time;
	}

	// Reschedules itself for the next matching time unless it should be removed
	@Override
	protected void onPostExecute() {
		try {
			// Sleeping one second moves the clock past the second that just matched, so the next
			// lookup does not pick it again, and the base check below sees whether one remains.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// An interrupt, as from shutdownNow, is kept and stops the rescheduling below.
			Thread.currentThread().interrupt();
		}
		super.onPostExecute();
		if (!remove() && !Thread.currentThread().isInterrupted()) {
			// Reschedules through the parent manager, so each run schedules at most one follow-up,
			// the manager holds its future, and a task removed from it is not rescheduled.
			getParent().resubmit(this);
		}
	}

	@Override
	public boolean remove() {
		// No further matching time means the task is finished.
		return time.getClosestCalendar() == null;
	}

	public void setTime(Time time) {
		this.time = time;
	}

}
