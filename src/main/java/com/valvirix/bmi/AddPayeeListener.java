package com.valvirix.bmi;

import android.app.ListActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.isc.adapter.PayeeAdapter;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountNumberValidator;
import com.com.isc.util.AccountStore;
import com.com.isc.util.BillIdUtil;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.IbanUtil;

/**
 * Add on a payee list: the first tap shows the hidden form; the next checks the number as the
 * list's kind of number, saves the payee and hides the form again.
 */
class AddPayeeListener implements View.OnClickListener {

	private final ListActivity activity;
	private final LinearLayout form;

	AddPayeeListener(ListActivity activity, LinearLayout form) {
		this.activity = activity;
		this.form = form;
	}

	/** The error text for a number that is not of the given kind, 0 for a good one. */
	static int check(BillType type, String number) {
		boolean digits = CardNameFormatter.isNumeric(number);
		switch (type) {
		case ACCOUNT:
			return AccountNumberValidator.isValid(number, true) ? 0 : R.string.invalidAccountNumber;
		case CARD:
			return digits && number.length() == 16 ? 0 : R.string.card_number_must_be_16_chars;
		case SHEBA:
			return IbanUtil.isValidIban(number) ? 0 : R.string.iban_id_format_is_invalid;
		case GHABZ:
			return BillIdUtil.isValidBillId(number) ? 0 : R.string.invalid_bill_id;
		default:
			return digits ? 0 : R.string.invalid_payee_number;
		}
	}

	public void onClick(View v) {
		if (form.getVisibility() != View.VISIBLE) {
			form.setVisibility(View.VISIBLE);
			return;
		}
		TextView number = (TextView) form.findViewById(R.id.payee_number);
		TextView title = (TextView) form.findViewById(R.id.payee_title);
		PayeeAdapter payees = (PayeeAdapter) activity.getListAdapter();
		String n = CardNameFormatter.normalize(number.getText().toString()).toUpperCase();
		int error = check(payees.type, n);
		if (error != 0) {
			MessageDialog.error(activity, error);
			return;
		}
		// Sheba numbers are kept as their 24 digits, as the Paya screen takes them
		AccountStore.getInstance(activity).addBill(new Bill(n.replaceFirst("^IR", ""), title.getText().toString().trim(), payees.type));
		number.setText("");
		title.setText("");
		form.setVisibility(View.GONE);
		payees.notifyDataSetChanged();
	}
}
