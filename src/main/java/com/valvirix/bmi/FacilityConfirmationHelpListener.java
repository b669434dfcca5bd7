/*
 * A tap lays the installment confirmation's help text over its root layout, keeps the returned
 * overlay in overlayLayout and sets overlayShown on the activity.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of Facility_InstallmentInsideBankConfirmation over it. */
class FacilityConfirmationHelpListener implements View.OnClickListener {

	private final Facility_InstallmentInsideBankConfirmation activity;

	FacilityConfirmationHelpListener(Facility_InstallmentInsideBankConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_facility_confirmation));
		// Set after showHelp returns, so the flag is raised only once the overlay exists.
		activity.overlayShown = true;
	}
}
