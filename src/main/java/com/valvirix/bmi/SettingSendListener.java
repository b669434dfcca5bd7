package com.valvirix.bmi;

import android.view.View;

import com.com.isc.util.LanguageUtil;

/** OK on SettingActivity: stores the chosen channel (1 = SMS, 2 = GPRS) and closes the screen. */
class SettingSendListener implements View.OnClickListener {

	private final SettingActivity activity;

	SettingSendListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		LanguageUtil.setChannel(activity, activity.channelGroup.getCheckedRadioButtonId() == R.id.gprs ? 2 : 1);
		activity.finish();
	}
}
