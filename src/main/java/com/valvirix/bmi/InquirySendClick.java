package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/** Sends the cheque inquiry (account, cheque number, password) once the form passes its checks. */
class InquirySendClick implements View.OnClickListener {

	private final Cheque_Inquiry activity;

	InquirySendClick(Cheque_Inquiry activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.validateInputs()) {
			new SmsSender(activity, activity).send(SmsSender.request("chi",
					activity.accountCodes[activity.accountSpinner.getSelectedItemPosition()],
					activity.chequeNumberInput.getText().toString(), activity.passwordInput.getText().toString()),
					true, null);
		}
	}
}
