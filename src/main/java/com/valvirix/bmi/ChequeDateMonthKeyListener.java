package com.valvirix.bmi;

import android.view.KeyEvent;
import android.view.View;

/** Delete in the empty month field goes back to the year field. */
class ChequeDateMonthKeyListener implements View.OnKeyListener {

	private final ChequeDate activity;

	ChequeDateMonthKeyListener(ChequeDate activity) {
		this.activity = activity;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
				&& activity.monthInput.getText().length() == 0) {
			activity.yearInput.requestFocus();
		}
		return false;
	}
}
