/*
 * Clicking lays the transfer confirmation help over rootLayout with BaseActivity.showHelp, then
 * keeps the overlay in overlayLayout and sets overlayShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of TransferToCardConfirmation over it. */
class CardConfirmationHelpListener implements View.OnClickListener {

	private final TransferToCardConfirmation activity;

	CardConfirmationHelpListener(TransferToCardConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_confirmation));
		activity.overlayShown = true;
	}
}
