/*
 * Clicking puts the step-2 bill payment help over rootLayout with BaseActivity.showHelp, then
 * keeps the overlay in helpLayout and sets helpShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Account_Bill_Payment_Step2 over it. */
class BillPaymentStep2HelpListener implements View.OnClickListener {

	private final Account_Bill_Payment_Step2 activity;

	BillPaymentStep2HelpListener(Account_Bill_Payment_Step2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_bill_payment_step2));
		activity.helpShown = true;
	}
}
