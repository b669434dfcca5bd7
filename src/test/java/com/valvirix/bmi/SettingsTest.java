/*
 * Tests for the settings menu and the screens it opens: channel choice, language, theme picker,
 * reset, inbox clearing and changing the app password. Stored settings are read back through
 * LanguageUtil, ThemeUtil and the Ui store, and screens are restarted to show that a choice
 * persists. Some tests keep an ActivityController so that the same activity can be inspected after
 * a change.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.app.AppInfo;
import com.com.isc.data.CardStore;
import com.com.isc.data.CityStore;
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

	@Before
	public void english() {
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	@Test
	public void homeRowAndMenuOpenTheScreens() {
		CardStore.createDefaults(Ui.app());
		Setting_Main menu = Ui.start(Setting_Main.class);
		Ui.tap(new MainListAdapter(menu), R.string.settings);
		assertEquals("Setting_Main", Ui.nextScreen());
		// Texts and screens are matched by index: each menu row, found by its string, must start
		// the screen at the same position.
		int[] texts = { R.string.smsCenter, R.string.password, R.string.remove_payee_accounts, R.string.remove_payee_cards,
				R.string.remove_payee_shaba, R.string.remove_payee_ghabz, R.string.remove_payee_tashilat };
		String[] screens = { "SettingActivity", "AppCreatePassword", "PayeeAccounts", "PayeeCards", "PayeeShaba", "PayeeGhabz",
				"PayeeTashilat" };
		for (int i = 0; i < texts.length; i++) {
			Ui.tap(Ui.list(menu), texts[i]);
			assertEquals(screens[i], Ui.nextScreen());
		}
		// The current theme is set before the theme row is tapped, so the picker's old_theme extra
		// must carry Theme_blue_small.
		ThemeUtil.setThemeId(menu, R.style.Theme_blue_small);
		Ui.tap(Ui.list(menu), R.string.theme);
		Intent picker = shadowOf(Ui.app()).getNextStartedActivity();
		assertEquals(R.style.Theme_blue_small, picker.getIntExtra("old_theme", 0));
		Ui.store().savePassword("1234");
		// A password is saved and a new Setting_Main is started before the change-password row is
		// tapped, which must then open AppChangePassword.
		Ui.tap(Ui.list(Ui.start(Setting_Main.class)), R.string.changepassword2);
		assertEquals("AppChangePassword", Ui.nextScreen());
	}

	@Test
	public void citiesAreSeededOnce() {
		Ui.start(Setting_Main.class);
		Ui.start(Setting_Main.class);
		// Two starts still leave 12 cities, so a second start adds no duplicate seed.
		assertEquals(12, CityStore.getCities(Ui.app()).size());
	}

	@Test
	public void languageChoiceShowsAtOnce() {
		ActivityController<Setting_Main> menu = Robolectric.buildActivity(Setting_Main.class).setup();
		Ui.tap(Ui.list(menu.get()), R.string.language);
		// Item 0 of the language dialog stores "fa". After the looper runs, the header of the same
		// activity shows the Persian title.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Ui.idle();
		assertEquals("fa", LanguageUtil.getLanguage(Ui.app()));
		assertEquals("تنظیمات", Ui.header(menu.get().findViewById(R.id.actionBar)));
	}

	@Test
	public void resetRestoresTheDefaults() {
		// Channel 2 and a large theme are stored first, so that reset has something to undo: it
		// must bring back language fa, channel 1 and the default theme.
		LanguageUtil.setChannel(Ui.app(), 2);
		ThemeUtil.setThemeId(Ui.app(), R.style.Theme_dey_Large);
		Ui.tap(Ui.list(Ui.start(Setting_Main.class)), R.string.resetSetting);
		assertEquals("fa", LanguageUtil.getLanguage(Ui.app()));
		assertEquals(1, LanguageUtil.getChannel(Ui.app()));
		assertEquals(AppInfo.getDefaultTheme(), ThemeUtil.getThemeId(Ui.app()));
	}

	@Test
	public void clearInboxAsksFirst() {
		Ui.store().addHistory("bal", "bal*0*1000");
		Setting_Main menu = Ui.start(Setting_Main.class);
		Ui.tap(Ui.list(menu), R.string.clearInbox);
		assertEquals("Clear Inbox: Delete every message in the inbox?", Ui.dialog());
		// Button2, the negative button, keeps the single history entry. Button1, the positive
		// button, deletes it.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
		assertEquals(1, Ui.store().getAllHistory().size());
		Ui.tap(Ui.list(menu), R.string.clearInbox);
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals(0, Ui.store().getAllHistory().size());
	}

	@Test
	public void channelIsStoredAndShownAgain() {
		SettingActivity screen = Ui.start(SettingActivity.class);
		// The SMS channel is checked by default. Choosing GPRS stores channel 2 and closes the
		// screen, and a new SettingActivity shows GPRS checked.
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
		ActivityController<ThemeChanger> picker = Robolectric.buildActivity(ThemeChanger.class,
				new Intent(Ui.app(), ThemeChanger.class).putExtra("old_theme", old)).setup();
		// Theme position 1 with font position 2 gives Theme_blue_large. The looper is idled so
		// that the spinner selections take effect before the preview.
		Ui.select(picker.get(), R.id.themeSpinner, 1);
		Ui.select(picker.get(), R.id.fontSpinner, 2);
		Ui.idle();
		Ui.click(picker.get(), R.id.preview);
		// Preview applies the theme only to the picker, and the stored theme stays the old one
		// until OK. After OK, a newly started Setting_Main uses the new theme.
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
		// The error view's text is the result; an empty string means the change was accepted.
		return Ui.text(screen, R.id.error_textview2);
	}

	@Test
	public void passwordChangeKeepsTheNewOne() {
		Ui.store().savePassword("1234");
		AppChangePassword screen = Ui.start(AppChangePassword.class);
		assertEquals("", change(screen, "1234", "56789", "56789"));
		assertEquals("Change App Password: The app password has been changed.", Ui.dialog());
		// After a change the new password is stored and the old one no longer matches.
		assertTrue(screen.isPasswordExists("56789", screen));
		assertFalse(screen.isPasswordExists("1234", screen));
	}

	@Test
	public void passwordRules() {
		Ui.store().savePassword("1234");
		AppChangePassword screen = Ui.start(AppChangePassword.class);
		// The checks run in this order: an empty field, the wrong current password, a new password
		// under four characters, then a mismatched repeat. After all four refusals the stored
		// password is still 1234.
		assertEquals("Please fill in all fields.", change(screen, "1234", "", "5678"));
		assertEquals("The current password is wrong.", change(screen, "4321", "5678", "5678"));
		assertEquals("Password must be at least 4 characters.", change(screen, "1234", "567", "567"));
		assertEquals("New passwords do not match.", change(screen, "1234", "5678", "5679"));
		assertTrue(screen.isPasswordExists("1234", screen));
	}
}
