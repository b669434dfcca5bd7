package com.valvirix.bmi;

import android.view.View;

/** Shows the help of the cheque inquiry form over the screen. */
class InquiryHelpClick implements View.OnClickListener {

	private final Cheque_Inquiry activity;

	InquiryHelpClick(Cheque_Inquiry activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_cheque_inquiry));
		activity.overlayShown = true;
	}
}
