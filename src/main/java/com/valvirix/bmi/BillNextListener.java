package com.valvirix.bmi;

import android.content.Intent;
import android.view.View;

import com.com.isc.util.CardNameFormatter;

import java.util.Locale;

/**
 * Next on bill payment by card: checks the bill and payment ids, reads the company (the bill id's
 * next-to-last digit) and the amount (the payment id without its last five digits, in thousands of
 * rials) from them, and opens step 2.
 */
class BillNextListener implements View.OnClickListener {

	/** Companies by the bill id's next-to-last digit, 1 to 6. */
	static final int[] COMPANIES = { R.string.bill_water, R.string.bill_electricity, R.string.bill_gas,
			R.string.bill_fixed_phone, R.string.bill_mobile, R.string.bill_municipality };

	private final Card_Bill_Payment activity;
	private final Locale locale;

	BillNextListener(Card_Bill_Payment activity, Locale locale) {
		this.activity = activity;
		this.locale = locale;
	}

	public void onClick(View v) {
		String billId = CardNameFormatter.stripLabel(activity.billIdentityInput.getText().toString());
		String paymentId = CardNameFormatter.normalize(activity.paymentInput.getText().toString());
		int company = billId.length() > 1 ? billId.charAt(billId.length() - 2) - '1' : -1;
		if (!CardNameFormatter.isNumeric(billId) || billId.length() < 6 || billId.length() > 13
				|| company < 0 || company >= COMPANIES.length) {
			CardInputCheck.error(activity, R.string.invalid_bill_id);
		} else if (!CardNameFormatter.isNumeric(paymentId) || paymentId.length() < 6 || paymentId.length() > 13) {
			CardInputCheck.error(activity, R.string.invalid_payment_id);
		} else {
			long price = Long.parseLong(paymentId.substring(0, paymentId.length() - 5)) * 1000;
			Intent step2 = new Intent(activity, Card_Bill_Payment_Step2.class);
			step2.putExtra("langg", locale.getLanguage());
			step2.putExtra("price", String.valueOf(price));
			step2.putExtra("company_name", activity.getString(COMPANIES[company]));
			step2.putExtra("bill_id", billId);
			step2.putExtra("payment_id", paymentId);
			activity.startActivity(step2);
		}
	}
}
