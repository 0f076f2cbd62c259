/*
 * Adds a platform font field to the shared Font type and exposes it through a getter.
 */
package com.miribex.graph.backends.android;

import com.miribex.graph.Font;

public class AndroidFont extends Font {
	private android.graphics.fonts.Font font;

	public android.graphics.fonts.Font getFont () {
		return font;
	}

}
