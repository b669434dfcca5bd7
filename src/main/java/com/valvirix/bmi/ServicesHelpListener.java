package com.valvirix.bmi;

import android.view.View;

/** Shows the card services menu's help over the screen. */
class ServicesHelpListener implements View.OnClickListener {

	private final Card_Services activity;

	ServicesHelpListener(Card_Services activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_card_services));
		activity.overlayShown = true;
	}
}
