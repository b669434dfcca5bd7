package com.valvirix.bmi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** A field of a date filled to its length (year 4, month and day 2) moves the focus on to the next view. */
class NextFieldWatcher implements TextWatcher {

	private final int length;
	private final View next;

	NextFieldWatcher(int length, View next) {
		this.length = length;
		this.next = next;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		if (s.length() == length) {
			next.requestFocus();
		}
	}
}
