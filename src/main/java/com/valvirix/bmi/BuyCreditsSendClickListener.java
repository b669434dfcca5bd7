package com.valvirix.bmi;

import android.app.ProgressDialog;
import android.view.View;

import com.com.isc.sms.SmsSender;

import java.util.Locale;

/**
 * Send on buy credits by date: once the date passes the screen's checks, sends bcd*yyyy/mm/dd and
 * shows progressDialog until the bank replies.
 */
class BuyCreditsSendClickListener implements View.OnClickListener {

	private final BuyCreditsByDate activity;

	BuyCreditsSendClickListener(BuyCreditsByDate activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.isDateValid()) {
			return;
		}
		String date = String.format(Locale.US, "%s/%02d/%02d", activity.yearInput.getText(),
				Integer.valueOf(activity.monthInput.getText().toString()), Integer.valueOf(activity.dayInput.getText().toString()));
		if (!BuyCreditsByDate.DATE_PATTERN.matcher(date).matches()) {
			MessageDialog.error(activity, R.string.invalid_year);
			return;
		}
		new SmsSender(activity, activity).send(SmsSender.request("bcd", date), true, null);
		activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.waiting_for_reply));
	}
}
