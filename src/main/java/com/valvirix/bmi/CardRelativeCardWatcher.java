package com.valvirix.bmi;

import android.text.Editable;

import com.com.isc.util.AfterTextWatcher;
import com.com.isc.util.CardNameFormatter;

/** Watches the card field of the related-account screen: a complete card number moves the cursor to the password. */
class CardRelativeCardWatcher extends AfterTextWatcher {

	private final CardRelativeAccount activity;

	CardRelativeCardWatcher(CardRelativeAccount activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		if (CardNameFormatter.normalize(s.toString()).length() == 16) {
			activity.findViewById(R.id.editText_Password).requestFocus();
		}
	}
}
