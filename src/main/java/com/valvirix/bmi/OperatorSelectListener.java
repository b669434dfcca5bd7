package com.valvirix.bmi;

import android.view.View;

/** A tap on an operator of the SIM charge screen: selects it and lists its amounts. */
class OperatorSelectListener implements View.OnClickListener {

	private final AccountSimCredit activity;
	/** Row of the charge table: 0 Irancel, 1 MCI, 2 Rightel, 3 Taliya. */
	private final int operator;

	OperatorSelectListener(AccountSimCredit activity, int operator) {
		this.activity = activity;
		this.operator = operator;
	}

	@Override
	public void onClick(View v) {
		activity.selectedOperator = operator;
		activity.populateAmounts();
	}
}
