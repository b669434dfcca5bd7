package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/** Asks the bank for the rate of the currency whose code is entered. */
class CurrencyPriceSendClick implements View.OnClickListener {

	private final CurrencyPrice activity;

	CurrencyPriceSendClick(CurrencyPrice activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.validateInputs()) {
			new SmsSender(activity, activity).send(SmsSender.request("cur", activity.currencyCodeInput.getText().toString()), true, null);
		}
	}
}
