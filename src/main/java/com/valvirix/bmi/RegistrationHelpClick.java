package com.valvirix.bmi;

import android.view.View;

/** Shows the help of the cheque registration form over the screen. */
class RegistrationHelpClick implements View.OnClickListener {

	private final Cheque_Registration activity;

	RegistrationHelpClick(Cheque_Registration activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_cheque_registration));
		activity.overlayShown = true;
	}
}
