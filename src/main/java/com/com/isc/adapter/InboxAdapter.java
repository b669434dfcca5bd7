package com.com.isc.adapter;

import android.app.Activity;

/** The account services menu. */
public class InboxAdapter extends MenuAdapter {

	public InboxAdapter(Activity activity) {
		super(activity);
	}
}
