/*
 * On a click, overlays the help_sms_center text on SettingActivity's rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in popupLayout and setting popupShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of SettingActivity over the screen. */
class SettingHelpListener implements View.OnClickListener {

	private final SettingActivity activity;

	SettingHelpListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_sms_center));
		activity.popupShown = true;
	}
}
