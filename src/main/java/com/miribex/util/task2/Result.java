/*
 * Class with no members, used as the upper bound of Task's result type.
 */
package com.miribex.util.task2;

public class Result {
}
