package com.com.isc.data;

import android.content.Context;

import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountStore;

import java.util.ArrayList;

/** Saved payees of one kind, read from the app's database. */
public class BillRepository {

	public static ArrayList<Bill> getBills(Context context, BillType type) {
		return AccountStore.getInstance(context).getBills(type);
	}
}
