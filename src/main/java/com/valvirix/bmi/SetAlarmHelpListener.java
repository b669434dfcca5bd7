/*
 * On a click, overlays help_set_alarm on SetAlarm's rootLayout through BaseActivity.showHelp,
 * keeping the returned layout in popupLayout and setting popupShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of SetAlarm over the screen. */
class SetAlarmHelpListener implements View.OnClickListener {

	private final SetAlarm activity;

	SetAlarmHelpListener(SetAlarm activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_set_alarm));
		activity.popupShown = true;
	}
}
