package com.valvirix.bmi;

import android.view.View;
import android.widget.TextView;

import com.com.isc.sms.SmsSender;

/** Pay on the second step of the account bill payment: sends the payment from the chosen account. */
class BillPayListener implements View.OnClickListener {

	private final Account_Bill_Payment_Step2 activity;

	BillPayListener(Account_Bill_Payment_Step2 activity, TextView amount) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = AccountForm.account(activity, activity.accountSpinner);
		if (account != null && AccountForm.password(activity, activity.secondPassword)) {
			new SmsSender(activity, activity).send(SmsSender.request("bpa", account,
					activity.secondPassword.getText().toString(), activity.billId, activity.paymentId), true, null);
		}
	}
}
