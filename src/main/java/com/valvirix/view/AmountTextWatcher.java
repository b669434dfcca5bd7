package com.valvirix.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.com.isc.util.AmountFormatter;
import com.com.isc.util.CardNameFormatter;

/** Groups the amount being typed by thousands: 1250000 shows as 1,250,000. */
class AmountTextWatcher implements TextWatcher {

	AmountTextWatcher(QRCodeRequestMoneyTransferActivity activity) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String grouped = AmountFormatter.format(CardNameFormatter.normalize(s.toString()).replace(",", ""));
		if (!grouped.equals(s.toString()))
			s.replace(0, s.length(), grouped);
	}
}
