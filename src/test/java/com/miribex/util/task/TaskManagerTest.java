/*
 * Drives TaskManager with each task kind: one-shot, fixed rate, fixed rate with a run limit, fixed
 * calendar time, and fixed time with a limit, plus Time's search for the next matching instant and
 * the toList table. All tasks share one counting runnable, so the counter shows how many runs
 * happened. Tests poll with await until a condition holds or five seconds pass, and treat a task
 * as still managed while its name appears in toList. The executor is shut down after each test so
 * repeating tasks stop before the next one starts.
 */
package com.miribex.util.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

public class TaskManagerTest {

    private final TaskManager manager = new TaskManager(2);
    private final AtomicInteger counter = new AtomicInteger();
    /**
     * Returns the incremented count, so a task's first result is 1.
     */
    private final Task.TaskRunnable<Void, Integer> counting = counter::incrementAndGet;

    @After
    public void shutDown() {
        manager.getExecutor().shutdownNow();
    }

    /**
     * Polls every 10 ms and fails once 5000 ms have passed.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            Thread.sleep(10);
        }
    }

    /**
     * A substring match on the whole table, so names are kept distinct within each test.
     */
    private boolean listed(Task task) {
        return manager.toList().toString().contains(task.getName());
    }

    @Test
    public void defaultTaskRunsOnceAndLeaves() throws Exception {
        DefaultTask<Void, Integer> task = new DefaultTask<Void, Integer>("once", counting);
        ExecuteResult result = manager.submit(task);
        await(() -> !listed(task));
        assertEquals(1, counter.get());
        assertEquals(1, task.getExecutedFor());
        // The future holds the runnable's return value from its single run.
        assertEquals(1, result.getFuture().get());
    }

    @Test
    public void fixedRateTaskRunsUntilRemoved() throws Exception {
        ScheduleFixRateTask<Void, Integer> task = new ScheduleFixRateTask<Void, Integer>("rate", counting, 20,
                TimeUnit.MILLISECONDS);
        ExecuteResult result = manager.submit(task);
        await(() -> counter.get() >= 3);
        assertTrue(listed(task));
        // Removal both cancels the future and drops the task from the list.
        manager.remove(task);
        assertTrue(result.getFuture().isCancelled());
        assertFalse(listed(task));
    }

    @Test
    public void limitedTaskStopsAtItsLimit() throws Exception {
        ScheduleFixRateLimitTask<Void, Integer> task = new ScheduleFixRateLimitTask<Void, Integer>("limited",
                counting, 20, TimeUnit.MILLISECONDS, 3);
        manager.submit(task);
        await(() -> !listed(task));
        // Waiting after the task leaves shows no run beyond the limit of 3.
        Thread.sleep(100);
        assertEquals(3, counter.get());
    }

    @Test
    public void limitTaskWithoutALimitKeepsRunning() throws Exception {
        ScheduleFixRateLimitTask<Void, Integer> task = new ScheduleFixRateLimitTask<Void, Integer>("unlimited",
                counting, 20, TimeUnit.MILLISECONDS);
        manager.submit(task);
        await(() -> counter.get() >= 3);
        assertTrue(listed(task));
    }

    @Test
    public void fixedTimeTaskRunsAtItsTime() throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.SECOND, 2);
        Time time = new Time();
        time.year = at.get(Calendar.YEAR);
        // Calendar months count from 0, Time months from 1, hence the +1.
        time.month = at.get(Calendar.MONTH) + 1;
        time.date = at.get(Calendar.DAY_OF_MONTH);
        time.hours = at.get(Calendar.HOUR_OF_DAY);
        time.minutes = at.get(Calendar.MINUTE);
        time.seconds = at.get(Calendar.SECOND);
        long start = System.currentTimeMillis();

        ScheduleFixTimeTask<Void, Integer> task = new ScheduleFixTimeTask<Void, Integer>("timed", counting, time);
        manager.submit(task);
        await(() -> counter.get() == 1);
        assertTrue(System.currentTimeMillis() - start >= 1500);
        await(() -> !listed(task));
        // a time fully in the past has no closest instant
        assertNull(time.getClosestCalendar());
    }

    @Test
    public void closestTimeIsTheFirstMatchingInstant() {
        Time time = new Time();
        // Only year and hour are set, so the earliest match is 1 January at 05:00:00, shown by
        // Calendar as month 0.
        time.year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        time.hours = 5;
        Calendar at = time.getClosestCalendar();
        assertEquals(time.year + " 0 1 5 0 0", at.get(Calendar.YEAR) + " " + at.get(Calendar.MONTH) + " "
                + at.get(Calendar.DATE) + " " + at.get(Calendar.HOUR_OF_DAY) + " " + at.get(Calendar.MINUTE) + " "
                + at.get(Calendar.SECOND));
    }

    /**
     * The timeout guards the search: 30 February never exists, so it must end with null rather
     * than loop.
     */
    @Test(timeout = 300000)
    public void dayItsMonthNeverHasGivesNoTime() {
        Time time = new Time();
        time.month = 2;
        time.date = 30;
        assertNull(time.getClosestCalendar());
    }

    @Test
    public void fixedTimeLimitedTaskStopsAtItsLimit() throws Exception {
        // every field a wildcard: each second matches, so the limit stops it
        ScheduleFixTimeLimitTask<Void, Integer> task = new ScheduleFixTimeLimitTask<Void, Integer>("each second",
                counting, new Time(), 2);
        manager.submit(task);
        await(() -> !listed(task));
        // The pause after the task leaves confirms the count stays at 2.
        Thread.sleep(300);
        assertEquals(2, counter.get());
    }

    @Test
    public void fixedTimeTaskRemovedByHandStops() throws Exception {
        ScheduleFixTimeTask<Void, Integer> task = new ScheduleFixTimeTask<Void, Integer>("each second", counting,
                new Time());
        manager.submit(task);
        await(() -> counter.get() >= 1);
        manager.remove(task);
        // Counted after removal, so only a run already in progress may still add one.
        int runs = counter.get();
        // a follow-up comes at most two seconds after a run, so this wait spans two of them
        Thread.sleep(4500);
        // one run may have been under way at the removal
        assertTrue(counter.get() <= runs + 1);
    }

    @Test
    public void listsTasksAsATable() throws Exception {
        // A one-hour period means each task runs once during the test, keeping the table stable.
        ScheduleFixRateTask<Void, Integer> rate = new ScheduleFixRateTask<Void, Integer>("rate", counting, 1,
                TimeUnit.HOURS);
        ScheduleFixRateLimitTask<Void, Integer> limited = new ScheduleFixRateLimitTask<Void, Integer>("limited",
                counting, 1, TimeUnit.HOURS, 5);
        manager.submit(rate);
        manager.submit(limited);
        // Waits for both first runs so the Executed column reads 1 in both rows; the rate row has
        // no Limit entry.
        await(() -> rate.getExecutedFor() == 1 && limited.getExecutedFor() == 1);
        assertEquals("Name     Executed  Fix Rate  Limit\n"
                + "rate     1         1 Hours\n"
                + "limited  1         1 Hours   5\n", manager.toList().toString());
    }
}
