package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of LoginActivity over the screen; back removes it. */
class LoginHelpListener implements View.OnClickListener {

	private final LoginActivity activity;

	LoginHelpListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_login));
		activity.overlayShown = true;
	}
}
