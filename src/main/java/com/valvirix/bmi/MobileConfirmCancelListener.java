package com.valvirix.bmi;

import android.view.View;

/** Cancel on a transfer confirmation: closes it without sending step 2. */
class MobileConfirmCancelListener implements View.OnClickListener {

	private final Transfer_To_Mobile_Confirmation activity;

	MobileConfirmCancelListener(Transfer_To_Mobile_Confirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
