package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/**
 * OK on a transfer confirmation: checks the PIN fields, takes the payment id as the remark and
 * sends step 2 (setFieldKeys' request, then the password and the token PIN).
 */
class CardConfirmationOkListener implements View.OnClickListener {

	private final TransferToCardConfirmation activity;

	CardConfirmationOkListener(TransferToCardConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validatePin()) {
			activity.remark = activity.settleIdEdit.getText().toString();
			activity.setFieldKeys();
			new SmsSender(activity, activity).send(SmsSender.request(SmsSender.request(activity.paramValues),
					activity.accountPasswordEdit.getText().toString(), activity.tokenPinEdit.getText().toString()), true, null);
			activity.finish();
		}
	}
}
