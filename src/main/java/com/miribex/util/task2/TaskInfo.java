/*
 * Class with no members, passed to Rule.remove to decide a task's removal.
 */
package com.miribex.util.task2;

public class TaskInfo {
}
