/*
 * On a tap, lays the cheque-free currency rate help text over the screen's root layout and records
 * the overlay and its shown flag on CurrencyPrice.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of CurrencyPrice over the screen. */
class CurrencyHelpClick implements View.OnClickListener {

	private final CurrencyPrice activity;

	CurrencyHelpClick(CurrencyPrice activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_currency_price));
		// The flag is raised only after showHelp has returned the overlay.
		activity.overlayShown = true;
	}
}
