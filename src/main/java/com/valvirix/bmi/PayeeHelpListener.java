/*
 * On a click, overlays help_payee_tashilat on PayeeTashilat's rootLayout through
 * BaseActivity.showHelp, keeping the returned layout in popupLayout and setting popupShown.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of PayeeTashilat over the screen. */
class PayeeHelpListener implements View.OnClickListener {

	private final PayeeTashilat activity;

	PayeeHelpListener(PayeeTashilat activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_payee_tashilat));
		activity.popupShown = true;
	}
}
