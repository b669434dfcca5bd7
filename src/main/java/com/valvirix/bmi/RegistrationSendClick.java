package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/**
 * Sends the cheque registration (account, cheque number, amount, password) once the form passes
 * its checks.
 */
class RegistrationSendClick implements View.OnClickListener {

	private final Cheque_Registration activity;

	RegistrationSendClick(Cheque_Registration activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.validateInputs()) {
			new SmsSender(activity, activity).send(SmsSender.request("chr",
					activity.accountCodes[activity.accountSpinner.getSelectedItemPosition()],
					activity.chequeNumberInput.getText().toString(), activity.priceInput.getText().toString(),
					activity.passwordInput.getText().toString()), true, null);
		}
	}
}
