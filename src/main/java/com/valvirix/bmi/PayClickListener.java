package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

import widget.TextView;

/** Pay on bill payment by card, step 2: sends cbp*card*password*bill id*payment id once the card checks pass. */
class PayClickListener implements View.OnClickListener {

	private final Card_Bill_Payment_Step2 activity;

	PayClickListener(Card_Bill_Payment_Step2 activity, TextView amount) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String pin2 = CardInputCheck.pin2(activity.secondPassInput);
		String card = CardInputCheck.card(activity, activity.cardNumberInput.getText().toString(), pin2);
		if (card != null) {
			new SmsSender(activity, activity).send(
					SmsSender.request("cbp", card, pin2, activity.billId, activity.paymentId), true, null);
		}
	}
}
