package com.valvirix.bmi;

import android.app.Activity;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.util.CardNameFormatter;

/** The checks the card services make before sending: a 16-digit card of this bank and the second password. */
class CardInputCheck {

	/**
	 * The card number typed or picked (a suggestion's title dropped), or null after showing the
	 * first check that fails.
	 */
	static String card(Activity activity, String typed, String pin2) {
		String card = CardNameFormatter.stripLabel(typed);
		if (!CardNameFormatter.isNumeric(card) || card.length() != 16) {
			MessageDialog.error(activity, R.string.card_number_must_be_16_chars);
		} else if (!card.startsWith(AppInfo.cardPrefix)) {
			MessageDialog.error(activity, R.string.card_does_not_belong_to_this_bank);
		} else if (pin2.length() < 5) {
			MessageDialog.error(activity, R.string.fill_pin2);
		} else {
			return card;
		}
		return null;
	}

	/** The second password as the bank reads it: Persian digits written as ASCII. */
	static String pin2(TextView field) {
		return CardNameFormatter.normalize(field.getText().toString());
	}
}
