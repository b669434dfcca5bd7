/*
 * On a click, overlays the help_other_services text on OtherServiceMain's rootLayout through
 * BaseActivity.showHelp, then stores the returned layout in hiddenLayout and sets hiddenVisible,
 * both fields of the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of OtherServiceMain over the screen. */
class OtherServiceHelpClickListener implements View.OnClickListener {

	private final OtherServiceMain activity;

	OtherServiceHelpClickListener(OtherServiceMain activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_other_services));
		activity.hiddenVisible = true;
	}
}
