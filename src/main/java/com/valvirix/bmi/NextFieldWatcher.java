package com.valvirix.bmi;

import android.text.Editable;
import android.view.View;

import com.com.isc.util.AfterTextWatcher;

/** A field of a date filled to its length (year 4, month and day 2) moves the focus on to the next view. */
class NextFieldWatcher extends AfterTextWatcher {

	private final int length;
	private final View next;

	NextFieldWatcher(int length, View next) {
		this.length = length;
		this.next = next;
	}

	public void afterTextChanged(Editable s) {
		if (s.length() == length) {
			next.requestFocus();
		}
	}
}
