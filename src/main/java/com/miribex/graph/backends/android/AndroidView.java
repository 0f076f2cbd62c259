/*
 * Lets backend wrappers hand out their platform view so groups can add it.
 */
package com.miribex.graph.backends.android;

import android.view.View;

public interface AndroidView {
	public View getView ();
}
