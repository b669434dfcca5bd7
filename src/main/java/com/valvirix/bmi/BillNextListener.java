package com.valvirix.bmi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.com.isc.util.BillIdUtil;
import com.com.isc.util.CardNameFormatter;

import java.util.Locale;

/**
 * Next on bill payment by card: checks the bill and payment ids, reads the company (the bill id's
 * next-to-last digit) and the amount (the payment id without its last five digits, in thousands of
 * rials) from them, and opens step 2.
 */
class BillNextListener implements View.OnClickListener {

	private final Card_Bill_Payment activity;
	private final Locale locale;

	BillNextListener(Card_Bill_Payment activity, Locale locale) {
		this.activity = activity;
		this.locale = locale;
	}

	public void onClick(View v) {
		String billId = CardNameFormatter.stripLabel(activity.billIdentityInput.getText().toString());
		String paymentId = CardNameFormatter.normalize(activity.paymentInput.getText().toString());
		open(activity, Card_Bill_Payment_Step2.class, locale, billId, paymentId);
	}

	/**
	 * Checks the bill and payment ids, each failure in a dialog; with both good, opens the given
	 * step 2 with the language, amount, company and ids, and returns the company's name (else null).
	 */
	static String open(Activity activity, Class<?> step2, Locale locale, String billId, String paymentId) {
		if (!BillIdUtil.isValidBillId(billId)) {
			MessageDialog.error(activity, R.string.invalid_bill_id);
		} else if (!BillIdUtil.isValidPaymentId(billId, paymentId)) {
			MessageDialog.error(activity, R.string.invalid_payment_id);
		} else {
			String company = activity.getResources().getStringArray(R.array.bill_companies)[BillIdUtil.company(billId) - 1];
			activity.startActivity(new Intent(activity, step2).putExtra("langg", locale.getLanguage())
					.putExtra("price", BillIdUtil.amount(paymentId)).putExtra("company_name", company)
					.putExtra("bill_id", billId).putExtra("payment_id", paymentId));
			return company;
		}
		return null;
	}
}
