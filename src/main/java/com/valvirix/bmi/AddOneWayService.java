package com.valvirix.bmi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

/**
 * Form for adding a one-way service. The user picks one of three options and enters an account
 * number, a password and, when required, an amount. AddOneWaySendListener handles sending.
 */
public class AddOneWayService extends BaseActivity {

	// Main content holder
    private RelativeLayout contentLayout;

	/** Root view of the page */
	FrameLayout rootFrame;

	/** Popup layout shown over the page */
	LinearLayout popupLayout;

	/** page account number field*/
	EditText accountNumberField;

	/** Page password field*/
	EditText passwordField;

	/** Page price field*/
	EditText priceField;

	/** Top action bar */
	private ActionBar actionBar;

	/** First option value.*/
	String firstOption;

	/** Second option value.*/
	String secondOption;

	/** Tells whether the amount may be left empty */
	boolean priceOptional = true;

	boolean popupShowing = false;

	String serviceName;

	/**
	 * Must be true before validateInput accepts the form.
	 */
	boolean optionChosen = false;
	/** Method for checking fields' correctness in page.*/
	final boolean validateInput() {

		// Default value of flag
		boolean isValid = false;

		// Checks run in order and stop at the first failure, which shows its own error dialog.
		// Returns true only when all checks pass.
		if (!optionChosen) {

			MessageDialog  messageDialog = new MessageDialog (AddOneWayService.this, getString(R.string.error), getString(R.string.choose_one_option));

			messageDialog.prepare(); 

			messageDialog.show();
		}
		/*
		 * check empty fields
		 */
		else if (accountNumberField.getText().length() == 0 && passwordField.getText().length() == 0) {

			MessageDialog  messageDialog = new MessageDialog (AddOneWayService.this, getString(R.string.error), getString(R.string.fill_all_fields));

			messageDialog.prepare(); 

			messageDialog.show();
		} 
		/*
		 * check account number length
		 */
		else if( accountNumberField.getText().length() != 13) {

			// The account number must be exactly 13 characters here, so 12 or 14 both fail.
			MessageDialog  messageDialog = new MessageDialog (AddOneWayService.this, getString(R.string.error), getString(R.string.account_number_must_be_13_chars));

			messageDialog.prepare(); 

			messageDialog.show();

		} 
		/*
		 * check password length
		 */
		else if ( passwordField.getText().length() != 4 ) {

			// The password must be exactly 4 characters.
			MessageDialog  messageDialog = new MessageDialog (AddOneWayService.this, getString(R.string.error), getString(R.string.passlenghtfa));

			messageDialog.prepare(); 

			messageDialog.show();

		} 
		/*
		 * check amount
		 */
		else if (!priceOptional) {

			// If field is empty
			if (priceField.getText().length() == 0 || priceField.getText().toString().matches("0+")) {

				// An empty field or zeros only, such as "0" or "00", reach this dialog.
				MessageDialog  messageDialog = new MessageDialog (AddOneWayService.this, getString(R.string.error), getString(R.string.insert_amount));

				messageDialog.prepare(); 

				messageDialog.show();
			}else {

				// Accepted with an amount when priceOptional is false.
				isValid = true;
			}
		} 
		/*
		 * every thing is fine
		 */
		else {

			// Reached when the amount is optional, whatever the amount field holds.
			isValid = true;
		}

		return isValid;

	}

	/**
	 * It is used to create the custom top bar.
	 * */
	private void setupActionBar() {

		// Get the top bar instance
		actionBar = (ActionBar) findViewById(R.id.actionBar);

		// Hide the options of the top bar
		actionBar.setOptionState(false);

		// Set the text of the top bar
		actionBar.setHeaderText(getString(R.string.add_service));

		// Show the back icon
		actionBar.setBackState(true);

		// Set the reference of application context
		actionBar.setContext(this);

		// Set the reference of current activity
		actionBar.setActivity(this);

	}

	/** Set up the help icon for this page */
	private void setupHelpIcon() {

		// Get reference of the icon
		ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);

		// Set the listener for the icon to show help text on click.
		helpIcon.setOnClickListener(new AddOneWayHelpListener(this));
	}

	@Override
	public void onBackPressed() {

		// If there is a popup shown close it
		if (popupShowing) {

			// Remove the popup from view
			rootFrame.removeView(popupLayout);

			// Update the flag
			popupShowing = false;

		} else {

			// Use super class
			super.onBackPressed();
		}
	}

	/**
	 * Called when the activity is first created.
	 * */
	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));

		// The theme is set before super.onCreate so that it applies to the inflated layout.
		super.onCreate(savedInstanceState);

		// Create the root view
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_add_one_way_service, rootFrame,false);

		// Set the main content holder
		rootFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT);

		// Set the main view
		setContentView(rootFrame);

		// Setup top bar
		setupActionBar();

		// Setup help icon
		setupHelpIcon();
		/*
		 * obtain the references of page fields
		 */

		// Initialize account number component
		accountNumberField = (EditText) findViewById(R.id.accountNumber);

		// Initialize password component
		passwordField = (EditText) findViewById(R.id.password);

		// Initialize price component
		priceField = (EditText) findViewById(R.id.price);

		// Get reference top first option
		RadioButton option1 = (RadioButton) findViewById(R.id.option1);

		RadioButton option2 = (RadioButton) findViewById(R.id.option2);

		RadioButton option3 = (RadioButton) findViewById(R.id.option3);
		if ("Alpha".equals("Beta")) {
			option3.setVisibility(View.GONE);
			option2.setVisibility(View.GONE);
		}

		// Each option listener is given the layout that holds the amount field.
		LinearLayout priceLayout = (LinearLayout) findViewById(R.id.priceLayout);

		option1.setOnClickListener(new OptionOneListener (this,priceLayout));

		//add listener to second option
		option2.setOnClickListener(new OptionTwoListener(this,priceLayout));



		option3.setOnClickListener(new OptionThreeListener(this,priceLayout));

		// Get reference top send button
		Button sendButton = (Button) findViewById(R.id.btnSend);
		// The listener receives this activity, whose fields and validateInput are package-visible.
		sendButton.setOnClickListener(new AddOneWaySendListener (this));



	}


}
