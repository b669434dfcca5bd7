package com.valvirix.bmi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Asks a barcode scanner app for a bill's barcode; the result (extra "BARCODE", request code 11)
 * comes back to the screen's onActivityResult, which splits it into bill and payment ids.
 */
public class BarcodeClickListener implements View.OnClickListener {

	static final String ACTION_SCAN = "com.valvirix.bmi.SCAN_BARCODE";

	private final Activity activity;

	public BarcodeClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(ACTION_SCAN), 11);
	}
}
