package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.util.AccountStore;
import com.valvirix.bank.BankSmsCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/** What the screen tests share: start a screen, type, click, read the SMS, deliver a reply. */
public class Ui {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static AccountStore store() {
		return AccountStore.getInstance(app());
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

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	public static void select(Activity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
	}

	/** Presses back as the phone does: key down, then up. */
	public static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Opens the action bar's menu and taps the item with the given text. */
	public static void menu(Activity screen, String item) {
		ArrayList<View> found = new ArrayList<View>();
		screen.findViewById(R.id.actionBar).findViewsWithText(found, "menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		found.get(0).performClick();
		found.clear();
		screen.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** The rows of the screen's list R.id.list. */
	public static ListAdapter list(Activity screen) {
		return ((ListView) screen.findViewById(R.id.list)).getAdapter();
	}

	/** The rows' texts. */
	public static ArrayList<String> rows(ListAdapter rows) {
		ArrayList<String> texts = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			texts.add(String.valueOf(rows.getItem(i)));
		}
		return texts;
	}

	/** Taps row i. */
	public static void row(ListAdapter rows, int i) {
		rows.getView(i, null, null).performClick();
		idle();
	}

	/** Taps the row with the given text. */
	public static void tap(ListAdapter rows, int text) {
		int i = rows(rows).indexOf(app().getString(text));
		if (i < 0) {
			throw new AssertionError("no row " + app().getString(text));
		}
		row(rows, i);
	}

	/** Types the texts into the fields, presses the button and returns the dialog it showed (null: none). */
	public static String submit(Activity screen, int button, int[] fields, String... texts) {
		ShadowDialog.reset();
		for (int i = 0; i < fields.length; i++) {
			type(screen, fields[i], texts[i]);
		}
		click(screen, button);
		return dialog();
	}

	/** Submits each case: each shows its error, and no SMS is sent. */
	public static void rejects(Activity screen, int button, int[] fields, String[][] cases, int... errors) {
		for (int i = 0; i < cases.length; i++) {
			assertEquals(error(screen, errors[i]), submit(screen, button, fields, cases[i]));
		}
		assertNull(sms());
	}

	/** The error dialog's text for a message. */
	public static String error(Context screen, int message) {
		return screen.getString(R.string.error) + ": " + screen.getString(message);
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

	/** The header text of an action bar (its second child, after the back icon). */
	public static String header(View bar) {
		return ((TextView) ((android.view.ViewGroup) bar).getChildAt(1)).getText().toString();
	}

	/** Text of the SMS sent last, as "to: text" (null when none). */
	public static String sms() {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		ShadowSmsManager.TextSmsParams p = sms.getLastSentTextMessageParams();
		return p == null ? null : p.getDestinationAddress() + ": " + p.getText();
	}

	/** The SMS a request makes, as sms() shows it. */
	public static String sent(String request) {
		return AppInfo.bankNumber + ": " + request;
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
