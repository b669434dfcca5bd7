package com.valvirix.bmi;

import android.view.View;
import android.widget.Spinner;

import com.com.isc.sms.SmsSender;

/**
 * Sends step 1 of a transfer to a mobile number (tm1) once the form is valid, and keeps the
 * source account for the confirmation's step 2.
 */
class MobileSendListener implements View.OnClickListener {

	private final Transfer_To_Mobile activity;
	private final Spinner sourceAccounts;

	MobileSendListener(Transfer_To_Mobile activity, Spinner sourceAccounts) {
		this.activity = activity;
		this.sourceAccounts = sourceAccounts;
	}

	@Override
	public void onClick(View v) {
		if (AccountForm.account(activity, sourceAccounts) != null && activity.validateInput()) {
			Transfer_To_Mobile_Confirmation.sourceAccountNo = sourceAccounts.getSelectedItem().toString();
			new SmsSender(activity, activity).send(SmsSender.request("tm1", Transfer_To_Mobile_Confirmation.sourceAccountNo,
					activity.mobileEdit.getText().toString(), activity.amountEdit.getText().toString()), true, null);
		}
	}
}
