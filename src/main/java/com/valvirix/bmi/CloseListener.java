package com.valvirix.bmi;

import android.app.Activity;
import android.view.View;

/** Closes its screen: cancel on a confirmation or on card-to-card step 2, OK on a failed reply. */
public class CloseListener implements View.OnClickListener {

	private final Activity activity;

	public CloseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
