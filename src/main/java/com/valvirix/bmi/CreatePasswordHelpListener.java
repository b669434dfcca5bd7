package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of AppCreatePassword over the screen; back removes it. */
class CreatePasswordHelpListener implements View.OnClickListener {

	private final AppCreatePassword activity;

	CreatePasswordHelpListener(AppCreatePassword activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_create_password));
		activity.popupShowing = true;
	}
}
