/*
 * Collects a card-to-card transfer: the user picks a source account and types or picks a
 * destination card. onCreate fills the spinner from AccountStore and offers saved card bills as
 * autocomplete suggestions, each a formatted number optionally followed by " : " and its title.
 * validateInput normalizes the typed card, strips a label if present, then checks the digits, the
 * length, the bank prefix and the amount, stopping at the first failure. CardNumberWatcher
 * observes edits to the card field, the send listener receives the source spinner, and onKeyDown
 * removes a shown overlay on Back.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;
import com.com.isc.model.Account;

import java.util.ArrayList;
import java.util.List;

public class Transfer_to_Card extends BaseActivity {

	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	TextView amount;
	AutoCompleteTextView transferToCard;

	boolean overlayShown = false;
	private RelativeLayout contentLayout;

	/**
	 * Validates the inputs and shows an error dialog for the first problem found.
	 */
	final boolean validateInput() {

		// The fill-all-fields message shows only when both fields are empty; otherwise the card is
		// checked before the amount.
		if (amount.getText().length() == 0
				&& transferToCard.getText().length() == 0) {
			MessageDialog md = new MessageDialog(Transfer_to_Card.this,
					getString(R.string.error),
					getString(R.string.fill_all_fields));
			md.prepare();
			md.show();
			return false;

		}

		// The input is normalized first so that a formatted or labelled suggestion can be reduced
		// to its number before it is checked.
		final String card = CardNameFormatter
				.normalize(transferToCard.getText().toString());

		String creditCard = "";
		if (CardNameFormatter.hasLabel(card)) {
			creditCard = CardNameFormatter.stripLabel(card);
		} else {
			creditCard = card;
		}

		// Requires exactly 16 numeric characters; a 15-digit or alphanumeric entry fails with the
		// same message.
		if (!CardNameFormatter.isNumeric(creditCard) || creditCard.length() != 16) {
			MessageDialog md = new MessageDialog(Transfer_to_Card.this,
					getString(R.string.error),
					getString(R.string.card_number_must_be_16_chars));
			md.prepare();
			md.show();
			return false;
		} else if (!creditCard.substring(0, 6).equals(AppInfo.cardPrefix)) {
			MessageDialog md = new MessageDialog(Transfer_to_Card.this,
					getString(R.string.error),
					getString(R.string.card_does_not_belong_to_this_bank));
			md.prepare();
			md.show();
			return false;
		} else if (amount.getText().length() < 1) {
			MessageDialog md = new MessageDialog(Transfer_to_Card.this,
					getString(R.string.error),
					getString(R.string.insert_amount));
			md.prepare();
			md.show();
			return false;
		} else if (amount.getText().toString().matches("0+")) {
			MessageDialog md = new MessageDialog(Transfer_to_Card.this,
					getString(R.string.error),
					getString(R.string.enteredAmountCantBeZero));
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
		// Sets a single Inbox entry; the names, icons and Intents are paired by index.
		actionBar.setMenuItems(new String[] {getString(R.string.inbox) }, actionImages,contentLayout);
		actionBar.setIntents(new Intent[] {new Intent(this, Inbox_Activity.class) });
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setHeaderText(getString(R.string.transfer_to_card));
	}
	private void setupHelpButton() {
		ImageView helpButton = (ImageView) findViewById(R.id.help_icon);
		helpButton.setOnClickListener(new CardHelpListener(this));
	}
	private boolean listLoaded = false;
	private String lastInput = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_transfer_to_card,rootLayout, false);
		rootLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);

		AccountStore accountRepository = new AccountStore(getApplicationContext());
		ArrayList<Account> accounts = accountRepository.getAccounts();
		String[] accountNumbers = new String[accounts.size()];
		int i = 0;
		for (Account account : accounts) {
			accountNumbers[i] = account.getAccountNumber();
			i++;
		}
		final Spinner spinner2 = (Spinner) findViewById(R.id.spinner2);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, accountNumbers);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);

		IntentFilter intentFilter = new IntentFilter("TransferToCard");
		intentFilter.addAction("bal");

		setupActionBar();
		setupHelpButton();
		transferToCard = (AutoCompleteTextView) findViewById(R.id.autocompleteitem);


		// Only bills of type CARD feed the suggestions; a bill with an empty title gives the bare
		// formatted number without " : ".
		List<Bill> bills = BillRepository.getBills(this, BillType.CARD);
		List<String> billDescriptions = new ArrayList<String>();
		for (int j = 0; j < bills.size(); j++) {
			if (!bills.get(j).getTitle().equals("")) {
				billDescriptions.add(CardNameFormatter.format(bills
						.get(j).getNumber())
						+ " : " + bills.get(j).getTitle());
			} else {
				billDescriptions.add(CardNameFormatter.format(bills
						.get(j).getNumber()));
			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.autocomplete_list_isc, billDescriptions);
		transferToCard.setAdapter(adapter);
		// Suggestions show after one typed character.
		transferToCard.setThreshold(1);
		transferToCard.addTextChangedListener(new CardNumberWatcher(this));

		amount = (TextView) findViewById(R.id.editTextAmount);
		Button send = (Button) findViewById(R.id.btnSend);
		// The spinner is passed to the listener directly because this class keeps it only as a
		// local variable.
		send.setOnClickListener(new CardSendListener(this, spinner2));
	}

	/**
	 * Back removes the overlay and skips super, so the activity remains; otherwise Back gets
	 * default handling.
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
