package com.miribex.graph.backends.android;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.miribex.graph.TextField;

/**
 * Registers itself as both the change listener and the input filter of its own EditText.
 */
public class AndroidTextField extends TextField implements AndroidView, TextWatcher, InputFilter {
	private EditText editText;

	public AndroidTextField () {
		editText = new EditText(ContextProvider.context);

		editText.addTextChangedListener(this);
		// Replaces any filters already on the view, so this is the only filter.
		editText.setFilters(new InputFilter[]{this});
	}

	@Override
	public String getName () {
		return (String) editText.getTag();
	}

	@Override
	public void setName (String name) {
		editText.setTag(name);
	}

	@Override
	public View getView () {
		return editText;
	}

	@Override
	public String getText () {
		return editText.getText().toString();
	}

	@Override
	public void setText (String text) {
		editText.setText(text);
	}

	@Override
	public void beforeTextChanged (CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged (CharSequence charSequence, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged (Editable editable) {
		// Fires for every change, including ones made through setText.
		onTextChanged(this, editable.toString());
	}

	@Override
	public CharSequence filter (CharSequence charSequence, int start, int end,
								Spanned dest, int dstart, int dend) {
		// Deletions pass an empty source; there is no character to check
		if (start >= end) return null;
		// Only the first inserted character is checked, and that result decides the whole inserted
		// text. A refused insertion is replaced by an empty string, so the text stays as it was.
		return (acceptChar(this, charSequence.charAt(start)))?charSequence:"";
	}
}
