package com.valvirix.bmi;

import android.text.Editable;
import android.view.View;

import com.com.isc.util.AfterTextWatcher;

/** Hides the picked contact's name once the mobile number it was picked with is edited. */
class MobileTextWatcher extends AfterTextWatcher {

	private final Transfer_To_Mobile activity;

	MobileTextWatcher(Transfer_To_Mobile activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.ownerResolved) {
			activity.ownerResolved = false;
			activity.findViewById(R.id.mobileOwnerTextView).setVisibility(View.INVISIBLE);
		}
	}
}
