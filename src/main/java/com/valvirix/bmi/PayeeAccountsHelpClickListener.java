/*
 * On a click, overlays the help_payee_accounts text on PayeeAccounts' rootLayout through
 * BaseActivity.showHelp, then stores the returned layout in hiddenLayout and sets hiddenVisible on
 * the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of PayeeAccounts over the screen. */
class PayeeAccountsHelpClickListener implements View.OnClickListener {

	private final PayeeAccounts activity;

	PayeeAccountsHelpClickListener(PayeeAccounts activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_payee_accounts));
		activity.hiddenVisible = true;
	}
}
