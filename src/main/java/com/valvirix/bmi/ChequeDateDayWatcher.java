package com.valvirix.bmi;

import android.content.Context;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

import com.com.isc.util.AfterTextWatcher;

/** Closes the keyboard once the day, the last part of the date, has two digits. */
class ChequeDateDayWatcher extends AfterTextWatcher {

	private final ChequeDate activity;

	ChequeDateDayWatcher(ChequeDate activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		if (s.length() == 2) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.dayInput.getWindowToken(), 0);
		}
	}
}
