package com.valvirix.bmi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.com.isc.util.CardNameFormatter;

/** Writes Persian digits typed into the card balance password as ASCII digits, as the bank reads them. */
class CardBalancePasswordWatcher implements TextWatcher {

	private final EditText password;

	CardBalancePasswordWatcher(Card_Balance activity, EditText password) {
		this.password = password;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String digits = CardNameFormatter.normalize(s.toString());
		if (!digits.equals(s.toString())) {
			password.setText(digits);
			password.setSelection(digits.length());
		}
	}
}
