/*
 * Pay on SIM charge by card checks the card and second password, then sends scc with the card,
 * password, operator index and charge amount.
 */
package com.valvirix.bmi;

import android.view.View;

import com.com.isc.config.ChargeAmounts;
import com.com.isc.sms.SmsSender;

/** Pay on SIM charge by card: sends scc*card*password*operator*amount once the card checks pass. */
class CardSimPayClickListener implements View.OnClickListener {

	private final CardSimCredit activity;

	CardSimPayClickListener(CardSimCredit activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String pin2 = CardInputCheck.pin2(activity.passwordField);
		String card = CardInputCheck.card(activity, activity.cardField.getText().toString(), pin2);
		if (card != null) {
			// The amount comes from the ChargeAmounts table by operator row and spinner position,
			// so the spinner must list the selected operator's amounts in that table's order.
			int amount = new ChargeAmounts().getChargeAmounts()[activity.selectedOperator][activity.amountSpinner
					.getSelectedItemPosition()];
			// The operator is sent as its numeric index, not as a name.
			new SmsSender(activity, activity).send(SmsSender.request("scc", card, pin2,
					String.valueOf(activity.selectedOperator), String.valueOf(amount)), true, null);
		}
	}
}
