package com.valvirix.bmi;

import android.view.View;

/** Cancel on a transfer confirmation: closes it without sending step 2. */
class CardConfirmationCancelListener implements View.OnClickListener {

	private final TransferToCardConfirmation activity;

	CardConfirmationCancelListener(TransferToCardConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
