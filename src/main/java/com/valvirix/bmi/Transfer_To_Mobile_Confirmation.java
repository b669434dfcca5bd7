/*
 * Shows a confirmation screen for a transfer to a mobile number and checks the PIN fields before
 * the OK listener continues. onCreate reads the launching Intent's extras, splits the comma-joined
 * destination accounts, masks them into spinner labels, hides the token field when tokens are off,
 * and wires the OK, cancel and help listeners. The transfer values live in static fields, so every
 * instance of this class shares them and they outlast a single screen. prepareConfirmationData
 * packs those values into confirmationDetails. onKeyDown lets Back remove an overlay before it
 * leaves the screen.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Transfer_To_Mobile_Confirmation extends BaseActivity {

	/**
	 * Static fields are written in onCreate from the Intent and read by prepareConfirmationData;
	 * because they are static, a later launch overwrites them for all instances.
	 */
	protected static String serviceCode;
	protected static String sourceAccountNo;
	protected static String destinationMobileNo;
	protected static String amount;
	protected static String accountKey;
	protected static String[] destinationAccountNos;
	protected String[] confirmationDetails;
	/**
	 * True when the destination list holds exactly one account; it is reset on each onCreate that
	 * has extras.
	 */
	static boolean singleAccount;
	/**
	 * Root container built in onCreate; the content is added as its child so overlayLayout can be
	 * stacked above it and later removed by onKeyDown.
	 */
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	Spinner destAccList;
	EditText account_password;
	EditText token_password;
	String transfer_reference;
	private String title;
	/**
	 * Tracks whether overlayLayout is attached to rootLayout; onKeyDown clears it after removing
	 * the overlay.
	 */
	boolean overlayShown = false;

	/**
	 * Validates the inputs and shows an error dialog for the first problem found.
	 */
	final boolean validateInput() {

		// With tokens enabled the user must fill exactly one of the two fields, so both empty or
		// both filled is rejected before any length is checked.
		if (AppInfo.isTokenEnabled()) {
			if (token_password.getText().length() == 0
					&& account_password.getText().length() == 0) {
				MessageDialog md = new MessageDialog(
						Transfer_To_Mobile_Confirmation.this,
						getString(R.string.error),
						getString(R.string.fillOneOfPinFields));
				md.prepare();
				md.show();
				return false;
			}

			if (token_password.getText().length() != 0
					&& account_password.getText().length() != 0) {
				MessageDialog md = new MessageDialog(
						Transfer_To_Mobile_Confirmation.this,
						getString(R.string.error),
						getString(R.string.fillOnlyOneOfPinFields));
				md.prepare();
				md.show();
				return false;

			}

			// A non-empty account PIN needs at least 4 characters; an empty one passes here
			// because the token field is then the filled one.
			if (account_password.getText().length() < 4
					&& account_password.getText().length() != 0) {
				MessageDialog md = new MessageDialog(
						Transfer_To_Mobile_Confirmation.this,
						getString(R.string.error),
						getString(R.string.passlenghtfa));
				md.prepare();
				md.show();
				return false;

			}

			// A non-empty token value needs at least 6 characters, so "12345" is rejected while an
			// empty field passes.
			if (token_password.getText().length() < 6
					&& token_password.getText().length() != 0) {
				MessageDialog md = new MessageDialog(
						Transfer_To_Mobile_Confirmation.this,
						getString(R.string.error),
						getString(R.string.tokenPinLengthErr));
				md.prepare();
				md.show();
				return false;

			}

			return true;

		} else {
			// Without tokens only the account password counts, and an empty field fails because
			// its length 0 is below 4.
			if (account_password.getText().length() < 4) {
				MessageDialog md = new MessageDialog(
						Transfer_To_Mobile_Confirmation.this,
						getString(R.string.error),
						getString(R.string.passlenghtfa));
				md.prepare();
				md.show();
				return false;

			}
			return true;
		}
	}

	private void setupActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setHeaderText(title);
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setOptionState(false);
	}
	private void setupHelpButton() {
		ImageView helpButton = (ImageView) findViewById(R.id.help_icon);
		helpButton.setOnClickListener(new MobileConfirmHelpListener(this));
	}
	/**
	 * Forces serviceCode to "tm2" before building the array, replacing any value taken from the
	 * Intent in onCreate. The array holds, in order: service code, source account, account key,
	 * reference, amount, mobile number and a trailing "-".
	 */
	protected void prepareConfirmationData() {
		serviceCode = "tm2";
		confirmationDetails = new String[] { serviceCode, sourceAccountNo, accountKey,
				transfer_reference, amount, destinationMobileNo, "-" };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		// Inflated with attachToRoot false so the layout params come from rootLayout, then added
		// to it explicitly as its child.
		RelativeLayout contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_fund_transfer_to_mobile_confirmation, rootLayout, false);
		rootLayout.addView(contentLayout,ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		
		final Intent i = getIntent();
		// All view setup below runs only when extras exist; without them the spinner, fields and
		// buttons are left unwired.
		if (i.getExtras() != null) {
			// The destination accounts arrive as one string split on commas, so "a,b" gives two
			// entries and a string with no comma gives one.
			destinationAccountNos = CardNameFormatter
					.splitAccountNumbers(
							i.getStringExtra("destinationAccountNo"),
							new String[] { "," });

			destinationMobileNo = i.getStringExtra("destinationMobileNo");
			amount = i.getStringExtra("amount");
			accountKey = i.getStringExtra("accountKey");

			title = i.getStringExtra("title");
			String m = i.getStringExtra("message");
			String m2 = i.getStringExtra("messageSecondPart");

			destAccList = (Spinner) findViewById(R.id.destAccList);
			ArrayList<String> accounts = new ArrayList<String>();
			String accountType = "";
			if (destinationAccountNos.length == 1) {
				singleAccount = true;
				// The single-account label keeps the characters from index 9 on; for a
				// 13-character account that is the last four, shown after nine asterisks.
				accounts.add("*********"
						+ destinationAccountNos[0].substring(9));
			} else {
				singleAccount = false;
				for (int j = 0; j < destinationAccountNos.length; j++) {
					accountType = "";
					// The two-character prefix picks the account-type label; "08" gets a label
					// only when the Ganjineye feature is on, and any other prefix leaves the label
					// empty.
					if (destinationAccountNos[j].startsWith("01")) {
						accountType = getString(R.string.jariAccount);
					} else if (destinationAccountNos[j].startsWith("02")) {
						accountType = getString(R.string.kotahAccount);
					} else if (destinationAccountNos[j].startsWith("03")) {
						accountType = getString(R.string.pasandazAccount);
					} else if (destinationAccountNos[j].startsWith("08")&& AppInfo.isGanjineyeEnabled()) {
						accountType = getString(R.string.ganjineyeSepehrAccount);
					}

					// English puts the mask first and the type last; other languages reverse the
					// order: type, spaces, last four digits, then the asterisks.
					if (LanguageUtil.getLanguage(this).equals("en")) {
						accounts.add("*********"
								+ destinationAccountNos[j].substring(destinationAccountNos[j].length() - 4)
								+ "   " + accountType);
					} else {
						accounts.add(accountType
								+ "   "
								+ destinationAccountNos[j].substring(destinationAccountNos[j].length() - 4)
								+ "*********");
					}
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, accounts);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			destAccList.setAdapter(adapter);
			
			account_password = (EditText) findViewById(R.id.account_password);
			token_password = (EditText) findViewById(R.id.editText);

			// Hides the token caption and field when tokens are disabled, which matches the
			// non-token branch of validateInput.
			if (!AppInfo.isTokenEnabled()) {
				TextView textView = (TextView) findViewById(R.id.textView);
				textView.setVisibility(View.GONE);
				token_password.setVisibility(View.GONE);
			}

			
			
			TextView message = (TextView) findViewById(R.id.message);
			Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new CloseListener(this));

			Button btn_ok = (Button) findViewById(R.id.btn_ok);
			message.setText(m);
			TextView message2 = (TextView) findViewById(R.id.messagePart2);
			message2.setText(m2);
			btn_ok.setOnClickListener(new MobileConfirmOkListener(this));

		}

		setupActionBar();
		setupHelpButton();
		// Runs whether or not extras were present, so serviceCode takes the Intent's value, or
		// null when that extra is absent.
		serviceCode = i.getStringExtra("serviceCode");
	}

	/**
	 * Back removes the overlay without calling super, so the activity stays open; when no overlay
	 * is shown Back behaves as usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the overlay first when it is shown
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (overlayShown) {
				rootLayout.removeView(overlayLayout);
				overlayShown = false;
				return false;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

}
