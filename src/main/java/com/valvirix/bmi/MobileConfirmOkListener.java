package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/**
 * OK on the mobile transfer confirmation: checks the PIN fields, takes the chosen account as the
 * transfer reference and sends step 2 (prepareConfirmationData's request, then the password and
 * the token PIN).
 */
class MobileConfirmOkListener implements View.OnClickListener {

	private final Transfer_To_Mobile_Confirmation activity;

	MobileConfirmOkListener(Transfer_To_Mobile_Confirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.transfer_reference = Transfer_To_Mobile_Confirmation.destinationAccountNos[activity.destAccList
					.getSelectedItemPosition()];
			activity.prepareConfirmationData();
			new SmsSender(activity, activity).send(SmsSender.request(SmsSender.request(activity.confirmationDetails),
					activity.account_password.getText().toString(), activity.token_password.getText().toString()), true, null);
			activity.finish();
		}
	}
}
