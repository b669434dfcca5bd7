package com.valvirix.bmi;

import android.view.View;

/** An operator on SIM charge by card (0 Irancel, 1 MCI, 2 Rightel, 3 Taliya): picks it and lists its amounts. */
class CardSimOperatorListener implements View.OnClickListener {

	private final CardSimCredit activity;
	private final int operator;

	CardSimOperatorListener(CardSimCredit activity, int operator) {
		this.activity = activity;
		this.operator = operator;
	}

	public void onClick(View v) {
		activity.selectedOperator = operator;
		activity.setupAmounts();
	}
}
