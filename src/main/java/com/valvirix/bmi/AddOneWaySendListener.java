package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;
import com.com.isc.util.AccountStore;

/**
 * Requests the chosen one-way service for the account (with the amount where the service needs
 * one) and keeps the account in the notification list.
 */
class AddOneWaySendListener implements View.OnClickListener {

	private final AddOneWayService activity;

	AddOneWaySendListener(AddOneWayService activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.validateInput()) {
			String account = activity.accountNumberField.getText().toString();
			String amount = activity.priceOptional ? "0" : activity.priceField.getText().toString();
			new SmsSender(activity, activity).send(SmsSender.request("ows", account,
					activity.passwordField.getText().toString(), activity.serviceName, amount), true, null);
			AccountStore.getInstance(activity).addNotificationAccount(account);
		}
	}
}
