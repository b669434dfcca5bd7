package com.valvirix.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Moves on to the settlement id, where it is shown, once the two-digit month is typed. */
class MonthTextWatcher implements TextWatcher {

	private final CardtoCardTransferStep2 activity;

	MonthTextWatcher(CardtoCardTransferStep2 activity) {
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
		if (s.length() == 2 && activity.monthInput.hasFocus() && activity.settlementIdInput.getVisibility() == View.VISIBLE)
			activity.settlementIdInput.requestFocus();
	}
}
