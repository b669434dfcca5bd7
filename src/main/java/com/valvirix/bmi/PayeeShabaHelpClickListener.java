/*
 * On a click, overlays help_payee_shaba on PayeeShaba's rootLayout through BaseActivity.showHelp,
 * then stores the returned layout in hiddenLayout and sets hiddenVisible on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of PayeeShaba over the screen. */
class PayeeShabaHelpClickListener implements View.OnClickListener {

	private final PayeeShaba activity;

	PayeeShabaHelpClickListener(PayeeShaba activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_payee_shaba));
		activity.hiddenVisible = true;
	}
}
