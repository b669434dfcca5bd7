/*
 * On a click, overlays help_account_services on Account_Service_Main's rootFrame through
 * BaseActivity.showHelp, keeping the returned layout in popupLayout and setting popupShowing on
 * the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the account services menu's help over it. */
class ServiceHelpListener implements View.OnClickListener {

	private final Account_Service_Main activity;

	ServiceHelpListener(Account_Service_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_account_services));
		activity.popupShowing = true;
	}
}
