package com.com.isc.adapter;

import android.app.Activity;

import com.com.isc.model.BillType;

/** The saved payee Sheba numbers. */
public class PayeeShabaAdapter extends PayeeAdapter {

	public PayeeShabaAdapter(Activity activity) {
		super(activity, BillType.SHEBA);
	}
}
