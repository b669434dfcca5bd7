/*
 * Builds the settings menu and handles the rows that act in place instead of opening a screen.
 * Rows added with a null target are caught by their text in onRowClick. Other rows fall through to
 * MenuAdapter, which starts their screen. Changing the language or resetting stores new values,
 * then recreates the activity so they take effect.
 */
package com.com.isc.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.com.isc.app.AppInfo;
import com.com.isc.util.AccountStore;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;
import com.valvirix.bmi.AppChangePassword;
import com.valvirix.bmi.AppCreatePassword;
import com.valvirix.bmi.MessageDialog;
import com.valvirix.bmi.PayeeAccounts;
import com.valvirix.bmi.PayeeCards;
import com.valvirix.bmi.PayeeGhabz;
import com.valvirix.bmi.PayeeShaba;
import com.valvirix.bmi.PayeeTashilat;
import com.valvirix.bmi.R;
import com.valvirix.bmi.SettingActivity;
import com.valvirix.bmi.ThemeChanger;

/**
 * The settings menu. Language, reset and clear inbox act in place; the other rows open their
 * screen (the theme picker with the theme in use as "old_theme").
 */
public class SettingsAdapter extends MenuAdapter {

	public SettingsAdapter(Activity activity) {
		super(activity);
		// Null target: onRowClick catches this text, so MenuAdapter never builds an intent for it.
		// Reset and clear inbox work the same way.
		add(R.string.language, null);
		add(R.string.smsCenter, SettingActivity.class);
		add(R.string.resetSetting, null);
		add(R.string.clearInbox, null);
		add(R.string.theme, ThemeChanger.class);
		// The password row is chosen once, when the adapter is built. After a password is created,
		// the create row stays until the menu is built again.
		if (AccountStore.getInstance(activity).hasPassword()) {
			add(R.string.changepassword2, AppChangePassword.class);
		} else {
			add(R.string.password, AppCreatePassword.class);
		}
		add(R.string.remove_payee_accounts, PayeeAccounts.class);
		add(R.string.remove_payee_cards, PayeeCards.class);
		add(R.string.remove_payee_shaba, PayeeShaba.class);
		add(R.string.remove_payee_ghabz, PayeeGhabz.class);
		add(R.string.remove_payee_tashilat, PayeeTashilat.class);
	}

	@Override
	protected void onRowClick(int position) {
		// Rows are matched by their string resource id, not by position, so the order of the add
		// calls doesn't matter here.
		switch (texts.get(position)) {
		case R.string.language:
			new AlertDialog.Builder(activity).setTitle(R.string.language)
					.setItems(new CharSequence[] { activity.getString(R.string.lang_fa), activity.getString(R.string.lang_en) },
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// The first dialog item stores language 1 and the second
									// stores 2, since which is zero-based.
									LanguageUtil.setLanguage(activity, which + 1);
									applyAtOnce();
								}
							})
					.show();
			break;
		case R.string.resetSetting:
			// Reset stores language 1 (what the first dialog item stores), channel 1 and the
			// default theme id.
			LanguageUtil.setLanguage(activity, 1);
			LanguageUtil.setChannel(activity, 1);
			ThemeUtil.setThemeId(activity, AppInfo.getDefaultTheme());
			applyAtOnce();
			break;
		case R.string.clearInbox:
			MessageDialog ask = new MessageDialog(activity, activity.getString(R.string.clearInbox),
					activity.getString(R.string.clear_inbox_confirm));
			// History is cleared only when the dialog's confirm is tapped.
			ask.setOnConfirmListener(new View.OnClickListener() {
				public void onClick(View v) {
					AccountStore.getInstance(activity).clearHistory();
				}
			});
			ask.show();
			break;
		case R.string.theme:
			// Theme is handled here rather than by the default case so the current theme id goes
			// along as old_theme.
			activity.startActivity(new Intent(activity, ThemeChanger.class).putExtra("old_theme",
					ThemeUtil.getThemeId(activity)));
			break;
		default:
			super.onRowClick(position);
		}
	}

	/** Shows the menu again in the stored language and theme. */
	void applyAtOnce() {
		// The locale is applied before recreate so the rebuilt activity loads its strings in the
		// stored language.
		LanguageUtil.applyLocale(activity);
		activity.recreate();
	}
}
