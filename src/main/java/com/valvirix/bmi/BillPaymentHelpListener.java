package com.valvirix.bmi;

import android.view.View;

/** Shows bill payment by card's help over the screen. */
class BillPaymentHelpListener implements View.OnClickListener {

	private final Card_Bill_Payment activity;

	BillPaymentHelpListener(Card_Bill_Payment activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_bill_payment));
		activity.overlayShown = true;
	}
}
