/*
 * When tapped, shows the cash-flow help over the screen's root layout, then stores the overlay
 * view and sets helpShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the account cash-flow screen's help over it. */
class AccountCashFlowHelpListener implements View.OnClickListener {

	private final Account_Cash_Flow activity;

	AccountCashFlowHelpListener(Account_Cash_Flow activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_account_cash_flow));
		activity.helpShown = true;
	}
}
