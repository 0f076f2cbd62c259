/*
 * Class with no members, taken as the argument of Task.run.
 */
package com.miribex.util.task2;

public class Parameters {
}
