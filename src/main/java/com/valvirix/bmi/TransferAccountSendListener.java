package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/** Send of TransferAccount: once valid, asks the bank to move the account's services to this SIM. */
class TransferAccountSendListener implements View.OnClickListener {

	private final TransferAccount activity;

	TransferAccountSendListener(TransferAccount activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.validateInputs()) {
			new SmsSender(activity, activity).send(SmsSender.request("tas",
					activity.accountNumberEdit.getText().toString(), activity.passwordEdit.getText().toString()), true, null);
		}
	}
}
