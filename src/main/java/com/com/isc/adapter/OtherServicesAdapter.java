package com.com.isc.adapter;

import android.app.Activity;

import com.valvirix.bmi.CurrencyPrice;
import com.valvirix.bmi.Notification_Main;
import com.valvirix.bmi.R;
import com.valvirix.bmi.SetAlarm;

/** The other services menu: currency rates, the SMS alarm and notifications. */
public class OtherServicesAdapter extends MenuAdapter {

	public OtherServicesAdapter(Activity activity) {
		super(activity);
		add(R.string.currencyPrice, CurrencyPrice.class);
		add(R.string.SMS_Alarm, SetAlarm.class);
		add(R.string.notifications, Notification_Main.class);
	}
}
