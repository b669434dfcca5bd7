/*
 * Clicking lays the card balance help over rootLayout with BaseActivity.showHelp, keeping the
 * overlay in panel and setting panelShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows card balance's help over the screen. */
class CardBalanceHelpClickListener implements View.OnClickListener {

	private final Card_Balance activity;

	CardBalanceHelpClickListener(Card_Balance activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.panel = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_balance));
		activity.panelShown = true;
	}
}
