/*
 * A tap lays Transfer_To_Mobile's help text over its root layout and stores the overlay and its
 * shown flag in the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Transfer_To_Mobile over it. */
class MobileHelpListener implements View.OnClickListener {

	private final Transfer_To_Mobile activity;

	MobileHelpListener(Transfer_To_Mobile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_to_mobile));
		// Raised only after showHelp returns.
		activity.overlayShown = true;
	}
}
