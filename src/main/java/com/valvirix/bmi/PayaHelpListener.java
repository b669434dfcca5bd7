/*
 * On a click, overlays help_transfer_paya on Transfer_Paya's rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in overlayLayout and setting overlayShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Transfer_Paya over it. */
class PayaHelpListener implements View.OnClickListener {

	private final Transfer_Paya activity;

	PayaHelpListener(Transfer_Paya activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_paya));
		activity.overlayShown = true;
	}
}
