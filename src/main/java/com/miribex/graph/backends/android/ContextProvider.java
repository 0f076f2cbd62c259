/*
 * Holds the Context that widget wrappers pass to their view constructors, so it must be set before
 * they are created.
 */
package com.miribex.graph.backends.android;

import android.content.Context;

public class ContextProvider {
	public static Context context;
}
