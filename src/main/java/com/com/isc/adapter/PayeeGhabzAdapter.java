package com.com.isc.adapter;

import android.app.Activity;

import com.com.isc.model.BillType;

/** The saved payee bill ids. */
public class PayeeGhabzAdapter extends PayeeAdapter {

	public PayeeGhabzAdapter(Activity activity) {
		super(activity, BillType.GHABZ);
	}
}
