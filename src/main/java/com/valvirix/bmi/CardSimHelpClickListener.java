package com.valvirix.bmi;

import android.view.View;

/** Shows SIM charge by card's help over the screen. */
class CardSimHelpClickListener implements View.OnClickListener {

	private final CardSimCredit activity;

	CardSimHelpClickListener(CardSimCredit activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.panel = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_sim_credit));
		activity.panelShown = true;
	}
}
