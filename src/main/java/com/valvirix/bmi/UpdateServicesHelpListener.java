package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of UpdateServicesInformation over the screen; back removes it. */
class UpdateServicesHelpListener implements View.OnClickListener {

	private final UpdateServicesInformation activity;

	UpdateServicesHelpListener(UpdateServicesInformation activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_update_services));
		activity.overlayShown = true;
	}
}
