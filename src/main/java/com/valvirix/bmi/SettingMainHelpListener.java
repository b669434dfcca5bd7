/*
 * On a click, overlays help_settings on Setting_Main's rootLayout through BaseActivity.showHelp,
 * keeping the returned layout in popupLayout and setting popupShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Setting_Main over the screen. */
class SettingMainHelpListener implements View.OnClickListener {

	private final Setting_Main activity;

	SettingMainHelpListener(Setting_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_settings));
		activity.popupShown = true;
	}
}
