package com.valvirix.bmi;

import android.text.Editable;
import android.widget.EditText;

import com.com.isc.util.AfterTextWatcher;
import com.com.isc.util.CardNameFormatter;

/**
 * Keeps the top-up mobile number in ASCII digits (Persian digits converted) and moves the cursor
 * to the amount once the 11 digits are in.
 */
class MobileNumberWatcher extends AfterTextWatcher {

	private final TopUpChargeActivity activity;
	private final EditText amount;

	MobileNumberWatcher(TopUpChargeActivity activity, EditText mobile, EditText amount) {
		this.activity = activity;
		this.amount = amount;
	}

	public void afterTextChanged(Editable s) {
		if (!activity.ready) {
			return;
		}
		String digits = CardNameFormatter.normalize(s.toString());
		if (!digits.equals(s.toString())) {
			// the replacement calls this watcher again: ready keeps it from running twice
			activity.ready = false;
			s.replace(0, s.length(), digits);
			activity.ready = true;
		}
		if (digits.length() == 11 && !digits.equals(activity.lastValue)) {
			amount.requestFocus();
		}
		activity.lastValue = digits;
	}
}
