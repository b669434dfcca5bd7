/*
 * Shows the other-services list from OtherServicesAdapter under an action bar with a single inbox
 * menu entry. Back removes a hidden overlay from rootLayout while hiddenVisible is set; otherwise
 * it falls to the default key handling.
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

import com.com.isc.adapter.OtherServicesAdapter;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class OtherServiceMain extends BaseActivity {

	FrameLayout rootLayout;
	private RelativeLayout contentLayout;
	LinearLayout hiddenLayout;
	private ListView listView;
	boolean hiddenVisible = false;

	private void setUpActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		 // The single icon, label and intent share index 0.
		 int[] iconArray = {R.drawable.message2};
		 String[] stringArray = {getString(R.string.inbox) };
			actionBar.setMenuItems(stringArray, iconArray, contentLayout);
			Intent[] intents = new Intent[1];
			intents[0] = new Intent(this, Inbox_Activity.class);
			actionBar.setIntents(intents);
		actionBar.setHeaderText(getString(R.string.otherServices));
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
	}

	private void setUpHelpButton() {

		ImageView helpImageView = (ImageView) findViewById(R.id.help_icon);
		helpImageView.setOnClickListener(new OtherServiceHelpClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so inflation uses it.
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_other_services, rootLayout, false);
		rootLayout.addView(contentLayout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		setUpActionBar();
		setUpHelpButton();
		// Looked up after setContentView, since findViewById only finds views in the attached
		// layout.
		listView = (ListView) findViewById(R.id.list);
		OtherServicesAdapter adapter =new OtherServicesAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// hiddenVisible is cleared with the removal; otherwise the next back press would try to
		// remove the overlay again instead of leaving.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && hiddenVisible) {
			rootLayout.removeView(hiddenLayout);
			hiddenVisible = false;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}	
}
