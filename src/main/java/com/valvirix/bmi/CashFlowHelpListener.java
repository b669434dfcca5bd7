/*
 * Clicking lays the card cash flow help over rootLayout with BaseActivity.showHelp, keeping the
 * overlay in overlayLayout and setting overlayShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows card cash flow's help over the screen. */
class CashFlowHelpListener implements View.OnClickListener {

	private final Card_Cash_Flow activity;

	CashFlowHelpListener(Card_Cash_Flow activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_cash_flow));
		activity.overlayShown = true;
	}
}
