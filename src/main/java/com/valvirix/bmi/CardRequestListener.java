package com.valvirix.bmi;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.com.isc.sms.SmsSender;

/**
 * Send button of the card services that ask for a card and its second password (balance, cash
 * flow, lost card, related account): sends code*card*password once the checks pass.
 */
class CardRequestListener implements View.OnClickListener {

	private final Activity activity;
	private final EditText password;
	private final String code;

	CardRequestListener(Activity activity, EditText password, String code) {
		this.activity = activity;
		this.password = password;
		this.code = code;
	}

	public void onClick(View v) {
		String pin2 = CardInputCheck.pin2(password);
		TextView cardField = (TextView) activity.findViewById(R.id.editText_CardNumber);
		String card = CardInputCheck.card(activity, cardField.getText().toString(), pin2);
		if (card != null) {
			new SmsSender(activity, activity).send(SmsSender.request(code, card, pin2), true, null);
		}
	}
}
