package com.valvirix.bmi;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/** Delete in an empty field of a date (month, day) moves the cursor back to the field before it. */
class PreviousFieldKeyListener implements View.OnKeyListener {

	private final View previous;

	PreviousFieldKeyListener(View previous) {
		this.previous = previous;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
				&& ((TextView) v).getText().length() == 0) {
			previous.requestFocus();
			return true;
		}
		return false;
	}
}
