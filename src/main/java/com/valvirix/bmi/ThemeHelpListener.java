/*
 * On a click, overlays help_theme on ThemeChanger's rootLayout through BaseActivity.showHelp,
 * keeping the returned layout in popupLayout and setting popupShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of ThemeChanger over the screen. */
class ThemeHelpListener implements View.OnClickListener {

	private final ThemeChanger activity;

	ThemeHelpListener(ThemeChanger activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_theme));
		activity.popupShown = true;
	}
}
