/*
 * Stores the SMS alarm setting through LanguageUtil each time the checkbox changes, so the saved
 * value follows every tick and untick.
 */
package com.valvirix.bmi;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.com.isc.util.LanguageUtil;

/**
 * Stores the SMS alarm as the checkbox is ticked or cleared.
 */
class AlarmCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final SetAlarm activity;
	private final CheckBox checkbox;

	AlarmCheckListener(SetAlarm activity, CheckBox checkbox) {
		this.activity = activity;
		this.checkbox = checkbox;
	}

	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// The stored value is the checkbox's own state, not the isChecked argument; the two match
		// when this listener is set on that same checkbox.
		LanguageUtil.setAlarmEnabled(activity, checkbox.isChecked());
	}
}
