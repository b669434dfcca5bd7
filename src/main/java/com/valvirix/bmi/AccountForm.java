package com.valvirix.bmi;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.util.AccountStore;
import com.com.isc.util.CardNameFormatter;

/** Checks the account service forms share; each failure shows its error in a dialog. */
final class AccountForm {

	/**
	 * The number of the saved account at the spinner's position (the spinners list the accounts
	 * in store order), or null after an error when none is saved.
	 */
	static String account(Activity activity, Spinner spinner) {
		if (spinner.getSelectedItemPosition() < 0) {
			MessageDialog.error(activity, R.string.no_account_saved);
			return null;
		}
		return AccountStore.getInstance(activity).getAccounts().get(spinner.getSelectedItemPosition()).getAccountNumber();
	}

	/** The account password's rule: at least four characters. */
	static boolean password(Activity activity, TextView field) {
		if (field.getText().length() == 0) {
			MessageDialog.error(activity, R.string.insertpassfa);
		} else if (field.getText().length() < 4) {
			MessageDialog.error(activity, R.string.passlenghtfa);
		} else {
			return true;
		}
		return false;
	}

	/** A filled-in field's text. */
	static boolean filled(Activity activity, String text) {
		if (text.length() == 0) {
			MessageDialog.error(activity, R.string.fill_all_fields);
			return false;
		}
		return true;
	}

	/** An amount: filled in, and not starting with zero. */
	static boolean amount(Activity activity, String amount) {
		if (amount.length() == 0) {
			MessageDialog.error(activity, R.string.enterPrice);
		} else if (amount.startsWith("0")) {
			MessageDialog.error(activity, R.string.enteredAmountCantBeZero2);
		} else {
			return true;
		}
		return false;
	}

	/** The field's number, without a suggestion's " : title" and in ASCII digits. */
	static String number(TextView field) {
		return CardNameFormatter.stripLabel(field.getText().toString());
	}
}
