package com.valvirix.bmi;

import android.view.View;

import com.com.isc.util.ThemeUtil;

/** OK on ThemeChanger: stores the chosen theme for every screen and closes the picker. */
class ThemeOkListener implements View.OnClickListener {

	private final ThemeChanger activity;

	ThemeOkListener(ThemeChanger activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ThemeUtil.setThemeId(activity, ThemePreviewListener.chosen(activity));
		activity.finish();
	}
}
