package com.valvirix.bmi;

import android.view.KeyEvent;
import android.view.View;

/** Delete in the empty day field goes back to the month field. */
class ChequeDateDayKeyListener implements View.OnKeyListener {

	private final ChequeDate activity;

	ChequeDateDayKeyListener(ChequeDate activity) {
		this.activity = activity;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
				&& activity.dayInput.getText().length() == 0) {
			activity.monthInput.requestFocus();
		}
		return false;
	}
}
