package com.valvirix.bmi;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.Locale;

/**
 * Page shown when the app is blocked. It shows an error header, a logo and a help icon, and has no
 * back icon or top-bar options.
 */
public class App_Block_Activity extends BaseActivity {

	/** Root view of the page */
	FrameLayout rootFrame;

	/** Popup layout shown over the page */
	LinearLayout popupLayout;

	/** Tells whether the popup is shown or not */
	boolean popupShowing = false;

	/** Custom top bar instance */
	private ActionBar actionBar;

	/** context of activity for showing dialog */
	Context context = this;

	/** It is used to create the custom top bar.  */
	private void setupActionBar() {

		// Get the top bar instance
		actionBar = (ActionBar) findViewById(R.id.view);

		//get string from resource
		String resultString =  getApplicationContext().getString(R.string.error);

		actionBar.setHeaderText(resultString);

		// Set the reference of context
		actionBar.setContext(this);

		// Set the reference of activity
		actionBar.setActivity(this);

		// Hide the back icon
		actionBar.setBackState(false);

		// Refresh the top bar
		actionBar.refresh();

		// Hide the options of the top bar
		actionBar.setOptionState(false);

	}

	/** Set up the help icon for this page */
	private void setupHelpIcon() {

		// Get reference of the icon
		ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);

		// Set the listener for the icon to show help text on click.
		helpIcon.setOnClickListener(new BlockHelpListener(this));
	}
	
	/**
	 * Back removes the help popup when shown; otherwise it restores the locale, finishes this page
	 * and moves the whole task behind other apps instead of returning to an earlier page.
	 */
	@Override
	public void onBackPressed() {

		// Back first removes an open help popup
		if (popupShowing) {
			rootFrame.removeView(popupLayout);
			popupShowing = false;
			return;
		}

		// Return to locale language
		LanguageUtil.applyLocale(this);

		// Finish the activity
		finish();

		// Back to home
		moveTaskToBack(true);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Change the theme of Activity
		setTheme(ThemeUtil.getThemeId(this));
		
		// The theme is set before super.onCreate so that it applies to the inflated layout.
		super.onCreate(savedInstanceState);

		// Return to locale language.
		LanguageUtil.applyLocale(this);

		// Get the language
		String lang = LanguageUtil.getLanguage(this);

		// The locale is first restored, then the stored language is applied on top of it.
		Locale myLocale = new Locale(lang);

		Locale.setDefault(myLocale);

		Configuration config = new Configuration();

		config.locale = myLocale;

		// Applied to the application context's resources, so other pages that read application
		// resources see this locale too.
		getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

		// Create the root view
		rootFrame = new FrameLayout(this);

		// Create the top part of page
		RelativeLayout contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_block, rootFrame,false);

		// Set the main content holder
		rootFrame.addView(contentLayout, RelativeLayout.LayoutParams.MATCH_PARENT);

		// Set the main view
		setContentView(rootFrame);

		// Setup top bar
		setupActionBar();

		// Any exception while setting the logo is caught, so the page still finishes setting up
		// and setupHelpIcon still runs.
		try{

			if ("Alpha".equals("Alpha")) {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logo2);

				logo.setVisibility(View.VISIBLE);
			} 
			else if ("Alpha".equals("Beta")) {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logosaderat2);

				logo.setVisibility(View.VISIBLE);

			} 
			else if ("Alpha".equals("Gamma")) {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logotosesaderat2);

				logo.setVisibility(View.VISIBLE);


			} 
			else if ("Alpha".equals("Delta")) {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logosanmad2);

				logo.setVisibility(View.VISIBLE);


			} 
			else if ("Alpha".equals("Epsilon")) {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logoday2);

				logo.setVisibility(View.VISIBLE);

			} else if ("Alpha".equals("Zeta")) {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logoayandeh2);

				logo.setVisibility(View.VISIBLE);


			} else {

				ImageView logo = (ImageView) findViewById(R.id.logo);

				logo.setImageResource(R.drawable.logo2);
				
				logo.setVisibility(View.VISIBLE);

			}

		}catch(Exception e){

		}

		// Setup help icon
		setupHelpIcon();

	}

	@Override
	public void onDestroy() {

		// call super class
		super.onDestroy();

		// Finish the activity
		finish();
	}
}
