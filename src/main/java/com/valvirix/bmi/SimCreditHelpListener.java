/*
 * On a click, overlays help_sim_credit on AccountSimCredit's rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in helpLayout and setting helpShown on the
 * activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of AccountSimCredit over it. */
class SimCreditHelpListener implements View.OnClickListener {

	private final AccountSimCredit activity;

	SimCreditHelpListener(AccountSimCredit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helpLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_sim_credit));
		activity.helpShown = true;
	}
}
