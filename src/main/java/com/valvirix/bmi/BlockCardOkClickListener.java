package com.valvirix.bmi;

import android.view.View;

import com.com.isc.sms.SmsSender;

/** OK on the lost card confirmation: blocks the chosen card (step 2) and closes the screen. */
class BlockCardOkClickListener implements View.OnClickListener {

	private final BlockCardConfirmation activity;

	BlockCardOkClickListener(BlockCardConfirmation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isPinValid()) {
			new SmsSender(activity, activity).send(SmsSender.request("lc2",
					(String) activity.cardSpinner.getSelectedItem(), activity.pinField.getText().toString()), true, null);
			activity.finish();
		}
	}
}
