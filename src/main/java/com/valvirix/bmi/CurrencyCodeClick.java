package com.valvirix.bmi;

import android.view.View;

/** A tap on the currency code selects it, so the next letters typed replace it. */
class CurrencyCodeClick implements View.OnClickListener {

	private final CurrencyPrice activity;

	CurrencyCodeClick(CurrencyPrice activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.currencyCodeInput.selectAll();
	}
}
