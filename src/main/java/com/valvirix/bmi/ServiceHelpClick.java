package com.valvirix.bmi;

import android.view.View;

/** Shows the help of the cheque services menu over the screen. */
class ServiceHelpClick implements View.OnClickListener {

	private final Cheque_Service_Main activity;

	ServiceHelpClick(Cheque_Service_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_cheque_service_main));
		activity.overlayShown = true;
	}
}
