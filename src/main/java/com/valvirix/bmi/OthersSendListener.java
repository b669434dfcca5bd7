/*
 * Click handler of Transfer_to_Others that builds a tn1 request from the form's fields and hands
 * it to SmsSender.
 */
package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;
import com.com.isc.util.CardNameFormatter;

/** Sends step 1 of a transfer to another account (tn1) once the form is valid. */
class OthersSendListener implements View.OnClickListener {

	private final Transfer_to_Others activity;

	OthersSendListener(Transfer_to_Others activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The && order matters: validateInput runs only after AccountForm.account returns an
		// account for spinner2. The request carries the selected account text, the destination
		// with its label stripped, and the typed amount.
		if (AccountForm.account(activity, activity.spinner2) != null && activity.validateInput()) {
			new SmsSender(activity, activity).send(SmsSender.request("tn1", activity.spinner2.getSelectedItem().toString(),
					CardNameFormatter.stripLabel(activity.transferToOthers.getText().toString()),
					activity.amount.getText().toString()), true, null);
		}
	}
}
