package com.valvirix.bmi;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

/** Closes the keyboard once the day, the last part of the date, has two digits. */
class ChequeDateDayWatcher implements TextWatcher {

	private final ChequeDate activity;

	ChequeDateDayWatcher(ChequeDate activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		if (s.length() == 2) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.dayInput.getWindowToken(), 0);
		}
	}
}
