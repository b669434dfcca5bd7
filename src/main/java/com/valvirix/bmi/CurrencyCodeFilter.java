package com.valvirix.bmi;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only letters in the currency code, in capitals. A typed code no longer matches the name
 * a preset button showed, so the name is cleared.
 */
class CurrencyCodeFilter implements InputFilter {

	private final CurrencyPrice activity;

	CurrencyCodeFilter(CurrencyPrice activity) {
		this.activity = activity;
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder code = new StringBuilder();
		for (int i = start; i < end; i++) {
			if (Character.isLetter(source.charAt(i))) {
				code.append(Character.toUpperCase(source.charAt(i)));
			}
		}
		if (activity.currencyNameView != null) {
			activity.currencyNameView.setText("");
		}
		return code;
	}
}
