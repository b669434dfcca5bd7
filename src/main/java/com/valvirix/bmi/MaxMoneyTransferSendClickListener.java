/*
 * Validates the form, sends mxt for the chosen account, then shows a waiting dialog that
 * MaxMoneyTransferReceiver dismisses when the mxt reply arrives.
 */
package com.valvirix.bmi;

import android.app.ProgressDialog;
import android.view.View;

import com.com.isc.sms.SmsSender;

/** Send on the maximum transfer screen: asks the bank and waits for its reply. */
class MaxMoneyTransferSendClickListener implements View.OnClickListener {

	private final MaxMoneyTransfer activity;

	MaxMoneyTransferSendClickListener(MaxMoneyTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.validateInput()) {
			return;
		}
		String account = AccountForm.account(activity, activity.accountSpinner);
		// With no account nothing is sent and no dialog appears.
		if (account != null) {
			new SmsSender(activity, activity).send(SmsSender.request("mxt", account,
					activity.pinCodeField.getText().toString(), activity.priceField.getText().toString()), true, null);
			// Stored on the activity so the receiver can find and close it.
			activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.waiting_for_reply));
		}
	}
}
