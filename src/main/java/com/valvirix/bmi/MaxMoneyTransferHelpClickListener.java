/*
 * A tap lays the maximum transfer help text over the activity's root layout and stores the overlay
 * in hiddenLayout with hiddenVisible set.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of MaxMoneyTransfer over it. */
class MaxMoneyTransferHelpClickListener implements View.OnClickListener {

	private final MaxMoneyTransfer activity;

	MaxMoneyTransferHelpClickListener(MaxMoneyTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_max_money_transfer));
		// Raised only after showHelp has returned.
		activity.hiddenVisible = true;
	}
}
