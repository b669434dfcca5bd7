package com.com.isc.sms;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.com.isc.app.AppInfo;
import com.com.isc.util.AccountStore;
import com.com.isc.util.LanguageUtil;
import com.valvirix.bmi.Account_responce_result;
import com.valvirix.bmi.BlockCardConfirmation;
import com.valvirix.bmi.Dialog_Fail_Response;
import com.valvirix.bmi.Facility_InstallmentInsideBankConfirmation;
import com.valvirix.bmi.R;
import com.valvirix.bmi.TransferToCardConfirmation;
import com.valvirix.bmi.TransferToOthersConfirmation;
import com.valvirix.bmi.Transfer_To_Mobile_Confirmation;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Takes the bank's replies (<code>*<status>*<fields...>): keeps each in history under its code,
 * broadcasts the code to the screens waiting on it, then opens the screen the reply asks for.
 */
public class SmsReceiver extends BroadcastReceiver {

	/** Broadcast after each reply, with the reply's code in the extra "code". */
	public static final String ACTION_REPLY = "com.valvirix.bmi.BANK_REPLY";

	/** Replies a user may forward by SMS: receipts and statements. */
	static final String[] FORWARDABLE = { "bal", "trn", "tn0", "tn2", "tn3", "tn4", "tn5", "ct2", "tm2" };

	@Override
	public void onReceive(Context context, Intent intent) {
		StringBuilder body = new StringBuilder();
		String sender = null;
		for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			sender = message.getOriginatingAddress();
			body.append(message.getMessageBody());
		}
		if (sender != null && sender.matches("((\\+|00)?98)?" + Pattern.quote(AppInfo.bankNumber))) {
			handle(context, body.toString());
		}
	}

	static void handle(Context context, String body) {
		// the process may have started for this SMS: its texts follow the stored language too
		LanguageUtil.applyLocale(context);
		String[] fields = body.split("\\*", -1);
		String code = fields.length > 1 ? fields[0] : "";
		String status = fields.length > 1 ? fields[1] : "";
		String text = fields.length > 2 ? TextUtils.join("\n", Arrays.copyOfRange(fields, 2, fields.length)) : body;
		AccountStore.getInstance(context).addHistory(code, body);

		Intent screen = new Intent(context, Account_responce_result.class);
		boolean failed = false;
		if (status.equals("0")) {
			switch (code) {
			case "lc1": // the account's cards: <title>*<card,card,...>
				screen = new Intent(context, BlockCardConfirmation.class).putExtra("title", fields[2]).putExtra("cardsToBlock", fields[3]);
				break;
			case "fb1": // the installment's six details
				screen = new Intent(context, Facility_InstallmentInsideBankConfirmation.class).putExtra("message", Arrays.copyOfRange(fields, 2, 8));
				break;
			case "tn1":
				screen = confirmation(context, TransferToOthersConfirmation.class, R.string.transfer_to_others, fields,
						"sourceAccountNo", "accountKey", "destinationAccountNo", "amount", "showToken", "message");
				break;
			case "ct1":
				screen = confirmation(context, TransferToCardConfirmation.class, R.string.transfer_to_card, fields,
						"sourceAccountNo", "accountKey", "destinationAccountNo", "destinationCardNo", "amount", "showToken", "message");
				break;
			case "tm1":
				screen = confirmation(context, Transfer_To_Mobile_Confirmation.class, R.string.transfer_to_mobile_step1, fields,
						"accountKey", "destinationAccountNo", "destinationMobileNo", "amount", "message", "messageSecondPart");
				break;
			default:
				boolean forward = Arrays.asList(FORWARDABLE).contains(code);
				screen.putExtra("response_status", true);
				screen.putExtra("sendMessageResponseviaSMS", forward);
				screen.putExtra("show-tick", !forward);
			}
		} else if (status.equals("2") && fields.length > 3) {
			// the bank asks to confirm: OK sends the command of the last field
			screen.putExtra("response_status", true);
			screen.putExtra("has_2_btn", true);
			screen.putExtra("command", fields[fields.length - 1]);
			text = TextUtils.join("\n", Arrays.copyOfRange(fields, 2, fields.length - 1));
		} else if (fields.length > 1) {
			failed = true;
			screen = new Intent(context, Dialog_Fail_Response.class);
		}
		if (!screen.hasExtra("message")) {
			screen.putExtra("message", new String[] { context.getString(failed ? R.string.error : R.string.bank_reply), text });
		}
		if (LanguageUtil.isAlarmEnabled(context)) {
			notify(context, text);
		}
		screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.sendBroadcast(new Intent(ACTION_REPLY).putExtra("code", code).setPackage(context.getPackageName()));
		context.startActivity(screen);
	}

	/** A confirmation screen's intent: its title, the reply's code and its fields under the given names, in order. */
	static Intent confirmation(Context context, Class<?> screen, int title, String[] fields, String... names) {
		Intent intent = new Intent(context, screen).putExtra("title", context.getString(title)).putExtra("serviceCode", fields[0]);
		for (int i = 0; i < names.length && i + 2 < fields.length; i++) {
			intent.putExtra(names[i], fields[i + 2]);
		}
		return intent;
	}

	/** The SMS alarm: a notification showing the reply. */
	@SuppressWarnings("deprecation")
	static void notify(Context context, String text) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(1, new Notification.Builder(context).setSmallIcon(R.drawable.message2).setContentTitle(context.getString(R.string.bank_reply))
				.setContentText(text).setAutoCancel(true).build());
	}
}
