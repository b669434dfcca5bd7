/*
 * Item listener on ThemeChanger's colour spinner. Each selection writes its position into
 * themeIndex, the row that ThemePreviewListener.chosen reads, and losing the selection keeps the
 * last index.
 */
package com.valvirix.bmi;

import android.view.View;
import android.widget.AdapterView;

/** Keeps the colour chosen on ThemeChanger. */
class ThemeSelectListener implements AdapterView.OnItemSelectedListener {

	private final ThemeChanger activity;

	ThemeSelectListener(ThemeChanger activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.themeIndex = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
