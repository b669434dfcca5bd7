package com.valvirix.bmi;

import android.view.View;

/** Shows the help of the cheque date form over the screen. */
class ChequeDateHelpClick implements View.OnClickListener {

	private final ChequeDate activity;

	ChequeDateHelpClick(ChequeDate activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_cheque_date));
		activity.overlayShown = true;
	}
}
