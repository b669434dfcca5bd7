/*
 * A tap lays the mobile transfer confirmation help text over its root layout, keeps the overlay in
 * overlayLayout and sets overlayShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Transfer_To_Mobile_Confirmation over it. */
class MobileConfirmHelpListener implements View.OnClickListener {

	private final Transfer_To_Mobile_Confirmation activity;

	MobileConfirmHelpListener(Transfer_To_Mobile_Confirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_to_mobile_confirmation));
		// Set only after the overlay exists.
		activity.overlayShown = true;
	}
}
