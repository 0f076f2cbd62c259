/*
 * Unit of work that takes Parameters and returns a Result subtype; it may throw.
 */
package com.miribex.util.task2;

public interface Task<R extends Result> {
    public R run(Parameters parameters) throws Exception;
}
