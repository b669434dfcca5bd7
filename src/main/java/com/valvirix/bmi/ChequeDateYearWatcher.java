package com.valvirix.bmi;

import android.text.Editable;
import android.text.TextWatcher;

/** Moves on to the month field once the year has its four digits. */
class ChequeDateYearWatcher implements TextWatcher {

	private final ChequeDate activity;

	ChequeDateYearWatcher(ChequeDate activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		if (s.length() == 4) {
			activity.monthInput.requestFocus();
		}
	}
}
