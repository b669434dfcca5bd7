/*
 * Clicking lays the transfer to card help over rootLayout with BaseActivity.showHelp, keeping the
 * overlay in overlayLayout and setting overlayShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Transfer_to_Card over it. */
class CardHelpListener implements View.OnClickListener {

	private final Transfer_to_Card activity;

	CardHelpListener(Transfer_to_Card activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_to_card));
		activity.overlayShown = true;
	}
}
