package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/** Sends the transfer to an account of this bank (tn0) once the form is valid. */
class AccountSendListener implements View.OnClickListener {

	private final Transfer_to_Account activity;

	AccountSendListener(Transfer_to_Account activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AccountForm.account(activity, activity.spinner2) != null && activity.validateInput()) {
			new SmsSender(activity, activity).send(SmsSender.request("tn0", activity.spinner2.getSelectedItem().toString(),
					activity.transferToAccount.getText().toString(), activity.amount.getText().toString(),
					activity.password.getText().toString(), activity.tokenNumber.getText().toString()), true, null);
		}
	}
}
