package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.app.AppInfo;
import com.com.isc.data.CardStore;
import com.com.isc.data.CityStore;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	AccountStore store;

	@Before
	public void english() {
		LanguageUtil.setLanguage(Ui.app(), 2);
		store = AccountStore.getInstance(Ui.app());
	}

	/** Taps the row with the given text. */
	static void tap(ListAdapter rows, int text) {
		for (int i = 0; i < rows.getCount(); i++) {
			if (Ui.app().getString(text).equals(rows.getItem(i))) {
				rows.getView(i, null, null).performClick();
				Ui.idle();
				return;
			}
		}
		throw new AssertionError("no row " + Ui.app().getString(text));
	}

	static ListAdapter rows(Activity menu) {
		return ((ListView) menu.findViewById(R.id.list)).getAdapter();
	}

	static Intent theme(int old) {
		return new Intent(Ui.app(), ThemeChanger.class).putExtra("old_theme", old);
	}

	@Test
	public void homeRowAndMenuOpenTheScreens() {
		CardStore.createDefaults(Ui.app());
		Setting_Main menu = Ui.start(Setting_Main.class);
		tap(new MainListAdapter(menu), R.string.settings);
		assertEquals("Setting_Main", Ui.nextScreen());
		int[] texts = { R.string.smsCenter, R.string.password, R.string.remove_payee_accounts, R.string.remove_payee_cards,
				R.string.remove_payee_shaba, R.string.remove_payee_ghabz, R.string.remove_payee_tashilat };
		String[] screens = { "SettingActivity", "AppCreatePassword", "PayeeAccounts", "PayeeCards", "PayeeShaba", "PayeeGhabz",
				"PayeeTashilat" };
		for (int i = 0; i < texts.length; i++) {
			tap(rows(menu), texts[i]);
			assertEquals(screens[i], Ui.nextScreen());
		}
		ThemeUtil.setThemeId(menu, R.style.Theme_blue_small);
		tap(rows(menu), R.string.theme);
		Intent picker = shadowOf(Ui.app()).getNextStartedActivity();
		assertEquals(R.style.Theme_blue_small, picker.getIntExtra("old_theme", 0));
		store.savePassword("1234");
		tap(rows(Ui.start(Setting_Main.class)), R.string.changepassword2);
		assertEquals("AppChangePassword", Ui.nextScreen());
	}

	@Test
	public void citiesAreSeededOnce() {
		Ui.start(Setting_Main.class);
		Ui.start(Setting_Main.class);
		assertEquals(12, CityStore.getCities(Ui.app()).size());
	}

	@Test
	public void languageChoiceShowsAtOnce() {
		ActivityController<Setting_Main> menu = Robolectric.buildActivity(Setting_Main.class).setup();
		tap(rows(menu.get()), R.string.language);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Ui.idle();
		assertEquals("fa", LanguageUtil.getLanguage(Ui.app()));
		assertEquals("تنظیمات", ((ActionBar) menu.get().findViewById(R.id.actionBar)).getHeaderText());
	}

	@Test
	public void resetRestoresTheDefaults() {
		LanguageUtil.setChannel(Ui.app(), 2);
		ThemeUtil.setThemeId(Ui.app(), R.style.Theme_dey_Large);
		tap(rows(Ui.start(Setting_Main.class)), R.string.resetSetting);
		assertEquals("fa", LanguageUtil.getLanguage(Ui.app()));
		assertEquals(1, LanguageUtil.getChannel(Ui.app()));
		assertEquals(AppInfo.getDefaultTheme(), ThemeUtil.getThemeId(Ui.app()));
	}

	@Test
	public void clearInboxAsksFirst() {
		store.addHistory("bal", "bal*0*1000");
		Setting_Main menu = Ui.start(Setting_Main.class);
		tap(rows(menu), R.string.clearInbox);
		assertEquals("Clear Inbox: Delete every message in the inbox?", Ui.dialog());
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
		assertEquals(1, store.getAllHistory().size());
		tap(rows(menu), R.string.clearInbox);
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals(0, store.getAllHistory().size());
	}

	@Test
	public void channelIsStoredAndShownAgain() {
		SettingActivity screen = Ui.start(SettingActivity.class);
		assertTrue(((RadioButton) screen.findViewById(R.id.sms)).isChecked());
		Ui.click(screen, R.id.gprs);
		Ui.click(screen, R.id.btnSend);
		assertEquals(2, LanguageUtil.getChannel(screen));
		assertTrue(screen.isFinishing());
		assertTrue(((RadioButton) Ui.start(SettingActivity.class).findViewById(R.id.gprs)).isChecked());
	}

	@Test
	public void themePreviewShowsItAndOkKeepsIt() {
		int old = AppInfo.getDefaultTheme();
		ActivityController<ThemeChanger> picker = Robolectric.buildActivity(ThemeChanger.class, theme(old)).setup();
		((Spinner) picker.get().findViewById(R.id.themeSpinner)).setSelection(1);
		((Spinner) picker.get().findViewById(R.id.fontSpinner)).setSelection(2);
		Ui.idle();
		Ui.click(picker.get(), R.id.preview);
		assertEquals(R.style.Theme_blue_large, (int) shadowOf(picker.get()).callGetThemeResId());
		assertEquals(old, ThemeUtil.getThemeId(Ui.app()));
		Ui.click(picker.get(), R.id.okBtn);
		assertEquals(R.style.Theme_blue_large, (int) shadowOf(Ui.start(Setting_Main.class)).callGetThemeResId());
	}

	static String change(AppChangePassword screen, String old, String password, String repeat) {
		Ui.type(screen, R.id.lastPass, old);
		Ui.type(screen, R.id.new_password2, password);
		Ui.type(screen, R.id.new_password_repeat2, repeat);
		Ui.click(screen, R.id.btn);
		return ((TextView) screen.findViewById(R.id.error_textview2)).getText().toString();
	}

	@Test
	public void passwordChangeKeepsTheNewOne() {
		store.savePassword("1234");
		AppChangePassword screen = Ui.start(AppChangePassword.class);
		assertEquals("", change(screen, "1234", "56789", "56789"));
		assertEquals("Change App Password: The app password has been changed.", Ui.dialog());
		assertTrue(screen.isPasswordExists("56789", screen));
		assertFalse(screen.isPasswordExists("1234", screen));
	}

	@Test
	public void passwordRules() {
		store.savePassword("1234");
		AppChangePassword screen = Ui.start(AppChangePassword.class);
		assertEquals("Please fill in all fields.", change(screen, "1234", "", "5678"));
		assertEquals("The current password is wrong.", change(screen, "4321", "5678", "5678"));
		assertEquals("Password must be at least 4 characters.", change(screen, "1234", "567", "567"));
		assertEquals("New passwords do not match.", change(screen, "1234", "5678", "5679"));
		assertTrue(screen.isPasswordExists("1234", screen));
	}

	@Test
	public void helpOverlaysCloseOnBack() {
		Activity[] screens = { Ui.start(Setting_Main.class), Ui.start(SettingActivity.class),
				Ui.start(theme(AppInfo.getDefaultTheme()), ThemeChanger.class), Ui.start(PayeeAccounts.class),
				Ui.start(PayeeCards.class), Ui.start(PayeeShaba.class), Ui.start(PayeeGhabz.class),
				Ui.start(PayeeTashilat.class) };
		int[] texts = { R.string.help_settings, R.string.help_sms_center, R.string.help_theme, R.string.help_payee_accounts,
				R.string.help_payee_cards, R.string.help_payee_shaba, R.string.help_payee_ghabz, R.string.help_payee_tashilat };
		for (int i = 0; i < screens.length; i++) {
			Activity screen = screens[i];
			FrameLayout root = (FrameLayout) screen.getWindow().getDecorView().findViewById(android.R.id.content);
			root = (FrameLayout) root.getChildAt(0);
			Ui.click(screen, R.id.help_icon);
			assertEquals(screen.getString(texts[i]), ((TextView) root.getChildAt(1).findViewById(android.R.id.text1)).getText());
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			Ui.idle();
			assertEquals(screen.getLocalClassName(), 1, root.getChildCount());
			assertFalse(screen.getLocalClassName(), screen.isFinishing());
		}
		AppChangePassword password = Ui.start(AppChangePassword.class);
		Ui.click(password, R.id.help_icon);
		assertTrue(password.popupShowing);
	}
}
