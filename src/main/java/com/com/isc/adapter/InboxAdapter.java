package com.com.isc.adapter;

import android.app.Activity;

import com.valvirix.bmi.Account_Balance;
import com.valvirix.bmi.Account_Cash_Flow;
import com.valvirix.bmi.R;

/** The account services menu. */
public class InboxAdapter extends MenuAdapter {

	public InboxAdapter(Activity activity) {
		super(activity);
		add(R.string.account_balance, Account_Balance.class);
		add(R.string.account_cash_flow, Account_Cash_Flow.class);
	}
}
