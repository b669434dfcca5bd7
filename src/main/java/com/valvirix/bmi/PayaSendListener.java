/*
 * Click handler of Transfer_Paya that gathers the form's fields into a tn3 request and sends it
 * through SmsSender.
 */
package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;
import com.com.isc.util.CardNameFormatter;

/** Sends the Paya (Sheba) transfer (tn3) once the form is valid. */
class PayaSendListener implements View.OnClickListener {

	private final Transfer_Paya activity;

	PayaSendListener(Transfer_Paya activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The account spinner is checked first, and validateInput runs only when an account comes
		// back. The tn3 fields follow in order: account, Sheba with its label stripped, amount,
		// description, password, token PIN.
		if (AccountForm.account(activity, activity.accountSpinner) != null && activity.validateInput()) {
			new SmsSender(activity, activity).send(SmsSender.request("tn3", activity.accountSpinner.getSelectedItem().toString(),
					CardNameFormatter.stripLabel(activity.shebaInput.getText().toString()),
					activity.amountEdit.getText().toString(), activity.descriptionEdit.getText().toString(),
					activity.passwordEdit.getText().toString(), activity.tokenPinEdit.getText().toString()), true, null);
		}
	}
}
