package com.valvirix.bmi;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.util.AccountStore;
import com.com.isc.util.CardNameFormatter;

/** Checks the account service forms share; each failure shows its error in a dialog. */
final class AccountForm {

	/** Shows the error and returns false. */
	static boolean error(Activity activity, int message) {
		MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.error), activity.getString(message));
		dialog.prepare();
		dialog.show();
		return false;
	}

	/**
	 * The number of the saved account at the spinner's position (the spinners list the accounts
	 * in store order), or null after an error when none is saved.
	 */
	static String account(Activity activity, Spinner spinner) {
		if (spinner.getSelectedItemPosition() < 0) {
			error(activity, R.string.no_account_saved);
			return null;
		}
		return AccountStore.getInstance(activity).getAccounts().get(spinner.getSelectedItemPosition()).getAccountNumber();
	}

	/** A password of at least four characters. */
	static boolean password(Activity activity, TextView field) {
		int length = field.getText().length();
		return length == 0 ? error(activity, R.string.insertpassfa)
				: length < 4 ? error(activity, R.string.passlenghtfa) : true;
	}

	/** A filled-in field's text. */
	static boolean filled(Activity activity, String text) {
		return text.length() > 0 || error(activity, R.string.fill_all_fields);
	}

	/** An amount: filled in, and not starting with zero. */
	static boolean amount(Activity activity, String amount) {
		return amount.length() == 0 ? error(activity, R.string.enterPrice)
				: amount.startsWith("0") ? error(activity, R.string.enteredAmountCantBeZero2) : true;
	}

	/** The field's number, without a suggestion's " : title" and in ASCII digits. */
	static String number(TextView field) {
		return CardNameFormatter.stripLabel(field.getText().toString());
	}
}
