/*
 * On a click, overlays help_receive_loan on ReceiveLoan's rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in popupLayout and setting popupShown on the
 * activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of ReceiveLoan over it. */
class ReceiveLoanHelpListener implements View.OnClickListener {

	private final ReceiveLoan activity;

	ReceiveLoanHelpListener(ReceiveLoan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_receive_loan));
		activity.popupShown = true;
	}
}
