/*
 * On a click, overlays the help_notifications text on Notification_Main's rootLayout through
 * BaseActivity.showHelp, then stores the returned layout in hiddenLayout and sets hiddenVisible,
 * both fields of the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Notification_Main over the screen. */
class NotificationHelpClickListener implements View.OnClickListener {

	private final Notification_Main activity;

	NotificationHelpClickListener(Notification_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_notifications));
		activity.hiddenVisible = true;
	}
}
