/*
 * Click handler of Change_Password that builds a cap request from the chosen account, the old PIN
 * and the new PIN, and sends it through SmsSender.
 */
package com.valvirix.bmi;

import android.view.View;
import android.widget.Spinner;

import com.com.isc.sms.SmsSender;

/** Send of Change_Password: once valid, asks the bank to change the chosen account's password. */
class PasswordSubmitListener implements View.OnClickListener {

	private final Change_Password activity;
	private final Spinner accounts;

	PasswordSubmitListener(Change_Password activity, Spinner accounts) {
		this.activity = activity;
		this.accounts = accounts;
	}

	public void onClick(View v) {
		// A missing account choice is reported through MessageDialog.error before validateInputs
		// runs, so the selected item is cast to String only when it is non-null.
		if (accounts.getSelectedItem() == null) {
			MessageDialog.error(activity, R.string.choose_one_option);
		} else if (activity.validateInputs()) {
			new SmsSender(activity, activity).send(SmsSender.request("cap", (String) accounts.getSelectedItem(),
					activity.oldPinInput.getText().toString(), activity.newPinInput.getText().toString()), true, null);
		}
	}
}
