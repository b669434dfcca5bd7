package com.valvirix.bmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Registered by buy credits by date while it is shown: the bank's reply closes its progressDialog. */
class CreditsDateReceiver extends BroadcastReceiver {

	private final BuyCreditsByDate activity;

	CreditsDateReceiver(BuyCreditsByDate activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
