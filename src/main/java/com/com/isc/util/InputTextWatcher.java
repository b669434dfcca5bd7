package com.com.isc.util;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps a payment id field as the bank reads it: normalized as {@link CardNameFormatter#normalize}
 * does (ASCII digits, no spaces or '-'), and in {@link TextInputMode#DIGIT} mode digits only.
 */
public class InputTextWatcher extends AfterTextWatcher {

	private final TextInputMode mode;

	public InputTextWatcher(TextInputMode mode, EditText field) {
		this.mode = mode;
	}

	public InputTextWatcher(EditText field) {
		this(TextInputMode.TEXT, field);
	}

	@Override
	public void afterTextChanged(Editable s) {
		String kept = CardNameFormatter.normalize(s.toString());
		if (mode == TextInputMode.DIGIT)
			kept = kept.replaceAll("[^0-9]", "");
		if (!kept.equals(s.toString()))
			s.replace(0, s.length(), kept);
	}
}
