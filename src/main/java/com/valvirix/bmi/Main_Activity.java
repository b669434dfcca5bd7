/*
 * Shows the home screen. It applies the saved theme and language, then wraps the inflated layout
 * in a FrameLayout so an overlay can sit above it, then fills the action bar menu and the list.
 * The help icon and the back key share helpShown and helpLayout; the back handler detaches that
 * overlay from rootLayout. When CardStore returns no cards, default cards are created. onResume
 * then rebuilds the action bar, refreshes the list and closes an open menu.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.app.AppInfo;
import com.com.isc.data.CardStore;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Home screen. Builds the action bar and account list, and seeds default cards on first use. Back
 * removes the help overlay when shown, else asks before exiting instead of closing.
 */
public class Main_Activity extends BaseActivity {

	/**
	 * Assigned in setUpActionBar and read again in onResume, so setUpActionBar must run before
	 * onResume touches it.
	 */
	private ActionBar actionBar;
	FrameLayout rootLayout;
	private RelativeLayout mainLayout;
	RelativeLayout pageLayout;
	
	private ListView listView;
	private MainListAdapter accountAdapter;
	
	AccountStore preferences;
	boolean sideMenuOpen = false;
	LinearLayout helpLayout;
	boolean helpShown = false;

	private void setUpActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionBar);
		// Labels, icons and intents are matched by index, so all three arrays must keep the same
		// order and the same length of three.
		int[] iconArray = { R.drawable.message2, R.drawable.chechforupdate, R.drawable.aboutus};
		String[] stringArray = { getString(R.string.inbox), getString(R.string.checkForUpdate), getString(R.string.aboutApplication) };
		actionBar.setMenuItems(stringArray, iconArray, mainLayout); 
		String headerText = AppInfo.getAppName(this);
		actionBar.setHeaderText(headerText);
		Intent[] intents = new Intent[3];
		intents[0] = new Intent(getApplicationContext(), Inbox_Activity.class);
		intents[1] = new Intent(getApplicationContext(), Account_Main.class);
		intents[2] = new Intent(getApplicationContext(), AboutActivity.class);
		actionBar.setIntents(intents);
		actionBar.homePage = true;
		actionBar.setBackState(false);
		actionBar.setActivity(this);
		actionBar.refresh();
	}
	
	private void setUpHelpButton() {
		
		ImageView helpImageView = (ImageView) findViewById(R.id.help_icon);
		helpImageView.setOnClickListener(new MainHelpClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// An open help overlay takes the first back press, and only a later press reaches the exit
		// dialog.
		if (helpShown) {
			rootLayout.removeView(helpLayout);
			helpShown = false;
			return;
		}
		 // Back never finishes the activity directly; leaving is left to the confirm listener
		 // given to the dialog.
		 MessageDialog d = new MessageDialog(this, getString(R.string.exit), getString(R.string.exitconfirm));
		d.setOnConfirmListener(new ExitConfirmListener(this));
		d.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so every view inflated afterwards picks it up.
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		preferences = new AccountStore(this);
		
		String language = LanguageUtil.getLanguage(this);
		
		// The locale goes into the resources before inflation, so the layout and every getString
		// below resolve in the saved language.
		Locale locale = new Locale(language); 
		Locale.setDefault(locale);

		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		 rootLayout = new FrameLayout(this);
		mainLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_main, rootLayout, false);
		rootLayout.addView(mainLayout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);

		setUpActionBar();
		setUpHelpButton();

		listView = (ListView) findViewById(R.id.list);
		accountAdapter = new MainListAdapter(this);
		listView.setAdapter(accountAdapter);
		// Seeding runs after the adapter is attached. onResume follows onCreate, so its
		// notifyDataSetChanged runs after any defaults are written.
		ArrayList cards = CardStore.getCards(this);
		if (cards == null || cards.size() == 0) {
			CardStore.createDefaults(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The bar is set up again on every return to this screen, not only at creation.
		setUpActionBar();
		accountAdapter.notifyDataSetChanged();
		// A menu left open when another screen was started is closed on return.
		if(!actionBar.menuHidden){
			actionBar.hideMenu();
		}
	}
}
