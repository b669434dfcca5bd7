package com.valvirix.bmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Closes the maximum transfer screen's progress dialog when the bank's reply to it comes. */
class MaxMoneyTransferReceiver extends BroadcastReceiver {

	private final MaxMoneyTransfer activity;

	MaxMoneyTransferReceiver(MaxMoneyTransfer activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("mxt".equals(intent.getStringExtra("code")) && activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
