/*
 * Managers come from createTaskmanager, which copies only the builder's maxRunningTask into the
 * new instance. Every other method has an empty body or returns a fixed null, false or 0, so
 * submitting, event hooks, cancelling, startup and serialization marks, permission queries and
 * toList change no state.
 */
package com.miribex.util.task2;

import com.miribex.common.Listable;
import com.miribex.util.Chest;
import com.miribex.util.ListBuilder;

import java.util.concurrent.TimeUnit;

public class TaskManager implements Listable {

	/**
	 * Returns null, so callers that need a manager must build one through createTaskmanager.
	 */
	public static TaskManager getDefaultTaskManager() {
		return null;
	}
	
	/**
	 * Reads only getMaxRunningTask; anything else passed to the builder is not carried over.
	 */
	public static TaskManager createTaskmanager(TaskManagerBuilder builder) {
		return new TaskManager(builder.getMaxRunningTask());
	}

	private int maxRunningTask;
	
	/**
	 * Protected, so code outside the package that does not subclass gets instances only from
	 * createTaskmanager; maxRunningTask is stored without a range check, so 0 or negatives are
	 * kept.
	 */
	protected TaskManager(int maxRunningTask) {
		this.maxRunningTask = maxRunningTask;
	}

	public void addStartupTasks(String... list) {
	}

	public void addStartupTasks(Class... list) {
	}

	public void cancel(Task task) {
	}

	public void cancelAll() {
	}

	public void close() {
	}

	/**
	 * The executeOnEvent overloads take the same optional parameters, rule and limit as sumbit,
	 * plus the event; none records anything, so onEvent has nothing to trigger.
	 */
	public void executeOnEvent(Task task, Chest parameters, Event event) {
	}

	public void executeOnEvent(Task task, Chest parameters, Event event, int limit) {
	}

	public void executeOnEvent(Task task, Chest parameters, Rule rule, Event event) {
	}

	public void executeOnEvent(Task task, Chest parameters, Rule rule, Event event, int limit) {
	}

	public void executeOnEvent(Task task, Event event) {
	}

	public void executeOnEvent(Task task, Event event, int limit) {
	}

	public void executeOnEvent(Task task, Rule rule, Event event) {
	}

	public void executeOnEvent(Task task, Rule rule, Event event, int limit) {
	}

	public Chest getDefaultArgs() {
		return null;
	}

	public int getPermissionLevel() {
		return 0;
	}

	public String getPermissionName() {
		return null;
	}

	public void getResult(Task taskName) {
	}

	public void getResult(Task taskName, boolean removeResult) {
	}

	public State getState(Task taskName) {
		return null;
	}

	public Task getTask(String taskName) {
		return null;
	}

	/**
	 * Returns false whether or not open() has been called, since open keeps no state.
	 */
	public boolean isOpen() {
		return false;
	}

	public void markAsClassSerializables(Task... taskName) {
	}

	public void markAsSerializableTasks(Task... taskName) {
	}

	public void markAsStartupTasks(Task... taskName) {
	}

	public void onEvent(Event event) {
	}

	public void open() {
	}

	/**
	 * Returns false for every task, as no task is held.
	 */
	public boolean remove(Task task) {
		return false;
	}

	public void removeStartupTasks(String... task) {
	}

	public void removeStartupTasks(Class... task) {
	}

	public void setDefaultArgs(Chest args) {
	}

	/**
	 * The sumbit and sumbitDelayed overloads differ only in which of parameters, rule, limit and
	 * delay they take; all have empty bodies.
	 */
	public void sumbit(Task task) {
	}

	public void sumbit(Task task, int limit) {
	}

	public void sumbit(Task task, Chest parameters) {
	}

	public void sumbit(Task task, Chest parameters, int limit) {
	}

	public void sumbit(Task task, Chest parameters, Rule rule) {
	}

	public void sumbit(Task task, Chest parameters, Rule rule, int limit) {
	}

	public void sumbit(Task task, Rule rule) {
	}

	public void sumbit(Task task, Rule rule, int limit) {
	}

	public void sumbitDelayed(Task task, long delay, TimeUnit unit) {
	}

	public void sumbitDelayed(Task task, long delay, TimeUnit unit, int limit) {
	}

	public void sumbitDelayed(Task task, Chest parameters, long delay, TimeUnit unit) {
	}

	public void sumbitDelayed(Task task, Chest parameters, long delay, TimeUnit unit, int limit) {
	}

	public void sumbitDelayed(Task task, Chest parameters, Rule rule, long delay, TimeUnit unit) {
	}

	public void sumbitDelayed(Task task, Chest parameters, Rule rule, long delay, TimeUnit unit, int limit) {
	}

	public void sumbitDelayed(Task task, Rule rule, long delay, TimeUnit unit) {
	}

	public void sumbitDelayed(Task task, Rule rule, long delay, TimeUnit unit, int limit) {
	}

	/**
	 * Returns null rather than a ListBuilder, so Listable callers get no listing.
	 */
	@Override
	public ListBuilder toList() {
		return null;
	}

	/**
	 * Both overloads return null rather than a manager at a lower level.
	 */
	public TaskManager toLowerPermissionLevel() {
		return null;
	}

	public TaskManager toLowerPermissionLevel(int permission) {
		return null;
	}

	public void unmarkAsClassSerializable(Task... taskName) {
	}

	public void unmarkAsSerializableTasks(Task... taskName) {
	}

}
