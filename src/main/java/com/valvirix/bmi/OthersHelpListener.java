/*
 * On a click, overlays help_transfer_to_others on Transfer_to_Others' rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in overlayLayout and setting overlayShown on
 * the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Transfer_to_Others over it. */
class OthersHelpListener implements View.OnClickListener {

	private final Transfer_to_Others activity;

	OthersHelpListener(Transfer_to_Others activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_to_others));
		activity.overlayShown = true;
	}
}
