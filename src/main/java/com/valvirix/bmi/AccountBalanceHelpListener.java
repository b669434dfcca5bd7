/*
 * When tapped, shows the balance help over the screen's root layout, then stores the overlay view
 * and sets helpShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the account balance screen's help over it. */
class AccountBalanceHelpListener implements View.OnClickListener {

	private final Account_Balance activity;

	AccountBalanceHelpListener(Account_Balance activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_account_balance));
		activity.helpShown = true;
	}
}
