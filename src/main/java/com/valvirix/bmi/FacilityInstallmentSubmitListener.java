/*
 * Reads every field first, then checks them in a fixed order and stops at the first failure, so
 * only one message appears per tap. Only when all checks pass is a single fip request sent.
 */
package com.valvirix.bmi;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.com.isc.sms.SmsSender;
import com.com.isc.util.IbanUtil;

/**
 * Submit on the loan installment screen: pays an installment of a loan at another bank (its
 * Sheba and loan number) from the chosen account, with either the PIN or the token.
 */
class FacilityInstallmentSubmitListener implements View.OnClickListener {

	private final Facility_Installment activity;
	private final EditText amount, pin, token, loanNumber;
	private final Spinner accounts;

	FacilityInstallmentSubmitListener(Facility_Installment activity, EditText amount, EditText pin,
			Spinner accounts, EditText token, EditText loanNumber) {
		this.activity = activity;
		this.amount = amount;
		this.pin = pin;
		this.accounts = accounts;
		this.token = token;
		this.loanNumber = loanNumber;
	}

	@Override
	public void onClick(View v) {
		// A null account ends the click at the next check.
		String account = AccountForm.account(activity, accounts);
		String sheba = AccountForm.number(activity.shebaInput);
		String loan = AccountForm.number(loanNumber);
		String price = AccountForm.number(amount);
		String pinText = pin.getText().toString();
		String tokenText = token.getText().toString();
		// These checks return with no dialog from this class; the later ones each show their own
		// error.
		if (account == null || !AccountForm.filled(activity, loan) || !AccountForm.amount(activity, price)) {
			return;
		}
		// The Sheba number is checked only after account, loan number and amount have passed.
		if (!IbanUtil.isValidIban(sheba)) {
			MessageDialog.error(activity, R.string.iban_id_format_is_invalid);
		} else if (pinText.length() == 0 && tokenText.length() == 0) {
			MessageDialog.error(activity, R.string.fillOneOfPinFields);
		} else if (pinText.length() > 0 && tokenText.length() > 0) {
			MessageDialog.error(activity, R.string.fillOnlyOneOfPinFields);
		} else if (tokenText.length() > 0 && tokenText.length() < 6) {
			MessageDialog.error(activity, R.string.tokenPinLengthErr);
		} else if (pinText.length() > 0 && pinText.length() < 4) {
			MessageDialog.error(activity, R.string.passlenghtfa);
		} else {
			// Both texts go into the request; the unused one is empty.
			new SmsSender(activity, activity).send(SmsSender.request("fip", account, sheba, loan, price, pinText, tokenText), true, null);
		}
	}
}
