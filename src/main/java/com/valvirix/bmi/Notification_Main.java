/*
 * Lists the accounts that AccountStore reports for notifications, with an add button and two menu
 * entries that open Notification_Move_to_Sim and UpdateServicesInformation. The adapter is built
 * in onCreate and built again from a fresh read in loadAccounts on every onResume, so changes made
 * on other screens show on return. Back closes a hidden overlay first, then an open action bar
 * menu, and only after both leaves the screen.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.com.isc.adapter.NotificationAdapter;
import com.com.isc.app.AppInfo;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Notification_Main extends BaseActivity {

	private ActionBar actionBar;
	FrameLayout rootLayout;
	private RelativeLayout contentLayout;
	private ListView listView;
	private NotificationAdapter accountAdapter;
	private AccountStore accountHelper;
	LinearLayout hiddenLayout;
	boolean hiddenVisible = false;
	
	/**
	 * Replaces the adapter rather than notifying the old one, so the list reflects a new read of
	 * the store each time.
	 */
	private void loadAccounts() {
		ArrayList accounts =  accountHelper.getNotificationAccounts();
		accountAdapter = new NotificationAdapter(this, R.id.accountNumber, accounts);
		listView.setAdapter(accountAdapter);
	}

	private void setUpActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionBar);
		String[] stringArray = {
				getString(R.string.transferServiceToSim),
				getString(R.string.update_services_information)
		}; 
		// Icons and intents line up with the two labels by index.
		int[] iconArray = { R.drawable.accountmanagement2,
				R.drawable.accountmanagement4 };
		
		actionBar.setMenuItems(stringArray, iconArray, contentLayout); 
		Intent[] intents = new Intent[2];
		intents[0] = new Intent(this, Notification_Move_to_Sim.class);
		intents[1] = new Intent(this, UpdateServicesInformation.class);
		actionBar.setIntents(intents);
		// The header uses one of two strings, chosen by the AppInfo flag.
		if(AppInfo.useSecondNotificationTitle()) {
			actionBar.setHeaderText(getString(R.string.notifications2));
		} else {
			actionBar.setHeaderText(getString(R.string.notifications));
		}
		actionBar.setBackState(true);
		actionBar.notificationPage = true;
		actionBar.setContext(this);
		actionBar.setActivity(this);
	}

	private void setUpHelpButton() {

		ImageView helpImageView = (ImageView) findViewById(R.id.help_icon);
		helpImageView.setOnClickListener(new NotificationHelpClickListener(this));
	}
	
	
	@Override
	public void onBackPressed() {
		// The order matters: an overlay is closed before the menu, and the default back runs only
		// when neither is showing.
		if(hiddenVisible){
			rootLayout.removeView(hiddenLayout);
			hiddenVisible = false;
		}else if(!actionBar.menuHidden){
			actionBar.hideMenu();
		}else{
			super.onBackPressed();
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		 contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_notification_main, rootLayout, false);
		rootLayout.addView(contentLayout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		setUpActionBar();
		setUpHelpButton();

		accountHelper = new AccountStore(this);
		listView = (ListView) findViewById(R.id.list);
		ArrayList accounts =  accountHelper.getNotificationAccounts();
		accountAdapter = new NotificationAdapter(this, R.id.accountNumber, accounts);
		listView.setAdapter(accountAdapter);
		// The rows' items may take focus while the list itself is neither focusable nor clickable,
		// so taps and focus go to views inside the rows.
		listView.setItemsCanFocus(true);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		listView.setClickable(false);
		
		LinearLayout btnAdd = (LinearLayout) findViewById(R.id.addBtn);
		btnAdd.setOnClickListener(new NotificationAddClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAccounts();
	}
}
