package com.valvirix.bmi;

import android.content.Intent;
import android.view.View;

import com.com.isc.util.AccountStore;

/**
 * Login of LoginActivity: the right password clears the failed-attempt count and opens home; a
 * wrong one shows the error and counts, and the third wrong one blocks the app.
 */
class LoginClickListener implements View.OnClickListener {

	private final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		AccountStore store = AccountStore.getInstance(activity);
		if (activity.checkLogin(activity.passwordInput.getText().toString(), activity)) {
			store.setAttemptCount(0);
			activity.startActivity(new Intent(activity, Main_Activity.class));
			activity.finish();
			return;
		}
		int attempts = store.getAttemptCount() + 1;
		store.setAttemptCount(attempts);
		if (attempts >= 3) {
			activity.startActivity(new Intent(activity, App_Block_Activity.class));
			activity.finish();
		} else {
			activity.passwordInput.setText("");
			activity.errorView.setText(R.string.wrong_password);
		}
	}
}
