package com.valvirix.bmi;

import android.view.View;

/**
 * Submit on AppChangePassword: the current password must be the stored one and the new one at
 * least 4 characters, typed twice alike; otherwise the screen's error line says why.
 */
class ChangePasswordSubmitListener implements View.OnClickListener {

	private final AppChangePassword activity;

	ChangePasswordSubmitListener(AppChangePassword activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String old = activity.lastPasswordField.getText().toString();
		String password = activity.newPasswordField.getText().toString();
		String repeat = activity.repeatPasswordField.getText().toString();
		int rule = CreatePasswordSubmitListener.check(password, repeat);
		int error = old.length() == 0 || rule == R.string.fill_all_fields ? R.string.fill_all_fields
				: !activity.isPasswordExists(old, activity.context) ? R.string.wrong_app_password : rule;
		if (error != 0) {
			activity.errorText.setText(error);
			return;
		}
		activity.errorText.setText("");
		activity.savePassword(password);
		MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.changepassword2),
				activity.getString(R.string.app_password_changed));
		dialog.setupButtons(activity);
		dialog.show();
	}
}
