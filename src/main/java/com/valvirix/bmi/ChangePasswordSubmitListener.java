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
		int error = CreatePasswordSubmitListener.check(password, repeat);
		if (old.length() == 0) {
			error = R.string.fill_all_fields;
		} else if (error != R.string.fill_all_fields && !activity.isPasswordExists(old, activity.context)) {
			error = R.string.wrong_app_password;
		}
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
