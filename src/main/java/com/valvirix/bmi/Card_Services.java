/*
 * Card services menu: it inflates the services layout into a FrameLayout root, sets up the action
 * bar and help icon, and fills the list view from a CardServicesAdapter built with this activity.
 * Back first removes overlayLayout from the root while overlayShown is true.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.com.isc.adapter.CardServicesAdapter;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class Card_Services extends BaseActivity {

	private CardServicesAdapter servicesAdapter;
	private ListView servicesList;
	private RelativeLayout contentLayout;
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	boolean overlayShown = false;

	private void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(R.id.actionBar);
		ab.setMenuItems(new String[] { getString(R.string.inbox) }, new int[] { R.drawable.message2 }, contentLayout);
		ab.setIntents(new Intent[] { new Intent(Card_Services.this, Inbox_Activity.class) });
		ab.setHeaderText(getString(R.string.cardServices));
		ab.setContext(Card_Services.this);
		ab.setBackState(true);
		ab.setActivity(this);
	}

	private void setupHelpButton() {
		ImageView bt = (ImageView) findViewById(R.id.help_icon);
		bt.setOnClickListener(new ServicesHelpListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_card_services, rootLayout, false);
		rootLayout.addView(contentLayout, -1);
		setContentView(rootLayout);
		setupActionBar();
		setupHelpButton();
	    // The list is looked up after setContentView, because before that findViewById cannot see
	    // the inflated views.
	    servicesList = (ListView) findViewById(R.id.list);
	    servicesAdapter = new CardServicesAdapter(this);
	    servicesList.setAdapter(servicesAdapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// After removing the overlay this returns false; in every other case the default handling
		// decides.
		if (keyCode == KeyEvent.KEYCODE_BACK && overlayShown) {
			rootLayout.removeView(overlayLayout);
			overlayShown = false;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
}
