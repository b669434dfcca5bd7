package com.valvirix.view;

import android.text.Editable;
import android.text.TextWatcher;

/** Moves on to the expiry month once the two-digit year is typed. */
class YearTextWatcher implements TextWatcher {

	private final CardtoCardTransferStep2 activity;

	YearTextWatcher(CardtoCardTransferStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 2 && activity.yearInput.hasFocus())
			activity.monthInput.requestFocus();
	}
}
