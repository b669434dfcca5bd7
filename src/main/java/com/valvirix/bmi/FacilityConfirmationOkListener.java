package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/**
 * OK on the installment confirmation: pays the entered amount (step 2) with the bank's reference
 * from step 1 and closes the screen.
 */
class FacilityConfirmationOkListener implements View.OnClickListener {

	private final Facility_InstallmentInsideBankConfirmation activity;

	FacilityConfirmationOkListener(Facility_InstallmentInsideBankConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String amount = AccountForm.number(activity.amount);
		if (activity.submitting || !AccountForm.amount(activity, amount) || !AccountForm.password(activity, activity.password)) {
			return;
		}
		activity.submitting = true;
		new SmsSender(activity, activity).send(SmsSender.request("fb2", activity.reference, activity.tashilatNumber,
				amount, activity.password.getText().toString()), true, null);
		activity.finish();
	}
}
