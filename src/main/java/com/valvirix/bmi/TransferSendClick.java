package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/**
 * Asks the bank to move the cheque service of a current account to this SIM (account number,
 * password) once the form passes its checks.
 */
class TransferSendClick implements View.OnClickListener {

	private final ChequeTransferToCurrentSim activity;

	TransferSendClick(ChequeTransferToCurrentSim activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.validateInputs()) {
			new SmsSender(activity, activity).send(SmsSender.request("chs",
					activity.accountNumberInput.getText().toString(), activity.passwordInput.getText().toString()),
					true, null);
		}
	}
}
