package com.valvirix.bank;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the bank's SMS center: delivers a given reply text from the bank's number as the
 * phone would, an SMS_RECEIVED broadcast carrying SMS-DELIVER PDUs (UCS-2, 67 characters each).
 * It answers nothing by itself; the caller says what the bank replies.
 */
public class BankSmsCenter {

	public static void deliver(Context context, String from, String text) {
		int parts = Math.max(1, (text.length() + 66) / 67);
		Object[] pdus = new Object[parts];
		for (int i = 0; i < parts; i++) {
			pdus[i] = pdu(from, text.substring(i * 67, Math.min(text.length(), (i + 1) * 67)));
		}
		Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		intent.putExtra("pdus", pdus);
		intent.putExtra("format", "3gpp");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	static byte[] pdu(String from, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00); // no SMSC address
		out.write(0x04); // SMS-DELIVER, no more messages to send
		boolean international = from.startsWith("+");
		String number = international ? from.substring(1) : from;
		out.write(number.length());
		out.write(international ? 0x91 : 0x81); // international (read back behind '+'), or the number as written
		String digits = number.length() % 2 == 0 ? number : number + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0x00); // protocol identifier
		out.write(0x08); // UCS-2
		byte[] time = { 0x62, 0x21, 0x61, 0x21, 0x00, 0x00, 0x00 }; // 26-12-16 12:00:00 UTC
		out.write(time, 0, time.length);
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		out.write(body.length);
		out.write(body, 0, body.length);
		return out.toByteArray();
	}
}
