/*
 * Rewrites the field while it is typed so its digits come in dash-separated groups of four.
 */
package com.valvirix.bmi;

import android.content.Context;
import android.text.Editable;

import com.com.isc.util.AfterTextWatcher;
import com.com.isc.util.CardNameFormatter;

/** Writes a card number being typed in groups of four digits: 6037-9912-3456-7890. */
public class CardNumberWatcher extends AfterTextWatcher {

	public CardNumberWatcher(Context context) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = CardNameFormatter.normalize(s.toString());
		if (!CardNameFormatter.isNumeric(digits)) {
			return;
		}
		StringBuilder grouped = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			// Dashes go before the 5th, 9th and 13th digits only: 12 digits become 6037-9912-3456,
			// and digits past the 16th are appended with no dash.
			if (i > 0 && i % 4 == 0 && i < 16) {
				grouped.append('-');
			}
			grouped.append(digits.charAt(i));
		}
		// Replacing only when the text differs keeps the replace, which calls this watcher again,
		// from looping.
		if (!grouped.toString().equals(s.toString())) {
			s.replace(0, s.length(), grouped);
		}
	}
}
