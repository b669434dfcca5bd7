/*
 * Clicking lays the lost card help over rootFrame with BaseActivity.showHelp, keeping the overlay
 * in popupLayout and setting popupShowing on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of BlockCardByAccount over it. */
class BlockCardHelpListener implements View.OnClickListener {

	private final BlockCardByAccount activity;

	BlockCardHelpListener(BlockCardByAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_block_card));
		activity.popupShowing = true;
	}
}
