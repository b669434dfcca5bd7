package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/**
 * Sends the cheque's account, number, amount and date once the form passes its checks. The date
 * is written as ChequeDate.datePattern reads it: yyyy/mm/dd, month and day zero padded.
 */
class ChequeDateSendClick implements View.OnClickListener {

	private final ChequeDate activity;

	ChequeDateSendClick(ChequeDate activity) {
		this.activity = activity;
	}

	private static String twoDigits(CharSequence s) {
		return s.length() == 1 ? "0" + s : s.toString();
	}

	public void onClick(View v) {
		if (activity.validateInputs()) {
			String date = activity.yearInput.getText() + "/" + twoDigits(activity.monthInput.getText()) + "/"
					+ twoDigits(activity.dayInput.getText());
			new SmsSender(activity, activity).send(SmsSender.request("chd",
					activity.accountCodes[activity.accountSpinner.getSelectedItemPosition()],
					activity.chequeNumberInput.getText().toString(), activity.priceInput.getText().toString(), date),
					true, null);
		}
	}
}
