/*
 * When tapped, shows the bill payment help over the screen's root layout, then stores the overlay
 * view and sets helpShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Account_Bill_Payment over it. */
class AccountBillPaymentHelpListener implements View.OnClickListener {

	private final Account_Bill_Payment activity;

	AccountBillPaymentHelpListener(Account_Bill_Payment activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_bill_payment));
		activity.helpShown = true;
	}
}
