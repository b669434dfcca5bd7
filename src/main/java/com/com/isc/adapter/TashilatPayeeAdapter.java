/*
 * Saved payees of the TASHILAT kind; PayeeAdapter does all listing and removal.
 */
package com.com.isc.adapter;

import android.app.Activity;

import com.com.isc.model.BillType;

/** The saved payee loan numbers. */
public class TashilatPayeeAdapter extends PayeeAdapter {

	public TashilatPayeeAdapter(Activity activity) {
		super(activity, BillType.TASHILAT);
	}
}
