/*
 * Keeps the position picked in the text size spinner in ThemeChanger's fontIndex, for the activity
 * to use.
 */
package com.valvirix.bmi;

import android.view.View;
import android.widget.AdapterView;

/** Keeps the text size chosen on ThemeChanger. */
class FontSelectListener implements AdapterView.OnItemSelectedListener {

	private final ThemeChanger activity;

	FontSelectListener(ThemeChanger activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.fontIndex = position;
	}

	/**
	 * An empty selection keeps the last stored index.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
