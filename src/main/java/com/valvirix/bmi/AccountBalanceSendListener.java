package com.valvirix.bmi;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.sms.SmsSender;

/**
 * Send on the account balance screen: with a saved account chosen and its password entered (the
 * account password's rule), sends the request (code, account, password) to the bank.
 */
class AccountBalanceSendListener implements View.OnClickListener {

	private final Activity activity;
	private final String code;
	private final Spinner accounts;
	private final TextView password;

	AccountBalanceSendListener(Account_Balance activity, TextView password) {
		this(activity, "bal", activity.accountSpinner, password);
	}

	AccountBalanceSendListener(Activity activity, String code, Spinner accounts, TextView password) {
		this.activity = activity;
		this.code = code;
		this.accounts = accounts;
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		String account = AccountForm.account(activity, accounts);
		if (account != null && AccountForm.password(activity, password)) {
			new SmsSender(activity, activity).send(SmsSender.request(code, account, password.getText().toString()), true, null);
		}
	}
}
