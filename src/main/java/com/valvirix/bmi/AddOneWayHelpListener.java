/*
 * Clicking lays the one-way service help text over the activity's rootFrame through
 * BaseActivity.showHelp and keeps the returned overlay in popupLayout.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of AddOneWayService over the screen. */
class AddOneWayHelpListener implements View.OnClickListener {

	private final AddOneWayService activity;

	AddOneWayHelpListener(AddOneWayService activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_add_one_way_service));
		// The flag is raised only after popupLayout holds the overlay.
		activity.popupShowing = true;
	}
}
