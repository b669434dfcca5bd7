package com.valvirix.bmi;

import android.view.View;

/** Shows the help text of CalculateSheba over the screen; back removes it. */
class CalculateShebaHelpClickListener implements View.OnClickListener {

	private final CalculateSheba activity;

	CalculateShebaHelpClickListener(CalculateSheba activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.panel = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_calculate_sheba));
		activity.panelShown = true;
	}
}
