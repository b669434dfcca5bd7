package com.valvirix.bmi;

import android.view.View;
import android.widget.EditText;

import com.com.isc.sms.SmsSender;
import com.com.isc.util.CardNameFormatter;

/**
 * Pay on top-up charge: checks the mobile number and the card, then sends
 * tup*card*password*mobile*amount, the amount typed or else the one picked from the list.
 */
class TopUpPayListener implements View.OnClickListener {

	private final TopUpChargeActivity activity;
	private final EditText mobile;
	private final EditText amount;

	TopUpPayListener(TopUpChargeActivity activity, EditText mobile, EditText amount) {
		this.activity = activity;
		this.mobile = mobile;
		this.amount = amount;
	}

	public void onClick(View v) {
		String number = CardNameFormatter.normalize(mobile.getText().toString());
		if (!number.matches("09[0-9]{9}")) {
			MessageDialog.error(activity, R.string.incorrect_mobile_no_format);
			return;
		}
		String pin2 = CardInputCheck.pin2(activity.secondPass);
		String card = CardInputCheck.card(activity, activity.cardNumber.getText().toString(), pin2);
		if (card != null) {
			String typed = CardNameFormatter.normalize(amount.getText().toString());
			String rials = typed.length() > 0 ? typed : activity.amount.getSelectedItem().toString().replaceAll("[^0-9]", "");
			new SmsSender(activity, activity).send(SmsSender.request("tup", card, pin2, number, rials), true, null);
		}
	}
}
