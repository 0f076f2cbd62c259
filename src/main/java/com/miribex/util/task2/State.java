/*
 * Class with no members, returned by TaskManager.getState for a task.
 */
package com.miribex.util.task2;

public class State {
}
