package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of Account_Main over the screen; back removes it. */
class AccountMainHelpListener implements View.OnClickListener {

	private final Account_Main activity;

	AccountMainHelpListener(Account_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_account_main));
		activity.popupShowing = true;
	}
}
