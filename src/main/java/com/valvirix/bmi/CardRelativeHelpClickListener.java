/*
 * Clicking lays the card's related account help over rootLayout with BaseActivity.showHelp,
 * keeping the overlay in panel and setting panelShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the card's related account help over the screen. */
class CardRelativeHelpClickListener implements View.OnClickListener {

	private final CardRelativeAccount activity;

	CardRelativeHelpClickListener(CardRelativeAccount activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.panel = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_relative));
		activity.panelShown = true;
	}
}
