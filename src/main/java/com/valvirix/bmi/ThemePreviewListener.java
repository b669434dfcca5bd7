package com.valvirix.bmi;

import android.view.View;

import com.com.isc.util.ThemeUtil;

/**
 * Preview on ThemeChanger: shows the screen again in the chosen theme. The screen stores its
 * "old_theme" back as it starts, so only OK keeps the choice.
 */
class ThemePreviewListener implements View.OnClickListener {

	/** Theme ids by colour (standard, blue, day) and text size (small, medium, large). */
	static final int[][] THEMES = {
			{ R.style.Theme_standard_small, R.style.Theme_standard_medium, R.style.Theme_standard_large },
			{ R.style.Theme_blue_small, R.style.Theme_blue_medium, R.style.Theme_blue_large },
			{ R.style.Theme_dey_small, R.style.Theme_dey_medium, R.style.Theme_dey_Large } };

	private final ThemeChanger activity;

	ThemePreviewListener(ThemeChanger activity) {
		this.activity = activity;
	}

	static int chosen(ThemeChanger activity) {
		return THEMES[activity.themeIndex][activity.fontIndex];
	}

	public void onClick(View v) {
		ThemeUtil.setThemeId(activity, chosen(activity));
		activity.recreate();
	}
}
