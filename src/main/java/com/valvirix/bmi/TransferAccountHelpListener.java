package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of TransferAccount over the screen; back removes it. */
class TransferAccountHelpListener implements View.OnClickListener {

	private final TransferAccount activity;

	TransferAccountHelpListener(TransferAccount activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_transfer_account));
		activity.overlayShown = true;
	}
}
