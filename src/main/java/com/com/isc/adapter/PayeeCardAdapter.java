/*
 * Saved payees of the CARD kind; PayeeAdapter does all listing and removal.
 */
package com.com.isc.adapter;

import android.app.Activity;

import com.com.isc.model.BillType;

/** The saved payee cards. */
public class PayeeCardAdapter extends PayeeAdapter {

	public PayeeCardAdapter(Activity activity) {
		super(activity, BillType.CARD);
	}
}
