/*
 * Lets an object return a ListBuilder built from itself.
 */
package com.miribex.common;

import com.miribex.util.ListBuilder;

public interface Listable
{
    ListBuilder toList();
}
