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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.util.AccountStore;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;
import com.security.PinEncoder;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	AccountStore store;

	@Before
	public void english() {
		store = AccountStore.getInstance(Ui.app());
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	/** Opens the action bar's menu and taps the item with the given text. */
	static void menu(Activity screen, int bar, String item) {
		ArrayList<View> found = new ArrayList<View>();
		screen.findViewById(bar).findViewsWithText(found, "menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		found.get(0).performClick();
		found.clear();
		screen.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void firstRunStoresPinLanguageThemeAndSim() throws Exception {
		shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(Ui.app().getSystemService(TelephonyManager.class)).setSubscriberId("432111234567890");
		PauseActivity pause = Ui.start(PauseActivity.class);
		Ui.next(AppCreatePassword.class);
		assertEquals(64, store.getSetting("pin", null).length());
		assertEquals("fa", LanguageUtil.getLanguage(Ui.app()));
		assertEquals(R.style.Theme_standard_medium, ThemeUtil.getThemeId(Ui.app()));
		assertEquals("432111234567890", store.getSetting("subscriber", null));
		String pin = pause.generatePin();
		assertEquals(8, pin.length());
		assertEquals(PinEncoder.encode(pin), store.getSetting("pin", null));
	}

	@Test
	public void createPasswordRefusesBadEntriesAndOpensHome() {
		AppCreatePassword screen = Ui.start(AppCreatePassword.class);
		String[][] bad = { { "", "" }, { "123", "123" }, { "1234", "1235" } };
		String[] errors = { "Please fill in all fields.", "Password must be at least 4 characters.", "New passwords do not match." };
		for (int i = 0; i < bad.length; i++) {
			Ui.type(screen, R.id.new_password2, bad[i][0]);
			Ui.type(screen, R.id.new_password_repeat2, bad[i][1]);
			Ui.click(screen, R.id.btn);
			assertEquals("Error: " + errors[i], Ui.dialog());
		}
		assertFalse(store.isRegistered());
		Ui.type(screen, R.id.new_password2, "1234");
		Ui.type(screen, R.id.new_password_repeat2, "1234");
		Ui.click(screen, R.id.btn);
		Ui.next(Main_Activity.class);
		assertTrue(store.isRegistered());
		Ui.start(PauseActivity.class);
		Ui.next(LoginActivity.class);
	}

	@Test
	public void loginCountsWrongPasswordsAndBlocksOnTheThird() {
		store.savePassword("1234");
		LoginActivity login = Ui.start(LoginActivity.class);
		Ui.type(login, R.id.password, "9999");
		Ui.click(login, R.id.btn);
		assertEquals("Password is incorrect.", ((TextView) login.findViewById(R.id.error_textview2)).getText().toString());
		Ui.type(login, R.id.password, "1234");
		Ui.click(login, R.id.btn);
		Ui.next(Main_Activity.class);
		assertEquals(0, store.getAttemptCount());
		for (int i = 0; i < 3; i++) {
			Ui.type(login, R.id.password, "0000");
			Ui.click(login, R.id.btn);
		}
		assertEquals(3, store.getAttemptCount());
		Ui.next(App_Block_Activity.class);
		Ui.start(PauseActivity.class);
		assertEquals("Error", Ui.next(App_Block_Activity.class).<com.com.isc.util.ActionBar>findViewById(R.id.view).getHeaderText());
	}

	@Test
	public void homeMenuOpensItsScreensAndBackAsksBeforeLeaving() {
		Main_Activity home = Ui.start(Main_Activity.class);
		assertEquals(5, store.getCards().size());
		String[] items = { "Inbox", "Check for Updates", "About" };
		Class<?>[] screens = { Inbox_Activity.class, Account_Main.class, AboutActivity.class };
		for (int i = 0; i < items.length; i++) {
			menu(home, R.id.actionBar, items[i]);
			assertEquals(screens[i].getSimpleName(), Ui.nextScreen());
		}
		home.onBackPressed();
		assertEquals("Exit: Do you want to exit?", Ui.dialog());
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutShowsNameVersionAndDate() {
		AboutActivity about = Ui.start(AboutActivity.class);
		String[] expected = { "SMS Bank", "Version  1.0", "Release Date  2026/12/16" };
		int[] ids = { R.id.name, R.id.version, R.id.releaseDate };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], ((TextView) about.findViewById(ids[i])).getText().toString());
		}
	}

	static ArrayList<String> rows(ListAdapter adapter) {
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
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
			assertEquals("[" + replies[i] + "]", rows(inbox.getListAdapter()).toString());
		}
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		inbox.getListAdapter().getView(0, null, inbox.getListView()).findViewById(R.id.forward).performClick();
		Intent pick = shadowOf(inbox).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(inbox).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		assertEquals("09123456789: sca*0*98765", Ui.sms());
	}

	/** The contacts the forward picks from: one phone row. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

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

	@Test
	public void everyHelpOverlayIsRemovedByBack() {
		Class<?>[] screens = { AppCreatePassword.class, LoginActivity.class, App_Block_Activity.class, Main_Activity.class,
				AboutActivity.class, Inbox_Activity.class, Account_Main.class, Recover_Password_Activity.class,
				TransferAccount.class, CalculateSheba.class, Change_Password.class, UpdateServicesInformation.class };
		for (Class<?> screen : screens) {
			Activity activity = Ui.start(screen.asSubclass(Activity.class));
			ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			Ui.click(activity, R.id.help_icon);
			assertEquals(screen.getSimpleName(), 2, root.getChildCount());
			back(activity);
			assertEquals(screen.getSimpleName(), 1, root.getChildCount());
			assertFalse(screen.getSimpleName(), activity.isFinishing());
		}
	}
}
