/*
 * Launches the app the way the launcher would and prints every screen it reaches, each one brought
 * up by follow. follow takes the last recorded activity start, builds that activity with its
 * intent, and prints its class, its action-bar header and any open dialog message. The walk
 * creates app password 1234 and prints the home rows. It then opens the update screen from the
 * home menu and adds an account there. Finally it opens the first home row and that screen's first
 * row, sends a balance request and feeds the bank's reply.
 */
package com.valvirix.bmi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.com.isc.util.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app from its launcher as
 * Android would, walks a new user's first steps and prints each screen it reaches, then one round
 * trip with the bank's stand-in: a balance request and the bank's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Depth-first search for the first ActionBar in the view tree. With no action bar it returns
	 * null, and follow prints no header.
	 */
	static ActionBar bar(View view) {
		if (view instanceof ActionBar) {
			return (ActionBar) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ActionBar bar = bar(((ViewGroup) view).getChildAt(i));
				if (bar != null) {
					return bar;
				}
			}
		}
		return null;
	}

	/** Starts the screen the app asked for last and prints it. */
	static Activity follow() throws Exception {
		// Robolectric removes the start it returns, so the next follow call reaches a different
		// screen.
		Intent intent = shadowOf(Ui.app()).getNextStartedActivity();
		// The activity class is loaded by name from the intent's component, and the activity is
		// built with the intent itself, so that its extras reach it.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ActionBar bar = bar(screen.getWindow().getDecorView());
		System.out.println("screen: " + screen.getClass().getSimpleName()
				+ (bar == null ? "" : " \"" + Ui.header(bar) + "\""));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only the latest dialog is reported, and only while showing. Newlines become " / " to
		// keep the message on one printed line.
		if (dialog != null && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			System.out.println("  dialog: " + (message == null ? "" : message.getText().toString().replace("\n", " / ")));
		}
		return screen;
	}

	@Test
	public void start() throws Exception {
		shadowOf(Ui.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(Ui.app().getPackageName());
		// The launcher activity is resolved from the app's manifest rather than named here.
		// NEW_TASK is needed because the start comes from the application context, not from an
		// activity.
		ResolveInfo info = Ui.app().getPackageManager().resolveActivity(launcher, 0);
		Ui.app().startActivity(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		// The first call prints the launched screen. The second prints the screen it started,
		// where the app password is created.
		follow();
		Activity screen = follow();
		Ui.type(screen, R.id.new_password2, "1234");
		Ui.type(screen, R.id.new_password_repeat2, "1234");
		Ui.click(screen, R.id.btn);
		Activity home = follow();
		// Each visible text of the home list's rows is printed.
		for (String row : Ui.rows(Ui.list(home))) {
			System.out.println("  row: " + row);
		}
		// The update menu item opens the screen where an account is added, after which its account
		// list count is printed.
		Ui.menu(home, home.getString(R.string.checkForUpdate));
		screen = follow();
		Ui.click(screen, R.id.viewkhare);
		Ui.type(screen, R.id.editText1, "0101234567890");
		Ui.type(screen, R.id.editText2, "1234");
		Ui.click(screen, R.id.addAccount);
		System.out.println("  account added: "
				+ ((ListView) screen.findViewById(R.id.accountList)).getCount());
		// The first home row, then that screen's first row, lead to the balance form, where
		// password 1234 is sent.
		Ui.row(Ui.list(home), 0);
		screen = follow();
		Ui.row(Ui.list(screen), 0);
		screen = follow();
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.click(screen, R.id.btnSend);
		System.out.println("  SMS sent: " + Ui.sms());
		Ui.reply("bal*0*0101234567890*1,250,000");
		System.out.println("  bank replied: bal*0*0101234567890*1,250,000");
		// The reply makes the app start a further screen, which this last follow prints.
		follow();
	}
}
