package com.valvirix.bmi;

import android.view.View;

import java.util.Locale;

/**
 * Next on the account bill payment: checks the bill and payment ids, works out the company and
 * the amount from them and opens the second step.
 */
class AccountBillNextListener implements View.OnClickListener {

	private final Account_Bill_Payment activity;
	private final Locale locale;

	AccountBillNextListener(Account_Bill_Payment activity, Locale locale) {
		this.activity = activity;
		this.locale = locale;
	}

	@Override
	public void onClick(View v) {
		String billId = AccountForm.number(activity.billIdField);
		String paymentId = AccountForm.number(activity.paymentIdField);
		if (billId.length() == 0 || paymentId.length() == 0) {
			MessageDialog.error(activity, R.string.fill_all_fields);
			return;
		}
		String company = BillNextListener.open(activity, Account_Bill_Payment_Step2.class, locale, billId, paymentId);
		if (company != null) {
			activity.billIdText = billId;
			activity.paymentIdText = paymentId;
			activity.companyNameText = company;
			activity.languageText = locale.getLanguage();
		}
	}
}
