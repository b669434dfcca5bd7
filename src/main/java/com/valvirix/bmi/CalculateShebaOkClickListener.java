package com.valvirix.bmi;

import android.view.View;

import com.com.isc.util.IbanUtil;

/** OK of CalculateSheba: shows the Sheba number of the entered account. */
class CalculateShebaOkClickListener implements View.OnClickListener {

	private final CalculateSheba activity;

	CalculateShebaOkClickListener(CalculateSheba activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.isAccountValid()) {
			activity.shebaTextView.setText(IbanUtil.fromAccount(activity.accountField.getText().toString()));
		}
	}
}
