package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of Recover_Password_Activity over the screen; back removes it. */
class RecoverHelpListener implements View.OnClickListener {

	private final Recover_Password_Activity activity;

	RecoverHelpListener(Recover_Password_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_recover_password));
		activity.popupShown = true;
	}
}
