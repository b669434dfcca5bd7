package com.valvirix.bmi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.com.isc.adapter.AccountServicesAdapter;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

/**
 * Account services page. It shows the inbox message list under a top bar whose single item opens
 * Inbox_Activity.
 */
public class Account_Service_Main extends BaseActivity {

	
	/** Root view of the page */
	FrameLayout rootFrame;
	/** Popup layout shown over the page */
	LinearLayout popupLayout;
	/** Main content holder */
	 private RelativeLayout contentLayout;
	/** Tells whether the popup is shown or not */
	boolean popupShowing = false;
	 /**
	  * Bound in onCreate to an AccountServicesAdapter built from this activity.
	  */
	 private ListView messageList;
	 private AccountServicesAdapter servicesAdapter;
	/** Holds the reference for top bar instance */
	private ActionBar actionBar;

	/**
	 * It is used to create the custom top bar.
	 */
	private void setupActionBar() {

		// Get the top bar instance
		actionBar = (ActionBar) findViewById(R.id.actionBar);

		// Holds a image for each item
		int[] itemImages = {R.drawable.message2};

		// Holds the text for each item
		String[] itemTexts = {getString(R.string.inbox)};

		// Add it to top bar with above value
		actionBar.setMenuItems(itemTexts,itemImages,this.contentLayout);

		// Create a array of intent, each determines the target activity of each item						
		Intent[] intentHolder = {
				new Intent(this, Inbox_Activity.class)
		};

		// Set the intents to the actionBar
		actionBar.setIntents(intentHolder);

		// Set header title of top bar
		actionBar.setHeaderText(getString(R.string.accountServices));

		// Set the reference of application context
		actionBar.setContext(this);

		// Set the reference of current activity
		actionBar.setActivity(this);

		// Show the back icon
		actionBar.setBackState(true);
	}

	/** Set up the help icon for this page */
	private void setupHelpIcon() {

		// Get reference of the icon
		ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);

		// Set the listener for the icon to show help text on click.
		helpIcon.setOnClickListener(new ServiceHelpListener(this));
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle saveInstanceState) {
		
		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));
		
		// The theme is set before super.onCreate so that it applies to the inflated layout.
		super.onCreate(saveInstanceState);

		// Create the root view
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_main, rootFrame,false);

		// Set the main content holder
		rootFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT);

		// Set the main view
		setContentView(rootFrame);

		// Setup top bar
		setupActionBar();

		// Setup help icon
		setupHelpIcon();


		// Get reference of the list in the layout
		messageList = (ListView) findViewById(R.id.list);

		// Create AccountServicesAdapter
		servicesAdapter =new AccountServicesAdapter(this); 

		// Set the messages to the list
		messageList.setAdapter(servicesAdapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

		// Back with a popup shown only removes the popup. Any other key, or back with no popup,
		// goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && popupShowing) {

			// Remove the popup list
			rootFrame.removeView(popupLayout);

			// Indicate that the popup isn't shown
			popupShowing = false;

			// The flag is already cleared, so the next back press reaches the default handling and
			// leaves the page.
			return false;
		}else{

			return super.onKeyDown(keyCode, keyEvent);
		}
	}
}
