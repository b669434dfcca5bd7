/*
 * A tap lays Facility_Installment's help text over its root layout, storing the returned overlay
 * and the shown flag in the activity's fields.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Facility_Installment over it. */
class FacilityInstallmentHelpListener implements View.OnClickListener {

	private final Facility_Installment activity;

	FacilityInstallmentHelpListener(Facility_Installment activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_facility_installment));
		// Raised only after showHelp has returned.
		activity.overlayShown = true;
	}
}
