package com.valvirix.bmi;

import android.view.View;
import android.widget.AdapterView;

/** The inbox filter: a chosen filter lists the kept replies of its types. */
class InboxFilterListener implements AdapterView.OnItemSelectedListener {

	private final Inbox_Activity activity;

	InboxFilterListener(Inbox_Activity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.loadHistory();
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
