package com.com.isc.sms;

import android.app.Activity;
import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.widget.Toast;

import com.com.isc.app.AppInfo;
import com.valvirix.bmi.R;

/** Sends a text by SMS: a request to the bank's number, or a forwarded text to a given number. */
public class SmsSender {

	private final Context context;

	public SmsSender(Context context, Activity activity) {
		this.context = context;
	}

	/** A request as the bank reads it: the service code, then its fields, joined by '*'. */
	public static String request(String... fields) {
		return TextUtils.join("*", fields);
	}

	public void send(String text, boolean toBank, String number) {
		String destination = toBank ? AppInfo.bankNumber : number;
		SmsManager manager = SmsManager.getDefault();
		if (SmsMessage.calculateLength(text, false)[0] == 1) {
			manager.sendTextMessage(destination, null, text, null, null);
		} else {
			manager.sendMultipartTextMessage(destination, null, manager.divideMessage(text), null, null);
		}
		if (toBank) {
			Toast.makeText(context, R.string.request_sent, Toast.LENGTH_SHORT).show();
		}
	}
}
