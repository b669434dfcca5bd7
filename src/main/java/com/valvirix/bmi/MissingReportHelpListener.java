/*
 * A tap lays the lost card report's help text over the activity's root layout and records the
 * overlay and overlayShown flag.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows lost card report's help over the screen. */
class MissingReportHelpListener implements View.OnClickListener {

	private final Card_Missing_Report activity;

	MissingReportHelpListener(Card_Missing_Report activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_missing_report));
		// Set only after showHelp returns.
		activity.overlayShown = true;
	}
}
