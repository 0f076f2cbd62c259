/*
 * Backs a vertical group with a platform LinearLayout whose children are stacked top to bottom.
 * Each added wrapper's platform view is appended to the layout and mapped back to the wrapper.
 * findActor can then match a child by its tag and return the wrapper rather than the raw view.
 */
package com.miribex.graph.backends.android;

import android.view.View;
import android.widget.LinearLayout;

import com.miribex.graph.VerticalGroup;

import java.util.HashMap;
import java.util.Map;

public class AndroidVerticalGroup extends VerticalGroup implements AndroidView {
	private LinearLayout layout;
	private Map<View, com.miribex.graph.View> views;

	public AndroidVerticalGroup () {
		layout = new LinearLayout(ContextProvider.context);
		layout.setOrientation(LinearLayout.VERTICAL);
		views = new HashMap<View, com.miribex.graph.View>();
	}

	@Override
	public void add (com.miribex.graph.View v) {
		// A child that does not implement AndroidView makes this cast throw ClassCastException.
		AndroidView view = (AndroidView) v;
		views.put(view.getView(), v);
		layout.addView(view.getView());
	}

	@Override
	public View getView () {
		return layout;
	}

	@Override
	public com.miribex.graph.View findActor (String name) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			// Null tags are skipped, and the first equal tag wins. Without a match the method
			// returns null.
			if (v.getTag() != null && v.getTag().equals(name)) return views.get(v);
		}
		return null;
	}

	@Override
	public void setName (String name) {
		layout.setTag(name);
	}

	@Override
	public String getName () {
		return (String) layout.getTag();
	}
}
