package com.valvirix.bmi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Hides the picked contact's name once the mobile number it was picked with is edited. */
class MobileTextWatcher implements TextWatcher {

	private final Transfer_To_Mobile activity;

	MobileTextWatcher(Transfer_To_Mobile activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.ownerResolved) {
			activity.ownerResolved = false;
			activity.findViewById(R.id.mobileOwnerTextView).setVisibility(View.INVISIBLE);
		}
	}
}
