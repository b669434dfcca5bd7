/*
 * On a click, overlays help_payee_ghabz on PayeeGhabz's rootLayout through BaseActivity.showHelp,
 * then stores the returned layout in hiddenLayout and sets hiddenVisible on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of PayeeGhabz over the screen. */
class PayeeGhabzHelpClickListener implements View.OnClickListener {

	private final PayeeGhabz activity;

	PayeeGhabzHelpClickListener(PayeeGhabz activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_payee_ghabz));
		activity.hiddenVisible = true;
	}
}
