package com.valvirix.bmi;

import android.content.Intent;
import android.view.View;

import com.com.isc.util.BillIdUtil;

import java.util.Locale;

/**
 * Next on the account bill payment: checks the bill and payment ids, works out the company and
 * the amount from them and opens the second step.
 */
class BillNextListener2 implements View.OnClickListener {

	private final Account_Bill_Payment activity;
	private final Locale locale;

	BillNextListener2(Account_Bill_Payment activity, Locale locale) {
		this.activity = activity;
		this.locale = locale;
	}

	@Override
	public void onClick(View v) {
		String billId = AccountForm.number(activity.billIdField);
		String paymentId = AccountForm.number(activity.paymentIdField);
		if (billId.length() == 0 || paymentId.length() == 0) {
			MessageDialog.error(activity, R.string.fill_all_fields);
		} else if (!BillIdUtil.isValidBillId(billId)) {
			MessageDialog.error(activity, R.string.invalid_bill_id);
		} else if (!BillIdUtil.isValidPaymentId(billId, paymentId)) {
			MessageDialog.error(activity, R.string.invalid_payment_id);
		} else {
			activity.billIdText = billId;
			activity.paymentIdText = paymentId;
			activity.companyNameText = activity.getResources().getStringArray(R.array.bill_companies)[BillIdUtil.company(billId) - 1];
			activity.languageText = locale.getLanguage();
			activity.startActivity(new Intent(activity, Account_Bill_Payment_Step2.class)
					.putExtra("langg", activity.languageText).putExtra("price", BillIdUtil.amount(paymentId))
					.putExtra("company_name", activity.companyNameText).putExtra("bill_id", billId)
					.putExtra("payment_id", paymentId));
		}
	}
}
