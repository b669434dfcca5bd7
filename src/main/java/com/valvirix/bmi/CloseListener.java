package com.valvirix.bmi;

import android.app.Activity;
import android.view.View;

/** Closes its screen: cancel on a confirmation, OK on a failed reply. */
class CloseListener implements View.OnClickListener {

	private final Activity activity;

	CloseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
