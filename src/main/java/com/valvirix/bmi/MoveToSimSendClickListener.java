/*
 * Checks the two fields in order and shows the first error found; only when all checks pass is nms
 * sent with the account and password.
 */
package com.valvirix.bmi;

import android.view.View;
import android.widget.EditText;

import com.com.isc.sms.SmsSender;

/** Asks the bank to send the account's notifications to this SIM: a 13-digit account and its 4-character password. */
class MoveToSimSendClickListener implements View.OnClickListener {

	private final Notification_Move_to_Sim activity;
	private final EditText pin;
	private final EditText account;

	MoveToSimSendClickListener(Notification_Move_to_Sim activity, EditText pin, EditText account) {
		this.activity = activity;
		this.pin = pin;
		this.account = account;
	}

	public void onClick(View v) {
		// Emptiness is tested first, so an empty field gets fill_all_fields rather than a length
		// error.
		if (pin.length() == 0 || account.length() == 0) {
			MessageDialog.error(activity, R.string.fill_all_fields);
		} else if (account.length() != 13) {
			MessageDialog.error(activity, R.string.account_number_must_be_13_chars);
		} else if (pin.length() != 4) {
			// Exactly 4 characters: "12345" gives passlenghtfa.
			MessageDialog.error(activity, R.string.passlenghtfa);
		} else {
			new SmsSender(activity, activity).send(SmsSender.request("nms", account.getText().toString(),
					pin.getText().toString()), true, null);
		}
	}
}
