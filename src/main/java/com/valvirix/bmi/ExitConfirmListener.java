package com.valvirix.bmi;

import android.app.Activity;
import android.view.View;

/** OK of the home screen's exit question: leaves the app. */
class ExitConfirmListener implements View.OnClickListener {

	private final Activity activity;

	ExitConfirmListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
