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
		String account = AccountForm.account(activity, accounts);
		String sheba = AccountForm.number(activity.shebaInput);
		String loan = AccountForm.number(loanNumber);
		String price = AccountForm.number(amount);
		String pinText = pin.getText().toString();
		String tokenText = token.getText().toString();
		if (account == null || !AccountForm.filled(activity, loan) || !AccountForm.amount(activity, price)) {
			return;
		}
		int error = !IbanUtil.isValidIban(sheba) ? R.string.iban_id_format_is_invalid
				: pinText.length() == 0 && tokenText.length() == 0 ? R.string.fillOneOfPinFields
				: pinText.length() > 0 && tokenText.length() > 0 ? R.string.fillOnlyOneOfPinFields
				: tokenText.length() > 0 && tokenText.length() < 6 ? R.string.tokenPinLengthErr
				: pinText.length() > 0 && pinText.length() < 4 ? R.string.passlenghtfa : 0;
		if (error != 0) {
			AccountForm.error(activity, error);
			return;
		}
		new SmsSender(activity, activity).send(SmsSender.request("fip", account, sheba, loan, price, pinText, tokenText), true, null);
	}
}
