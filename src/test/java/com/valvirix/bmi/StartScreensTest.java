/*
 * Robolectric tests that drive the app's start screens through the shared Ui helpers: first run,
 * password creation, login lockout, the home menu, the about screen and the inbox. Each test
 * starts its first screen with Ui.start and follows the app with Ui.next or Ui.nextScreen, which
 * take the started activities in order. Ui.store() shows what a screen saved, and Ui.reply
 * delivers bank replies as incoming SMS.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Spinner;

import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;
import com.security.PinEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	@Before
	public void english() {
		// Runs before each test; the asserts compare against English texts such as "Password is
		// incorrect.", so they depend on the language set here.
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	@Test
	public void firstRunStoresPinLanguageThemeAndSim() throws Exception {
		// Reading the subscriber id needs this permission; the id set next must come back
		// unchanged in the "subscriber" setting.
		shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(Ui.app().getSystemService(TelephonyManager.class)).setSubscriberId("432111234567890");
		PauseActivity pause = Ui.start(PauseActivity.class);
		Ui.next(AppCreatePassword.class);
		// With no password yet, PauseActivity opens AppCreatePassword and has stored a
		// 64-character pin setting rather than raw digits.
		assertEquals(64, Ui.store().getSetting("pin", null).length());
		assertEquals("fa", LanguageUtil.getLanguage(Ui.app()));
		assertEquals(R.style.Theme_standard_medium, ThemeUtil.getThemeId(Ui.app()));
		assertEquals("432111234567890", Ui.store().getSetting("subscriber", null));
		// The stored setting then equals PinEncoder.encode of the 8-character pin returned here,
		// so only the encoded form is kept.
		String pin = pause.generatePin();
		assertEquals(8, pin.length());
		assertEquals(PinEncoder.encode(pin), Ui.store().getSetting("pin", null));
	}

	@Test
	public void createPasswordRefusesBadEntriesAndOpensHome() {
		AppCreatePassword screen = Ui.start(AppCreatePassword.class);
		int[] fields = { R.id.new_password2, R.id.new_password_repeat2 };
		// Cases and messages pair by index: both empty gives fill_all_fields, "123" is too short,
		// and 1234 against 1235 mismatch; none of them registers.
		Ui.rejects(screen, R.id.btn, fields, new String[][] { { "", "" }, { "123", "123" }, { "1234", "1235" } },
				R.string.fill_all_fields, R.string.passlenghtfa, R.string.new_passwords_mismatch);
		assertFalse(Ui.store().isRegistered());
		// Once registered, PauseActivity opens LoginActivity instead of AppCreatePassword.
		Ui.submit(screen, R.id.btn, fields, "1234", "1234");
		Ui.next(Main_Activity.class);
		assertTrue(Ui.store().isRegistered());
		Ui.start(PauseActivity.class);
		Ui.next(LoginActivity.class);
	}

	@Test
	public void loginCountsWrongPasswordsAndBlocksOnTheThird() {
		Ui.store().savePassword("1234");
		LoginActivity login = Ui.start(LoginActivity.class);
		Ui.type(login, R.id.password, "9999");
		Ui.click(login, R.id.btn);
		// A wrong password shows its error in a text view on the screen, not in a dialog.
		assertEquals("Password is incorrect.", Ui.text(login, R.id.error_textview2));
		Ui.type(login, R.id.password, "1234");
		Ui.click(login, R.id.btn);
		Ui.next(Main_Activity.class);
		// A correct login resets the wrong-attempt count, so the three wrong entries below count
		// from zero.
		assertEquals(0, Ui.store().getAttemptCount());
		for (int i = 0; i < 3; i++) {
			Ui.type(login, R.id.password, "0000");
			Ui.click(login, R.id.btn);
		}
		assertEquals(3, Ui.store().getAttemptCount());
		Ui.next(App_Block_Activity.class);
		Ui.start(PauseActivity.class);
		// The block outlives the login screen: a fresh PauseActivity opens App_Block_Activity
		// again.
		assertEquals("Error", Ui.header(Ui.next(App_Block_Activity.class).findViewById(R.id.view)));
	}

	@Test
	public void homeMenuOpensItsScreensAndBackAsksBeforeLeaving() {
		Main_Activity home = Ui.start(Main_Activity.class);
		assertEquals(5, Ui.store().getCards().size());
		String[] items = { "Inbox", "Check for Updates", "About" };
		// Menu texts and screens pair by index; nextScreen consumes each started activity so each
		// loop step reads its own.
		Class<?>[] screens = { Inbox_Activity.class, Account_Main.class, AboutActivity.class };
		for (int i = 0; i < items.length; i++) {
			Ui.menu(home, items[i]);
			assertEquals(screens[i].getSimpleName(), Ui.nextScreen());
		}
		home.onBackPressed();
		assertEquals("Exit: Do you want to exit?", Ui.dialog());
		// Back only asks; home finishes after the dialog's positive button is pressed.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutShowsNameVersionAndDate() {
		AboutActivity about = Ui.start(AboutActivity.class);
		String[] expected = { "SMS Bank", "Version  1.0", "Release Date  2026/12/16" };
		int[] ids = { R.id.name, R.id.version, R.id.releaseDate };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], Ui.text(about, ids[i]));
		}
	}

	@Test
	public void inboxFiltersRepliesAndForwardsOne() {
		String[] replies = { "bal*0*0101234567890*1,250,000", "trn*0*0101234567890*-50,000", "tn2*0*123456", "sca*0*98765" };
		for (String reply : replies) {
			Ui.reply(reply);
		}
		Inbox_Activity inbox = Ui.start(Inbox_Activity.class);
		assertEquals(4, inbox.getListAdapter().getCount());
		Spinner filter = inbox.findViewById(R.id.my_spinner);
		for (int i = 0; i < replies.length; i++) {
			filter.setSelection(i + 1);
			Ui.idle();
			// Spinner position i + 1 narrows the list to reply i alone; idle lets the filter run
			// before the rows are read.
			assertEquals("[" + replies[i] + "]", Ui.rows(inbox.getListAdapter()).toString());
		}
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		// After the loop the filter shows only the last reply, so row 0 forwards "sca*0*98765".
		inbox.getListAdapter().getView(0, null, inbox.getListView()).findViewById(R.id.forward).performClick();
		Intent pick = shadowOf(inbox).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(inbox).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		// The contact's "0912 345-6789" is sent with space and dash removed.
		assertEquals("09123456789: sca*0*98765", Ui.sms());
	}

	/** The contacts the forward picks from: one phone row. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Every query gets this one row; MatrixCursor.addRow throws unless the screen's projection
		 * has exactly two columns.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { "0912 345-6789", 2 });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
