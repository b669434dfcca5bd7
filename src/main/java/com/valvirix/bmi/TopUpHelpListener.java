/*
 * On a click, overlays help_topup_charge on TopUpChargeActivity's rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in popupLayout and setting popupShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows top-up charge's help over the screen. */
class TopUpHelpListener implements View.OnClickListener {

	private final TopUpChargeActivity activity;

	TopUpHelpListener(TopUpChargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_topup_charge));
		activity.popupShown = true;
	}
}
