package com.valvirix.bmi;

import android.view.View;

/** Shows the help of bill payment by card, step 2, over the screen. */
class Step2HelpListener implements View.OnClickListener {

	private final Card_Bill_Payment_Step2 activity;

	Step2HelpListener(Card_Bill_Payment_Step2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_bill_payment_step2));
		activity.overlayShown = true;
	}
}
