package com.com.isc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A spinner's list of plain strings, each row shown in the given text layout. */
public class StringSpinnerAdapter extends ArrayAdapter<String> {

	public StringSpinnerAdapter(Context context, int layout, String[] items) {
		super(context, layout, items);
	}
}
