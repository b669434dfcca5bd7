package com.valvirix.view;

import android.app.Activity;
import android.view.View;

/** Closes the card-to-card step without sending it. */
class CancelClickListener implements View.OnClickListener {

	private final Activity activity;

	CancelClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
