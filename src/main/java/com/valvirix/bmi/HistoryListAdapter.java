package com.valvirix.bmi;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The inbox rows: each kept reply's text and a forward control, which keeps the text as the
 * inbox's trackingCode and lets the user pick the contact to send it to.
 */
class HistoryListAdapter extends ArrayAdapter<String> {

	private final Inbox_Activity activity;

	HistoryListAdapter(Context context, Inbox_Activity activity, int layout, String[] texts) {
		super(context, layout, R.id.text, texts);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		final String text = getItem(position);
		row.findViewById(R.id.forward).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.trackingCode = text;
				activity.startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 1);
			}
		});
		return row;
	}
}
