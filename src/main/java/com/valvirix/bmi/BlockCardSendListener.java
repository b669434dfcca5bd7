/*
 * Step 1 of blocking a lost card checks the chosen account, its password and the card PIN, then
 * sends lc1 with the account, password and PIN.
 */
package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/** Send on the lost card screen: asks the bank for the chosen account's cards (step 1). */
class BlockCardSendListener implements View.OnClickListener {

	private final BlockCardByAccount activity;

	BlockCardSendListener(BlockCardByAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = AccountForm.account(activity, activity.accountSpinner);
		// A null account or a failed password check ends the click without sending anything.
		if (account == null || !AccountForm.password(activity, activity.passwordField)) {
			return;
		}
		// The raw text length is compared, so three characters are rejected and four or more pass.
		if (activity.pinField.getText().length() < 4) {
			MessageDialog.error(activity, R.string.cardFirstPinLengthErr);
			return;
		}
		new SmsSender(activity, activity).send(SmsSender.request("lc1", account,
				activity.passwordField.getText().toString(), activity.pinField.getText().toString()), true, null);
	}
}
