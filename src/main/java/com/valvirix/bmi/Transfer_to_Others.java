/*
 * Collects a transfer from one of the user's accounts to another person's account number. onCreate
 * fills the source spinner from AccountStore and builds destination suggestions from saved ACCOUNT
 * bills. validateInput normalizes the typed destination, strips a label if present, and then runs
 * its checks in order, showing a MessageDialog for the first failure. The send button is wired to
 * OthersSendListener, and onKeyDown removes a shown overlay on Back.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.com.isc.app.AppInfo;
import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountNumberValidator;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;
import com.com.isc.model.Account;

import java.util.ArrayList;
import java.util.List;

public class Transfer_to_Others extends BaseActivity {

	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	Spinner spinner2;
	AutoCompleteTextView transferToOthers;
	EditText amount;
	boolean overlayShown = false;
	private RelativeLayout contentLayout;

	/**
	 * Validates the inputs and shows an error dialog for the first problem found.
	 */
	final boolean validateInput() {

		// Every check below, the empty test included, uses the normalized and stripped value, not
		// the raw text.
		final String desAccount = CardNameFormatter
				.normalize(transferToOthers.getText().toString());

		String convertedDestAccountNo = "";
		if (CardNameFormatter.hasLabel(desAccount)) {
			convertedDestAccountNo = CardNameFormatter.stripLabel(desAccount);
		} else {
			convertedDestAccountNo = desAccount;
		}

		// Fill-all-fields shows only when both the destination and the amount are empty.
		if (convertedDestAccountNo.length() == 0 && amount.getText().length() == 0) {
			MessageDialog md = new MessageDialog(Transfer_to_Others.this,
					getString(R.string.error),
					getString(R.string.fill_all_fields));
			md.prepare();
			md.show();
			return false;

		} else if (!CardNameFormatter.isNumeric(convertedDestAccountNo)
				|| convertedDestAccountNo.length() != 13) {
			MessageDialog md = new MessageDialog(Transfer_to_Others.this,
					getString(R.string.error),
					getString(R.string.dest_account_number_must_be_13_chars));
			md.prepare();
			md.show();
			return false;

		} else if (!AccountNumberValidator.isValid(convertedDestAccountNo
				.toString(), true)) {
			MessageDialog md = new MessageDialog(Transfer_to_Others.this,
					getString(R.string.error),
					getString(R.string.invalidAccountNumber));
			md.prepare();
			md.show();
			return false;

		} else if (amount.getText().length() < 1) {
			MessageDialog md = new MessageDialog(Transfer_to_Others.this,
					getString(R.string.error),
					getString(R.string.insert_amount));
			md.prepare();
			md.show();
			return false;
		} else if (amount.getText().toString().matches("0+")) {
			MessageDialog md = new MessageDialog(Transfer_to_Others.this,
					getString(R.string.error),
					getString(R.string.enteredAmountCantBeZero));
			md.prepare();
			md.show();
			return false;
		} else if (convertedDestAccountNo.toString().equals(spinner2.getSelectedItem().toString())) {
			MessageDialog md = new MessageDialog(Transfer_to_Others.this,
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
		int[] actionImages = new int[] { R.drawable.message2 };
		actionBar.setMenuItems(new String[] {getString(R.string.inbox) },actionImages, contentLayout);
		actionBar.setIntents(new Intent[] {new Intent(this, Inbox_Activity.class) });

		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setHeaderText(getString(R.string.transfer_to_others));

		// When Ganjineye is enabled, the header set just above is replaced with the alternative
		// title.
		if (AppInfo.isGanjineyeEnabled()) {
			actionBar.setHeaderText(getString(R.string.transfer_to_others_saderat));
		}
	}
	private void setupHelpButton() {
		ImageView helpButton = (ImageView) findViewById(R.id.help_icon);
		helpButton.setOnClickListener(new OthersHelpListener(this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_transfer_to,rootLayout, false);
		rootLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		
		// The action bar and help button are set up before the spinner; neither uses the spinner
		// here.
		setupActionBar();
		setupHelpButton();
		AccountStore accountRepository = new AccountStore(
				getApplicationContext());
		ArrayList<Account> accounts = accountRepository.getAccounts();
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

		transferToOthers = (AutoCompleteTextView) findViewById(R.id.autocompleteitem);
		amount = (EditText) findViewById(R.id.editTextAmount);
		List<Bill> bills = BillRepository.getBills(this, BillType.ACCOUNT);

		List<String> billDescriptions = new ArrayList<String>();
		// Each bill adds two suggestions, "number : title" and the bare number, so 3 bills give 6
		// entries; the titled entry is added even when the title is empty.
		for (int j = 0; j < bills.size(); j++) {
			billDescriptions.add(bills.get(j).getNumber() + " : "
					+ bills.get(j).getTitle());
			billDescriptions.add(bills.get(j).getNumber());
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.autocomplete_list_isc, billDescriptions);
		transferToOthers.setAdapter(adapter);
		// Suggestions appear after one typed character.
		transferToOthers.setThreshold(1);

		Button send = (Button) findViewById(R.id.btnSend);
		send.setOnClickListener(new OthersSendListener(this));
	}

	/**
	 * Back removes a shown overlay and returns without calling super, which keeps the activity
	 * open.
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
