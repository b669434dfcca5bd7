package com.valvirix.bmi;

import android.os.Build;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.com.isc.util.LanguageUtil;

/**
 * Stores the SMS alarm as the checkbox is ticked or cleared. Turning it on asks for the right to
 * post notifications where the system needs it asked.
 */
class AlarmCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final SetAlarm activity;
	private final CheckBox checkbox;

	AlarmCheckListener(SetAlarm activity, CheckBox checkbox) {
		this.activity = activity;
		this.checkbox = checkbox;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		LanguageUtil.setAlarmEnabled(activity, checkbox.isChecked());
		if (isChecked && Build.VERSION.SDK_INT >= 33) {
			activity.requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 1);
		}
	}
}
