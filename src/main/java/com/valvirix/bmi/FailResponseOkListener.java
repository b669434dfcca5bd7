package com.valvirix.bmi;

import android.view.View;

/** OK on a failed reply closes its screen. */
class FailResponseOkListener implements View.OnClickListener {

	private final Dialog_Fail_Response activity;

	FailResponseOkListener(Dialog_Fail_Response activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
