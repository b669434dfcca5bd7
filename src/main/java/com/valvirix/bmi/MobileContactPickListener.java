package com.valvirix.bmi;

import android.content.Intent;
import android.provider.Contacts;
import android.view.View;

/**
 * Opens the contact picker on phone numbers; the picked row (columns "number" and "name") comes
 * back to the screen's onActivityResult under request code 1.
 */
class MobileContactPickListener implements View.OnClickListener {

	private final Transfer_To_Mobile activity;

	MobileContactPickListener(Transfer_To_Mobile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, Contacts.Phones.CONTENT_URI), 1);
	}
}
