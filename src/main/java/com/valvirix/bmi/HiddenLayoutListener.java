package com.valvirix.bmi;

import android.view.View;
import android.widget.LinearLayout;

import com.com.isc.util.AccountStore;

/**
 * Account_Main's add panel: a tap on the opener shows or hides it; its add button saves the
 * account once validateInput passes, then reloads the list.
 */
class HiddenLayoutListener implements View.OnClickListener {

	private final Account_Main activity;
	private final LinearLayout panel;

	HiddenLayoutListener(Account_Main activity, LinearLayout panel) {
		this.activity = activity;
		this.panel = panel;
		panel.findViewById(R.id.addAccount).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() != R.id.addAccount) {
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (activity.validateInput()) {
			String number = activity.accountNumberField.getText().toString();
			AccountStore.getInstance(activity).addAccount(number, number);
			activity.accountNumberField.setText("");
			activity.passwordField.setText("");
			panel.setVisibility(View.GONE);
			activity.loadAccounts();
		}
	}
}
