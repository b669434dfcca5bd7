/*
 * On a click, overlays help_payee_cards on PayeeCards' rootLayout through BaseActivity.showHelp,
 * then stores the returned layout in hiddenLayout and sets hiddenVisible on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of PayeeCards over the screen. */
class PayeeCardsHelpClickListener implements View.OnClickListener {

	private final PayeeCards activity;

	PayeeCardsHelpClickListener(PayeeCards activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.hiddenLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_payee_cards));
		activity.hiddenVisible = true;
	}
}
