/*
 * Collects a date as separate year, month and day fields, checks it, and sends a request through
 * BuyCreditsSendClickListener while a broadcast receiver listens for the SMS reply. onCreate
 * inflates the layout into a FrameLayout wrapper, chains the three fields to one another, and
 * registers the receiver, which onDestroy unregisters. isDateValid is exposed to the listeners,
 * which are given this activity. It shows one error dialog for the first part that fails. Back
 * closes an overlaid panel before it leaves the screen.
 */
package com.valvirix.bmi;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.sms.SmsReceiver;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.regex.Pattern;

import widget.EditText;

public class BuyCreditsByDate extends BaseActivity {

	/**
	 * Matches exactly four digits, a slash, two digits, a slash and two digits. For example,
	 * "1234/05/06" matches and "1234/5/6" does not.
	 */
	static final Pattern DATE_PATTERN = Pattern
			.compile("[0-9]{4}[/][0-9]{2}[/][0-9]{2}");
	EditText yearInput, monthInput, dayInput;
	private ActionBar actionBar;
	private RelativeLayout layout;
	ProgressDialog progressDialog;

	FrameLayout rootLayout;
	LinearLayout panel;
	boolean isVisible = true;
	final Context context = this;
	boolean panelShown = false;

	/**
	 * Checks the year, then the month, then the day, and stops at the first failure with that
	 * part's own dialog. The year needs at least 4 characters and a value from 1350 to 1490
	 * inclusive. The month must be 1 to 12 and the day 1 to 31, with no check of the day against
	 * the month, so 31 passes for any month. Example: year 1400, month 13, day 5 stops at the
	 * month and shows invalid_month.
	 */
	final boolean isDateValid() {
		boolean result = false;
		// This branch is taken when the year and month fields are both empty, whatever the day
		// field holds. Any other input goes on to the year check.
		if (yearInput.getText().length() == 0 && monthInput.getText().length() == 0
				&& yearInput.getText().length() == 0) {
			MessageDialog dlg = new MessageDialog(this,
					getString(R.string.error), getString(R.string.enterDate));
			dlg.prepare();
			dlg.show();
		} else if (yearInput.getText().length() >= 4
				&& Integer.valueOf(yearInput.getText().toString()) >= 1350
				&& Integer.valueOf(yearInput.getText().toString()) <= 1490) {

			if (monthInput.getText().length() >= 1
					&& Integer.valueOf(monthInput.getText().toString()) >= 1
					&& Integer.valueOf(monthInput.getText().toString()) <= 12) {

				if (dayInput.getText().length() >= 1
						&& Integer.valueOf(dayInput.getText().toString()) >= 1
						&& Integer.valueOf(dayInput.getText().toString()) <= 31) {
					result = true;
				} else {
					MessageDialog dlg = new MessageDialog(this,
							getString(R.string.error),
							getString(R.string.invalid_day));
					dlg.prepare();
					dlg.show();
				}

			} else {
				MessageDialog dlg = new MessageDialog(this,
						getString(R.string.error),
						getString(R.string.invalid_month));
				dlg.prepare();
				dlg.show();
			}

		} else {
			MessageDialog dlg = new MessageDialog(this,
					getString(R.string.error), getString(R.string.invalid_year));
			dlg.prepare();
			dlg.show();
		}
		return result;
	}

	private void setupActionBar() {

		actionBar = (ActionBar) findViewById(R.id.actionBar);
		// Icons, menu text and intents are parallel arrays. The single inbox entry at index 0
		// opens Inbox_Activity.
		int[] icons = { R.drawable.message2 };
		String[] menutext = { getString(R.string.inbox) };
		actionBar.setMenuItems(menutext, icons, layout);

		Intent[] intList = { new Intent(this, Inbox_Activity.class) };
		actionBar.setIntents(intList);

		actionBar.setHeaderText(getString(R.string.buyCreditByDate));
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);

	}

	private void setupHelpButton() {
		ImageView helpIcon = ((ImageView) findViewById(R.id.help_icon));

		helpIcon.setOnClickListener(new BuyCreditsHelpClickListener(this));

	}

	/**
	 * Created at field initialisation with this activity, so it already exists when onCreate
	 * registers it.
	 */
	private BroadcastReceiver receiver = new CreditsDateReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));

		super.onCreate(savedInstanceState);

		rootLayout = new FrameLayout(this);
		layout = (RelativeLayout) this.getLayoutInflater().inflate(
				R.layout.activity_buy_credits_by_date, rootLayout, false);
		rootLayout.addView(layout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);

		setupActionBar();
		setupHelpButton();

		Button send = (Button) findViewById(R.id.buttonSend);

		yearInput = (EditText) findViewById(R.id.edtDate1);
		monthInput = (EditText) findViewById(R.id.edtDate2);
		dayInput = (EditText) findViewById(R.id.edtDate3);
		yearInput.setHint(getString(R.string.year));
		monthInput.setHint(getString(R.string.month));
		dayInput.setHint(getString(R.string.day));

		// Each field is linked forward with a length (4 for the year, 2 for the month and day) and
		// backward by a key listener on the following field. The day field's forward target is the
		// send button.
		yearInput.addTextChangedListener(new NextFieldWatcher(4, monthInput));
		monthInput.setOnKeyListener(new PreviousFieldKeyListener(yearInput));
		monthInput.addTextChangedListener(new NextFieldWatcher(2, dayInput));

		dayInput.setOnKeyListener(new PreviousFieldKeyListener(monthInput));
		dayInput.addTextChangedListener(new NextFieldWatcher(2, send));

		AccountStore accountStore = new AccountStore(
				getApplicationContext());
		accountStore.refresh();

		send.setOnClickListener(new BuyCreditsSendClickListener(this));
		// the reply may come while the result screen it opens covers this one
		registerReceiver(receiver, new IntentFilter(SmsReceiver.ACTION_REPLY));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the single registerReceiver call in onCreate, so the receiver stays
		// registered for the whole life of the activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// While a panel is open, back only removes it and the screen stays. Otherwise the base
		// class handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelShown) {
			rootLayout.removeView(panel);
			panelShown = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
