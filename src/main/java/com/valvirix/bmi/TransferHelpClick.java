package com.valvirix.bmi;

import android.view.View;

/** Shows the help of the cheque book transfer form over the screen. */
class TransferHelpClick implements View.OnClickListener {

	private final ChequeTransferToCurrentSim activity;

	TransferHelpClick(ChequeTransferToCurrentSim activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_cheque_transfer_to_current_sim));
		activity.overlayShown = true;
	}
}
