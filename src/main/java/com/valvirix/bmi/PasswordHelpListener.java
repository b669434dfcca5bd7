package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of Change_Password over the screen; back removes it. */
class PasswordHelpListener implements View.OnClickListener {

	private final Change_Password activity;

	PasswordHelpListener(Change_Password activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_change_password));
		activity.overlayShown = true;
	}
}
