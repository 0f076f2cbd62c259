/*
 * Marker interface for pool rules, which PolicyGroup stores and finds by exact class.
 */
package com.miribex.util.recycler;

public interface IPolicy {
}
