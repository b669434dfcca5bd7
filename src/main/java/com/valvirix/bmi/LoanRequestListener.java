package com.valvirix.bmi;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.sms.SmsSender;

/**
 * Submit on a loan screen: sends the request of the given code for the chosen account, the loan
 * number and the password. Receive loan asks for the loan; the installment inside the bank asks
 * for the installment (step 1), whose reply opens the confirmation.
 */
class LoanRequestListener implements View.OnClickListener {

	private final Activity activity;
	private final String code;
	private final TextView loanNumber;
	private final EditText password;
	private final Spinner accounts;

	LoanRequestListener(Activity activity, String code, TextView loanNumber, EditText password, Spinner accounts) {
		this.activity = activity;
		this.code = code;
		this.loanNumber = loanNumber;
		this.password = password;
		this.accounts = accounts;
	}

	@Override
	public void onClick(View v) {
		String account = AccountForm.account(activity, accounts);
		String loan = AccountForm.number(loanNumber);
		if (account == null || !AccountForm.filled(activity, loan) || !AccountForm.password(activity, password)) {
			return;
		}
		new SmsSender(activity, activity).send(SmsSender.request(code, account, loan, password.getText().toString()), true, null);
	}
}
