package com.valvirix.bmi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.adapter.AccountAdapter;
import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

/**
 * Account management page. It lists the saved accounts and holds the account number and password
 * fields checked by validateInput. Popups are added to rootFrame on top of contentLayout.
 */
public class Account_Main extends BaseActivity {

	/**
	 * Assigned in onCreate, so validateInput must not run before onCreate has finished.
	 */
	EditText accountNumberField;
	EditText passwordField;

	FrameLayout rootFrame;
	/** The listView for displaying the list of accounts */
	private ListView accountList;
	/**
	 * Replaced with a new adapter on every loadAccounts call.
	 */
	private AccountAdapter accountAdapter;
	TextView messageView;
	LinearLayout hiddenLayout;
	/**
	 * Custom top bar instance
	 * */
	private ActionBar actionBar;
	/** Tells whether the popup is up and shown currently or not */
	boolean popupShowing = false;
	private RelativeLayout overlayLayout = null;
	/** Main content holder */
	private RelativeLayout contentLayout;
	boolean enabled = true;

	/**
	 * Checks run in order and stop at the first failure, which shows its own error dialog: both
	 * fields empty, account number shorter than 13 characters, password shorter than 4 characters,
	 * then the account number prefix. Returns true only when every check passes.
	 */
	final boolean validateInput() {

		// Default value of flag
		boolean isValid = false;
		/*
		 * Validate user input
		 * 
		 * check empty fields
		 */
		if (accountNumberField.getText().length() == 0
				&& passwordField.getText().length() == 0) {

			MessageDialog dialog = new MessageDialog(Account_Main.this, getString(R.string.error),getString(R.string.fill_all_fields));
			
			dialog.prepare();
			dialog.show();
		} else if(accountNumberField.getText().length() < 13) {

			// Only a minimum length is checked here, so 13 characters or more pass this step.
			MessageDialog dialog = new MessageDialog(Account_Main.this,getString(R.string.error), getString(R.string.account_number_must_be_13_chars));
			
			dialog.prepare();
			dialog.show();
		} else if (passwordField.getText().length() < 4 ) {

			MessageDialog dialog = new MessageDialog(Account_Main.this, getString(R.string.error),getString(R.string.passlenghtfa));
			
			dialog.prepare();
			dialog.show();
		} else {
			
			// Get account number
			String accountNo = accountNumberField.getText().toString();
			
			// If account number didn't starts with specific values
			if (!accountNo.startsWith("01") && !accountNo.startsWith("02")
					&& !accountNo.startsWith("03")) {
				// The account number must start with 01, 02 or 03. For example, 0212345678901
				// passes and 0812345678901 is rejected here.
				MessageDialog dialog = new MessageDialog(Account_Main.this, getString(R.string.error),getString(R.string.invalidAccountNumber));
				
				dialog.prepare();
				dialog.show();
			} 
                         else if ("Alpha".equals("Beta")){
                        	 if(!accountNo.startsWith("01") && !accountNo.startsWith("02")
     						&& !accountNo.startsWith("03") && !accountNo.startsWith("08")) {
                        		 
                        		 MessageDialog dialog = new MessageDialog(Account_Main.this, getString(R.string.error),getString(R.string.invalidAccountNumber));
                     			
                     			dialog.prepare();
                     			dialog.show(); 
                        	 }else {
                        		
                        		 isValid = true; 
                        	 }
                         }
			else {

				// Every thing is ok validation passed
				isValid = true;
			}
			
			
		}

		// False whenever an error dialog was shown above.
		return isValid;

	}

	/**
	 * It is used to create the custom top bar.
	 */
	private void setupActionBar() {

		// Get the top bar instance
		actionBar = (ActionBar) findViewById(R.id.actionBar);

		// Holds the text for each item
		String[] itemTexts = { this.getString(R.string.recover_password),
				this.getString(R.string.transferAccountsToCurrentSim),
				this.getString(R.string.calculate_sheba),
				this.getString(R.string.updateAccountInfo2Line),
				this.getString(R.string.change_account_password) };

		// Holds a image for each item
		int[] itemImages = { R.drawable.accountmanagement1,
				R.drawable.accountmanagement2, R.drawable.accountmanagement3,
				R.drawable.accountmanagement4, R.drawable.accountmanagement5 };

		// Add it to top bar with above value
		actionBar.setMenuItems(itemTexts, itemImages, contentLayout);

		// Set header title of top bar
		actionBar.setHeaderText(getString(R.string.accountManagement));

		// Create a array of intent, each determines the target activity of each
		// item
		Intent[] intentHolder = {
				new Intent(this.getApplicationContext(),
						Recover_Password_Activity.class),
				new Intent(this.getApplicationContext(), TransferAccount.class),
				new Intent(this.getApplicationContext(), CalculateSheba.class),
				new Intent(this.getApplicationContext(), UpdateServicesInformation.class),
				new Intent(this.getApplicationContext(),
						Change_Password.class) };

		// Set the intents to the actionBar
		actionBar.setIntents(intentHolder);

		// Show the back icon
		actionBar.setBackState(true);

		// Set the reference of application context
		actionBar.setContext(this);

		// Set the reference of current activity
		actionBar.setActivity(this);

		// Set hide list of the item in top bar
		actionBar.menuHidden = true;
	}

