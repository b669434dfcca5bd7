package com.valvirix.bmi;

import android.content.Intent;
import android.view.View;

/**
 * Submit of AppCreatePassword: refuses an empty, short (under 4 characters) or mismatched
 * password with a dialog; stores a good one and opens the home screen.
 */
class CreatePasswordSubmitListener implements View.OnClickListener {

	private final AppCreatePassword activity;

	CreatePasswordSubmitListener(AppCreatePassword activity) {
		this.activity = activity;
	}

	/** The app password's rules: the error text for a new password typed twice, 0 when it is good. */
	static int check(String password, String repeat) {
		if (password.length() == 0 || repeat.length() == 0) {
			return R.string.fill_all_fields;
		} else if (password.length() < 4) {
			return R.string.passlenghtfa;
		} else if (!password.equals(repeat)) {
			return R.string.new_passwords_mismatch;
		}
		return 0;
	}

	public void onClick(View v) {
		String password = activity.newPasswordField.getText().toString();
		int error = check(password, activity.repeatPasswordField.getText().toString());
		if (error != 0) {
			MessageDialog.error(activity, error);
			return;
		}
		activity.savePassword(password);
		activity.startActivity(new Intent(activity, Main_Activity.class));
		activity.finish();
	}
}
