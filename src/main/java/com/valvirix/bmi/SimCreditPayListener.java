/*
 * Click handler of AccountSimCredit: once AccountForm accepts the account and the password, it
 * looks up the charge amount and sends an sca request through SmsSender.
 */
package com.valvirix.bmi;

import android.view.View;

import com.com.isc.config.ChargeAmounts;
import com.com.isc.sms.SmsSender;

/** Pay on the SIM charge screen: sends the charge of the chosen operator and amount. */
class SimCreditPayListener implements View.OnClickListener {

	private final AccountSimCredit activity;

	SimCreditPayListener(AccountSimCredit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = AccountForm.account(activity, activity.accountSpinner);
		if (account != null && AccountForm.password(activity, activity.password)) {
			int operator = activity.selectedOperator;
			// The table row is the operator and the column is the amount spinner's position, so
			// operator 1 with position 2 sends the third amount of row 1. The operator index
			// itself is also sent, as a string.
			int amount = new ChargeAmounts().getChargeAmounts()[operator][activity.amountSpinner.getSelectedItemPosition()];
			new SmsSender(activity, activity).send(SmsSender.request("sca", account,
					activity.password.getText().toString(), String.valueOf(operator), String.valueOf(amount)), true, null);
		}
	}
}