	/** Set up the help icon for this page */
	private void setupHelpIcon() {

		// Get reference of the icon
		ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);

		// Set the listener for the icon to show help text on click.
		helpIcon.setOnClickListener(new AccountMainHelpListener(this));
	}

	/**
	 * get account from database
	 */
	void loadAccounts() {

		// Create instance of database
		AccountStore dbHelper = new AccountStore(this);

		// Load accounts from the database
		ArrayList<Account> accounts = dbHelper.getAccounts();
		
		// Close connection
		dbHelper.close();

		// Builds the adapter from a fresh read, so accounts changed on other pages show when this
		// page returns. The store is closed before binding, and the adapter works from the list
		// already loaded.
		accountAdapter = new AccountAdapter(this, this, accounts);

		// Set the accounts to the list
		accountList.setAdapter(accountAdapter);
	}

	@Override
	public void onBackPressed() {

		// Back first dismisses an open popup, then hides a shown top-bar menu, and only then
		// leaves the page.
		if (popupShowing) {

			// Remove the popup
			rootFrame.removeView(hiddenLayout);

			// The popup isn't shown
			popupShowing = false;

		} else {

			if (!actionBar.menuHidden) {

				// If the top bar menu is shown hide it first
				actionBar.hideMenu();

			} else {

				// Use super class
				super.onBackPressed();
			}

		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@SuppressLint("InflateParams")
        @Override
	public void onCreate(Bundle saveInstanceState) {

		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));

		// The theme is set before super.onCreate so that it applies to every view inflated below.
		super.onCreate(saveInstanceState);

		// Create the root view
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.activity_account_main, rootFrame, false);

		// Set the main content holder
		rootFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT);

		// Set the main view
		setContentView(rootFrame);

		// Setup top bar
		setupActionBar();

		// Setup help icon
		setupHelpIcon();

		// Create instance of database
		AccountStore dbHelper = new AccountStore(this);

		// Load accounts from the database
		ArrayList<Account> accounts = dbHelper.getAccounts();
		
		// Close connection
		dbHelper.close();

		// onResume replaces this adapter with a freshly loaded one each time the page comes to the
		// front.
		accountAdapter = new AccountAdapter(this, this, accounts);

		// Get the layout inflater
		LayoutInflater layoutInflater = getLayoutInflater();

		// Inflate the layout
		layoutInflater.inflate(R.layout.component_account_list_item, null);

		// add account to the list
		// Get reference of the list in the layout
		this.accountList = (ListView) findViewById(R.id.accountList);

		// Set the accounts to the list
		accountList.setAdapter(accountAdapter);

		// Let rows be focusable
		accountList.setItemsCanFocus(true);

		// Lets itself not be focusable
		accountList.setFocusable(false);

		// The list takes no focus or clicks itself, so taps reach the focusable controls inside
		// each row.
		accountList.setFocusableInTouchMode(false);

		// Lets itself not be clickable
		accountList.setClickable(false);

		// Obtain the reference of account number field
		accountNumberField = (EditText) findViewById(R.id.editText1);

		// Obtain the reference of password field
		passwordField = (EditText) findViewById(R.id.editText2);

		// Obtain the reference of message field
		messageView = (TextView) findViewById(R.id.textViewMsg);

		// Tapping this layout is handled by HiddenLayoutListener, which is given the panel to act
		// on.
		LinearLayout openHiddenLayout = (LinearLayout) findViewById(R.id.viewkhare);

		LinearLayout hiddenPanel = (LinearLayout) findViewById(R.id.linearhidden);
		openHiddenLayout.setOnClickListener(new HiddenLayoutListener(this,hiddenPanel));

	}

	@Override
	protected void onResume() {

		// Call super class
		super.onResume();

		// Reloads the saved accounts every time the page is resumed, including right after
		// onCreate.
		loadAccounts();

	}
}
