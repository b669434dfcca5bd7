package com.valvirix.bmi;

import android.view.View;

import com.com.isc.app.AppInfo;
import com.com.isc.sms.SmsSender;

/**
 * Send of Recover_Password_Activity: once the form is valid, asks the bank for the password with
 * the card number, the second PIN and, in the editions that ask for it, the account number.
 */
class RecoverSubmitListener implements View.OnClickListener {

	private final Recover_Password_Activity activity;

	RecoverSubmitListener(Recover_Password_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.validateInputs()) {
			return;
		}
		String card = activity.cardNumberField.getText().toString().replace("-", "");
		String pin = activity.pinField.getText().toString();
		String request = AppInfo.isAccountEdition() || AppInfo.isBusinessEdition() || AppInfo.isCorporateEdition()
				? SmsSender.request("rpw", card, pin, activity.accountNumberField.getText().toString())
				: SmsSender.request("rpw", card, pin);
		new SmsSender(activity, activity).send(request, true, null);
	}
}
