/*
 * Backs a horizontal group with a platform LinearLayout whose children are laid out left to right.
 * Each added wrapper is cast to AndroidView, and its platform view is appended to the layout and
 * recorded in a map back to the wrapper. findActor then scans the layout's children by tag and
 * returns the matching wrapper. Names are kept in the view tags.
 */
package com.miribex.graph.backends.android;

import android.view.View;
import android.widget.LinearLayout;

import com.miribex.graph.HorizontalGroup;

import java.util.HashMap;
import java.util.Map;

public class AndroidHorizontalGroup extends HorizontalGroup implements AndroidView {
	private LinearLayout layout;
	private Map<View, com.miribex.graph.View> views;

	public AndroidHorizontalGroup () {
		layout = new LinearLayout(ContextProvider.context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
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
			// Children with a null tag are skipped. The first child whose tag equals the name
			// wins, and null is returned when no child matches.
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
