package com.valvirix.bmi;

import android.text.Editable;
import android.text.TextWatcher;

/** Moves on to the day field once the month has two digits. */
class ChequeDateMonthWatcher implements TextWatcher {

	private final ChequeDate activity;

	ChequeDateMonthWatcher(ChequeDate activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		if (s.length() == 2) {
			activity.dayInput.requestFocus();
		}
	}
}
