/*
 * Collects a transfer from one of the user's stored accounts to another account number and checks
 * the inputs before the send listener acts. onCreate reads the account numbers from AccountStore
 * once and uses the same array for the source spinner and for the destination autocomplete
 * suggestions. validateInput is a chain of checks that stops at the first failure and shows its
 * message in a MessageDialog. The content sits inside a FrameLayout so an overlay can be stacked
 * on it, and onKeyDown removes that overlay on Back before letting the activity close.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.model.Account;
import com.com.isc.util.AccountNumberValidator;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Transfer_to_Account extends BaseActivity {


	Spinner spinner2;
	EditText password, amount, tokenNumber;
	AutoCompleteTextView transferToAccount;
	/**
	 * Assigned in onCreate, which also builds a separate local AccountStore to read the accounts.
	 */
	AccountStore accountRepository;
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	private RelativeLayout contentLayout;


	/**
	 * True while overlayLayout is attached to rootLayout; onKeyDown resets it.
	 */
	boolean overlayShown = false;

	/**
	 * Validates the inputs and shows an error dialog for the first problem found.
	 */
	final boolean validateInput() {

		// The fill-all-fields message appears only when all four fields are empty; if any one is
		// filled, the checks below run in order.
		if (password.getText().length() == 0
				&& tokenNumber.getText().length() == 0
				&& amount.getText().length() == 0
				&& transferToAccount.getText().length() == 0) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.fill_all_fields));
			md.prepare();
			md.show();
			return false;

		} else if (password.getText().length() < 4) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.passlenghtfa));
			md.prepare();
			md.show();
			return false;

		} else if (transferToAccount.getText().length() < 13) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.dest_account_number_must_be_13_chars));
			md.prepare();
			md.show();
			return false;
		} else if (!AccountNumberValidator.isValid(transferToAccount.getText()
				.toString(), true)) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.invalidAccountNumber));
			md.prepare();
			md.show();
			return false;
		} else if (amount.getText().length() < 1) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.insert_amount));
			md.prepare();
			md.show();
			return false;
		} else if (amount.getText().toString().matches("0+")) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.enteredAmountCantBeZero));
			md.prepare();
			md.show();
			return false;
		} else if (transferToAccount.getText().toString()
				.equals(spinner2.getSelectedItem().toString())) {
			MessageDialog md = new MessageDialog(Transfer_to_Account.this,
					getString(R.string.error),
					getString(R.string.desnumber_account));
			md.prepare();
			md.show();
			return false;
		} else {
			return true;
		}
	}
	private void setupActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		// Sets one menu entry, Inbox, with a matching icon and an Intent to Inbox_Activity; the
		// three arrays line up by index.
		int[] actionImages = new int[] { R.drawable.message2 };
		actionBar.setMenuItems(new String[] {getString(R.string.inbox) }, actionImages, contentLayout);
		actionBar.setIntents(new Intent[] {new Intent(this, Inbox_Activity.class) });
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setHeaderText(getString(R.string.transfer_to_account));
	}
	private void setupHelpButton() {
		ImageView helpButton = (ImageView) findViewById(R.id.help_icon);
		helpButton.setOnClickListener(new AccountHelpListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		accountRepository = new AccountStore(getApplicationContext());
		
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_transfer_to_account,rootLayout, false);
		rootLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		
		AccountStore accountRepository = new AccountStore(getApplicationContext());
		ArrayList<Account> accounts = accountRepository.getAccounts();
		// Copies each account's number into an array sized to the list, so an empty store gives an
		// empty spinner and no suggestions.
		String[] accountNumbers = new String[accounts.size()];
		int i = 0;
		for (Account account : accounts) {
			accountNumbers[i] = account.getAccountNumber();
			i++;
		}
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountNumbers);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);

		setupActionBar();
		setupHelpButton();
		password = (EditText) findViewById(R.id.editText1);
		amount = (EditText) findViewById(R.id.editText);
		tokenNumber = (EditText) findViewById(R.id.editText2);

		transferToAccount = (AutoCompleteTextView) findViewById(R.id.autocompleteitem);

		// Hides the second-field caption and token input when that feature is off; validateInput
		// uses the token field only in its all-empty check.
		if (!AppInfo.isSecondFieldEnabled()) {
			TextView textView = (TextView) findViewById(R.id.textView2);
			textView.setVisibility(View.GONE);
			tokenNumber.setVisibility(View.GONE);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, accountNumbers);
		transferToAccount.setAdapter(adapter);
		// Suggestions from the user's own account numbers appear after a single typed character.
		transferToAccount.setThreshold(1);

		Button send = (Button) findViewById(R.id.btnSend);
		send.setOnClickListener(new AccountSendListener(this));
	}

	/**
	 * With the overlay shown, Back removes it and returns without calling super, so the activity
	 * stays; otherwise Back gets default handling.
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
