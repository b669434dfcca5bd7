/*
 * Step 1 of a transfer to a card sends ct1 with the source account, the destination card and the
 * amount once both checks pass.
 */
package com.valvirix.bmi;

import android.view.View;
import android.widget.Spinner;

import com.com.isc.sms.SmsSender;
import com.com.isc.util.CardNameFormatter;

/** Sends step 1 of a transfer to a card (ct1) once the form is valid. */
class CardSendListener implements View.OnClickListener {

	private final Transfer_to_Card activity;
	private final Spinner sourceAccounts;

	CardSendListener(Transfer_to_Card activity, Spinner sourceAccounts) {
		this.activity = activity;
		this.sourceAccounts = sourceAccounts;
	}

	@Override
	public void onClick(View v) {
		// The account check runs first, and because of && validateInput is not run when no account
		// is returned.
		if (AccountForm.account(activity, sourceAccounts) != null && activity.validateInput()) {
			// The card field may hold a suggestion's title, which stripLabel drops so only the
			// number is sent.
			new SmsSender(activity, activity).send(SmsSender.request("ct1", sourceAccounts.getSelectedItem().toString(),
					CardNameFormatter.stripLabel(activity.transferToCard.getText().toString()),
					activity.amount.getText().toString()), true, null);
		}
	}
}
