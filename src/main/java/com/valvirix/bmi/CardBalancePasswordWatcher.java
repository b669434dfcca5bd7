package com.valvirix.bmi;

import android.text.Editable;
import android.widget.EditText;

import com.com.isc.util.AfterTextWatcher;
import com.com.isc.util.CardNameFormatter;

/** Writes Persian digits typed into the card balance password as ASCII digits, as the bank reads them. */
class CardBalancePasswordWatcher extends AfterTextWatcher {

	private final EditText password;

	CardBalancePasswordWatcher(Card_Balance activity, EditText password) {
		this.password = password;
	}

	public void afterTextChanged(Editable s) {
		String digits = CardNameFormatter.normalize(s.toString());
		if (!digits.equals(s.toString())) {
			password.setText(digits);
			password.setSelection(digits.length());
		}
	}
}
