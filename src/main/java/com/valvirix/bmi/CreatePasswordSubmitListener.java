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

	public void onClick(View v) {
		String password = activity.newPasswordField.getText().toString();
		String repeat = activity.repeatPasswordField.getText().toString();
		int error = 0;
		if (password.length() == 0 || repeat.length() == 0) {
			error = R.string.fill_all_fields;
		} else if (password.length() < 4) {
			error = R.string.passlenghtfa;
		} else if (!password.equals(repeat)) {
			error = R.string.new_passwords_mismatch;
		}
		if (error != 0) {
			MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.error), activity.getString(error));
			dialog.prepare();
			dialog.show();
			return;
		}
		activity.savePassword(password);
		activity.startActivity(new Intent(activity, Main_Activity.class));
		activity.finish();
	}
}
