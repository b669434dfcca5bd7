package com.com.isc.adapter;

import android.app.Activity;

import com.valvirix.bmi.R;
import com.valvirix.bmi.Transfer_Paya;
import com.valvirix.bmi.Transfer_To_Mobile;
import com.valvirix.bmi.Transfer_to_Account;
import com.valvirix.bmi.Transfer_to_Card;
import com.valvirix.bmi.Transfer_to_Others;

/** The account services menu. */
public class InboxAdapter extends MenuAdapter {

	public InboxAdapter(Activity activity) {
		super(activity);
		add(R.string.transfer_to_account, Transfer_to_Account.class);
		add(R.string.transfer_to_others, Transfer_to_Others.class);
		add(R.string.transfer_to_card, Transfer_to_Card.class);
		add(R.string.transfer_paya, Transfer_Paya.class);
		add(R.string.transfer_to_mobile_step1, Transfer_To_Mobile.class);
	}
}
