/*
 * Saved payees of the ACCOUNT kind; PayeeAdapter does all listing and removal.
 */
package com.com.isc.adapter;

import android.app.Activity;

import com.com.isc.model.BillType;

/** The saved payee accounts. */
public class PayeeAccountAdapter extends PayeeAdapter {

	public PayeeAccountAdapter(Activity activity) {
		super(activity, BillType.ACCOUNT);
	}
}
