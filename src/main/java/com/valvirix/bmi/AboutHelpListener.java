package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of AboutActivity over the screen; back removes it. */
class AboutHelpListener implements View.OnClickListener {

	private final AboutActivity activity;

	AboutHelpListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_about));
		activity.helpShown = true;
	}
}
