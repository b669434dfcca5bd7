/*
 * Clicking lays the lost card confirmation help over rootLayout with BaseActivity.showHelp,
 * keeping the overlay in panel and setting panelShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of BlockCardConfirmation over it. */
class BlockCardHelpClickListener implements View.OnClickListener {

	private final BlockCardConfirmation activity;

	BlockCardHelpClickListener(BlockCardConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.panel = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_block_card_confirmation));
		activity.panelShown = true;
	}
}
