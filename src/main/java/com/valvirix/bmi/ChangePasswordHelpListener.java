/*
 * Clicking lays the app password change help over rootFrame with BaseActivity.showHelp, keeping
 * the overlay in popupLayout and setting popupShowing on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of AppChangePassword over the screen. */
class ChangePasswordHelpListener implements View.OnClickListener {

	private final AppChangePassword activity;

	ChangePasswordHelpListener(AppChangePassword activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_app_change_password));
		activity.popupShowing = true;
	}
}
