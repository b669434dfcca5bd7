package com.valvirix.bmi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import widget.Button;
import widget.TextView;

/**
 * Page for changing the app password, with old, new and repeated password fields.
 * ChangePasswordSubmitListener handles the submit. Deprecation warnings are suppressed for
 * startManagingCursor.
 */
@SuppressWarnings("deprecation")
public class AppChangePassword extends BaseActivity {

	// Context of activity for showing dialog
	Context context = this;

	// Database helper
	com.com.isc.util.AccountStore dbHelper;
	/** Reference to the old password field*/
	EditText lastPasswordField;
	/** Reference to the new password field*/
	
	EditText newPasswordField;
	/** Reference to the tekar be password field*/
	EditText repeatPasswordField;
	/** Reference to the error message field*/
	TextView errorText;

	/** Reference to the the db helper*/
	private AccountStore loginDbHelper;

    /** Top action bar */
    private ActionBar actionBar;

	/** Root view of the page */
	FrameLayout rootFrame;

	/** Popup layout shown over the page */
	LinearLayout popupLayout;

	boolean popupShowing = false;

	/**
	 * Built when the activity object is constructed, before onCreate. At that point the view
	 * fields are still null, so the listener must not read them when it is created.
	 */
	View.OnClickListener submitListener = new ChangePasswordSubmitListener (this);

	/** It is used to create the custom top bar.  */
	private void setupActionBar() {

		// Get the top bar instance
		actionBar = (ActionBar) findViewById(R.id.view);

		//get string from resource
		String resultString = getString(R.string.changepassword2);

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
		helpIcon.setOnClickListener(new ChangePasswordHelpListener(this));
	}

	/**
	 * This method saves  password into database
	 */
	public void savePassword(String pass) {

		// Save password into database
		dbHelper.savePassword(pass);

	}


	/**
	 * This method checks given password by user is exist in database or not.
	 */
	public boolean isPasswordExists(String pass, Context context) {

		// Default value of flag
		boolean flag = false;

		// Create instance of database helper
		loginDbHelper = new AccountStore(context);

		// Get readable instance of database
		SQLiteDatabase db = loginDbHelper.getReadableDatabase();

		// Looks up USER_PASS in the logins table with a bound argument, so the password text is
		// passed separately from the SQL string.
		String[] fields = new String[] { "USER_PASS" };

		String whereArgs[] = new String[] { pass };

		String sortOrder = null;

		// Create a cursor to iterate over the results of passed sql clause
		Cursor cursor = null;

		try {

			cursor = db.query("logins",	fields, "USER_PASS=?", whereArgs, null, null, sortOrder);
			// Ties the cursor to this activity's lifecycle.
			startManagingCursor(cursor);

		} catch (Exception e) {

			e.printStackTrace();
		}

		// If there are some records found
		if (cursor.getCount() > 0) {

			// close tha database connection
			db.close();

			// Set the flag the true
			flag = true;

		} else {

			// close the database connection here too
			db.close();
		}

		// True when at least one stored row matches pass exactly.
		return flag;
	}

	/**
	 * Called when the activity is starting.  
	 */
	@Override
	public void onCreate(Bundle saveInstanceState) {
		
		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));
		
		// The theme is set before super.onCreate so that it applies to the inflated layout.
		super.onCreate(saveInstanceState);
		
		// Create the root view
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		RelativeLayout contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_app_change_password, rootFrame,false);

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

		// Initialize last password component
		lastPasswordField = (EditText) findViewById(R.id.lastPass);

		// TextView and Button here come from the widget package, not android.widget, so the casts
		// depend on the layout using those classes.
		errorText = (TextView) findViewById(R.id.error_textview2);
		
		Button btn = (Button) findViewById(R.id.btn);
		
		btn.setText(getString(R.string.create_new_password));
		
		btn.setOnClickListener(submitListener);
	}

	@Override
	public void onDestroy() {

		// Use super class
		super.onDestroy();

		// Finish the activity
		finish();
	}

}
