/*
 * Class with no members, passed as the event to TaskManager's executeOnEvent and onEvent.
 */
package com.miribex.util.task2;

public class Event {
}
