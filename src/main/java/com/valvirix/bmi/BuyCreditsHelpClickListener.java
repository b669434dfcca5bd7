package com.valvirix.bmi;

import android.view.View;

/** Shows buy credits by date's help over the screen. */
class BuyCreditsHelpClickListener implements View.OnClickListener {

	private final BuyCreditsByDate activity;

	BuyCreditsHelpClickListener(BuyCreditsByDate activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.panel = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_buy_credits_by_date));
		activity.panelShown = true;
	}
}
