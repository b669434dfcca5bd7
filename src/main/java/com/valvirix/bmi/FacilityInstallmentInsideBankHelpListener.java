/*
 * A tap lays the inside-bank installment help text over the activity's root layout, keeps the
 * returned overlay in overlayLayout and marks overlayShown true.
 */
package com.valvirix.bmi;

import android.view.View;

/** Shows the help of FacilityInstallmentInsideBank over it. */
class FacilityInstallmentInsideBankHelpListener implements View.OnClickListener {

	private final FacilityInstallmentInsideBank activity;

	FacilityInstallmentInsideBankHelpListener(FacilityInstallmentInsideBank activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout = BaseActivity.showHelp(activity.rootLayout, activity.getString(R.string.help_facility_installment_inside_bank));
		// Set after the overlay exists, never before showHelp returns.
		activity.overlayShown = true;
	}
}
