/*
 * Adapts a platform TextView to the shared Label type. The name is stored as the view's tag, and
 * the text is read from and written to the view directly.
 */
package com.miribex.graph.backends.android;

import android.view.View;
import android.widget.TextView;

import com.miribex.graph.Label;

public class AndroidLabel extends Label implements AndroidView {
	private TextView textView = new TextView(ContextProvider.context);

	@Override
	public String getName () {
		return (String) textView.getTag();
	}

	@Override
	public void setName (String name) {
		textView.setTag(name);
	}

	@Override
	public String getText () {
		return textView.getText().toString();
	}

	@Override
	public void setText (String text) {
		textView.setText(text);
	}

	@Override
	public View getView () {
		return textView;
	}
}
