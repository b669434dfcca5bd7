/*
 * When tapped, shows the account transfer help over the root layout, keeping the view in
 * overlayLayout and setting overlayShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Transfer_to_Account over it. */
class AccountHelpListener implements View.OnClickListener {

	private final Transfer_to_Account activity;

	AccountHelpListener(Transfer_to_Account activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_to_account));
		activity.overlayShown = true;
	}
}
