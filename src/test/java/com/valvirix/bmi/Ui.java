package com.valvirix.bmi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TextView;


import com.com.isc.app.AppInfo;
import com.valvirix.bank.BankSmsCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSmsManager;

/** What the screen tests share: start a screen, type, click, read the SMS, deliver a reply. */
public class Ui {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts a test's first screen: no SMS is sent yet (the phone's SmsManager outlives a test). */
	public static <T extends Activity> T start(Class<T> screen) {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		return start(new Intent(app(), screen), screen);
	}

	public static <T extends Activity> T start(Intent intent, Class<T> screen) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen the app started last, started in its turn (null when none). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Class<T> screen) {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
		}
		return start(intent, screen);
	}

	public static String nextScreen() {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Title and message of the dialog shown last. */
	public static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null) {
			return null;
		}
		TextView title = d.findViewById(android.R.id.title);
		TextView message = d.findViewById(android.R.id.message);
		return (title == null ? "" : title.getText() + ": ") + (message == null ? "" : message.getText());
	}

	/** Text of the SMS sent last, as "to: text" (null when none). */
	public static String sms() {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		ShadowSmsManager.TextSmsParams p = sms.getLastSentTextMessageParams();
		return p == null ? null : p.getDestinationAddress() + ": " + p.getText();
	}

	/** Pauses the screen, as the screen a reply opens covers it on a phone. */
	public static void cover(Activity screen) {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
	}

	/** The bank's reply, delivered as the phone would. */
	public static void reply(String text) {
		BankSmsCenter.deliver(app(), AppInfo.bankNumber, text);
		idle();
	}
}
