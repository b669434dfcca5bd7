package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

/**
 * Page for reporting a lost card by account. The user picks a saved account and enters the account
 * password and the card pin. BlockCardSendListener handles sending.
 */
public class BlockCardByAccount extends BaseActivity {

	// Database helper that holds the saved accounts
	private AccountStore dbHelper = null;

	/**
	 * Entries are account titles, in the order getAccounts returned the accounts.
	 */
	Spinner accountSpinner = null;

	/** Root view of the page */
	FrameLayout rootFrame;

	/** Popup layout shown over the page */
	LinearLayout popupLayout;

	/** Tells whether the popup is shown or not */
	boolean popupShowing = false;

	/** Main content holder */
	 private RelativeLayout contentLayout;

    /** Edit text field that holds the account password */
    EditText passwordField;

    /** Edit text field that holds the card pin */
    EditText pinField;

	/** Top action bar */
	private ActionBar actionBar;

	/**
	 * Must run after setContentView, because it looks up the top bar by id in the content. Its
	 * single item opens Inbox_Activity.
	 */
	private void setupActionBar() {

		// get the instance of top bar
		actionBar = (ActionBar) findViewById(R.id.actionBar);

		// Holds a image for each item
		int[] imageHolder = {R.drawable.message2};

		// Holds the text for each item
		String[] textHolder = {getString(R.string.inbox)};

		// Add the items to the top bar
		actionBar.setMenuItems(textHolder,imageHolder,this.contentLayout);

		// Create a array of intent, each determines the target activity of each item						
		Intent[] intentHolder = {
				new Intent(this, Inbox_Activity.class)
		};

		// Set the intents to the actionBar
		actionBar.setIntents(intentHolder);

		// Set header title of top bar
		actionBar.setHeaderText(getString(R.string.LostCardAnnouncebyAccount));

		// Set the reference of context
		actionBar.setContext(this);

		// Set the reference of activity
		actionBar.setActivity(this);

		// Set state of action bar as back enable
		actionBar.setBackState(true);
	}

	/** Set up the help icon for this page */
	private void setupHelpIcon() {

		// Get reference of the icon
		ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);

		// Set the listener for the icon to show help text on click.
		helpIcon.setOnClickListener(new BlockCardHelpListener(this));
	}

	/**
	 * Back first dismisses an open popup and only then leaves the page.
	 */
	@Override
	public void onBackPressed() {

		// Is there a popup shown remove it
		if (popupShowing) {

			// Popup is removed from view
			rootFrame.removeView(popupLayout);

			// The popup isn't shown
			popupShowing = false;

		} else {

			// Use super class
			super.onBackPressed();

		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));
		
		// The theme is set before super.onCreate so that it applies to the inflated layout.
		super.onCreate(savedInstanceState);

		// Create the root layout
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_block_card_by_account, rootFrame,false);

		// Set the main content holder
		rootFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT);

		// Set the main view
		setContentView(rootFrame);

		// Setup top bar
		setupActionBar();

		// Setup help icon
		setupHelpIcon();

		// Obtain reference of database
		dbHelper = new AccountStore(getApplicationContext());

		// Get all saved accounts from the database
		ArrayList<Account> list = dbHelper.getAccounts();

		// String array to hold the title of the items
		String[] account_spinner = new String[list.size()];

		// Int used as counter to put values into under arrays
		int counter = 0;

		// Load accounts into the adapter
		for (Account account : list) {

			// Load title of the account
			account_spinner[counter] = account.getTitle();

			// Point to next position
			counter++;
		}
		
		// Set accounts to the spinner
		accountSpinner = (Spinner) findViewById(R.id.spinnerAccountList);
		// The array holds exactly one title per saved account. With no saved accounts the spinner
		// is empty.
		ArrayAdapter<String> adapter_spinner = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, account_spinner);
		adapter_spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(adapter_spinner);
		
		// Obtain reference to the password field
		passwordField = (EditText)findViewById(R.id.editTextPassword);
		
		// Obtain reference to the pin field
		pinField = (EditText)findViewById(R.id.cardPin1text);
		
		// Obtain reference to the send button
		Button sendButton = (Button) findViewById(R.id.btnSend);

		// Add listener to the send button
		sendButton.setOnClickListener(new BlockCardSendListener(this));

	}

}
