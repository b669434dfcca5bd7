package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of Main_Activity over the screen; back removes it. */
class MainHelpClickListener implements View.OnClickListener {

	private final Main_Activity activity;

	MainHelpClickListener(Main_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_main));
		activity.helpShown = true;
	}
}
