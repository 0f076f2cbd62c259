/*
 * Lets an object write its own entries into a supplied ListBuilder.
 */
package com.miribex.common;

import com.miribex.util.ListBuilder;

public interface FillableList
{
    void fillList( ListBuilder listBuilder );
}
