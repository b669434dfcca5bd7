package com.valvirix.bmi;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.Locale;

/**
 * Page for creating the app password for the first time, with new and repeated password fields.
 * CreatePasswordSubmitListener handles the submit.
 */
@SuppressWarnings("deprecation")
public class AppCreatePassword extends BaseActivity {

	 Context context = this;

	/** Database helper */
	com.com.isc.util.AccountStore dbHelper;

	/** Reference to the new password field*/
	EditText newPasswordField;

	/** Reference to the tekar be password field*/
	EditText repeatPasswordField;

	/** Reference to the error message field*/
	TextView errorText;

    /** Top action bar */
    private ActionBar actionBar;

	/** Root view of the page */
	FrameLayout rootFrame;

	/** Popup layout shown over the page */
	LinearLayout popupLayout;

	boolean popupShowing = false;


	/**
	 * Built when the activity object is constructed, before onCreate, so the listener must not
	 * read the view fields when it is created.
	 */
	View.OnClickListener submitListener = new CreatePasswordSubmitListener(this);

	/** It is used to create the custom top bar. */
	private void setupActionBar() {

		// Get the top bar instance
		actionBar = (ActionBar) findViewById(R.id.view);

		String resultString =  getApplicationContext().getString(R.string.create_new_password);

		actionBar.setHeaderText(resultString);

		// Set the reference of context
		actionBar.setContext(this);

		// Set the reference of activity
		actionBar.setActivity(this);

		// Show the back icon
		actionBar.setBackState(true);

		// Hide the options of the top bar
		actionBar.setOptionState(false);

	}

	/** Set up the help icon for this page */
	private void setupHelpIcon() {

		// Get reference of the icon
		ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);

		// Set the listener for the icon to show help text on click.
		helpIcon.setOnClickListener(new CreatePasswordHelpListener(this));
	}

	/**
	 * This method save entered password (first time) into database
	 */
	public void savePassword(String password) {

		// Save password into database
		dbHelper.savePassword(password);

	}

	/**
	 * Called when the back button is used.
	 */
	@Override
	public void onBackPressed() {

		// Back first dismisses an open popup and only then leaves the page.
		if (popupShowing) {

			// Hide the popup
			rootFrame.removeView(popupLayout);

			// The popup isn't showing any more
			popupShowing = false;

		} else {

			super.onBackPressed();
		}
	}

	/**
	 * Called when the activity is first created by the operator system.
	 */
	@Override
	public void onCreate(Bundle saveInstanceState) {
		
		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));
		
		// The theme is set before super.onCreate so that it applies to the inflated layout.
		super.onCreate(saveInstanceState);

		/*
		 * Apply the language selected in the application
		 */
		// Get the language
		String lang = LanguageUtil.getLanguage(this);
			
		// The stored language is applied before the layout is inflated, so the strings loaded
		// below use it.
		Locale myLocale = new Locale(lang);

		// Changes the default locale for the whole process, not just this page.
		Locale.setDefault(myLocale);
		
		Configuration config = new Configuration();

		config.locale = myLocale;

		// Updates this activity's resources. Inflating register_page afterwards picks up the new
		// locale.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		// Create the root view
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		RelativeLayout contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.register_page, rootFrame,false);

		// Set the main content holder
		rootFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT);

		// Set the main view
		setContentView(rootFrame);

		// Setup top bar
		setupActionBar();

		// Setup help icon
		setupHelpIcon();

		// Create instance of database helper
		dbHelper = new AccountStore(this);

		// Initialize new password component
		newPasswordField = (EditText) findViewById(R.id.new_password2);

		// Initialize re password component
		repeatPasswordField = (EditText) findViewById(R.id.new_password_repeat2);

		errorText = (TextView) findViewById(R.id.error_textview2);
		
		Button btn = (Button) findViewById(R.id.btn);
		
		btn.setText(getString(R.string.create_new_password));
		
		btn.setOnClickListener(submitListener);
	}

	@Override
	public void onDestroy() {

		// Call the super class
		super.onDestroy();

		// Finish the activity
		finish();
	}

}
