package com.valvirix.bmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Registered by buy credits by date for its life: the bank's bcd reply closes its progressDialog. */
class CreditsDateReceiver extends BroadcastReceiver {

	private final BuyCreditsByDate activity;

	CreditsDateReceiver(BuyCreditsByDate activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("bcd".equals(intent.getStringExtra("code")) && activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
