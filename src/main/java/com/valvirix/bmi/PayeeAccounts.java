/*
 * Shows payee accounts through PayeeAccountAdapter, set as the ListBaseActivity list adapter, and
 * starts adding through AddPayeeListener with the linearhidden layout. onResume calls
 * notifyDataSetChanged so the list is redrawn on return from other screens. Back removes a hidden
 * overlay from rootLayout while hiddenVisible is set; otherwise it falls to the default key
 * handling.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.com.isc.adapter.PayeeAccountAdapter;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class PayeeAccounts extends ListBaseActivity  {

	private ActionBar actionBar;

	FrameLayout rootLayout;
	LinearLayout hiddenLayout;
	
	private LinearLayout contentView;
	
	private AccountStore accountHelper = null;
	private Spinner accountSpinner = null;

	PayeeAccountAdapter payeeAdapter;
	
	boolean hiddenVisible = false;
	boolean enabled = true;

	private void setUpActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionBar);
		// The option menu is turned off, so unlike the inbox screens no menu items or intents are
		// set.
		actionBar.setOptionState(false);
		actionBar.setHeaderText(getString(R.string.remove_payee_accounts));
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
	}
	private void setUpHelpButton() {
		ImageView helpImageView = (ImageView) findViewById(R.id.help_icon);
		helpImageView.setOnClickListener(new PayeeAccountsHelpClickListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		
		rootLayout = new FrameLayout(this);
		// Inflated without being attached, then added to rootLayout, so views added to rootLayout
		// later sit above it.
		contentView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.activity_payee_accounts, rootLayout, false);
		rootLayout.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		setUpActionBar();
		setUpHelpButton();
		
		payeeAdapter = new PayeeAccountAdapter(this);
		// setListAdapter comes from ListBaseActivity; the adapter is also kept in a field for the
		// refresh in onResume.
		setListAdapter(payeeAdapter);
		
		Button btnAdd = (Button) findViewById(R.id.add);
		LinearLayout hl = (LinearLayout) findViewById(R.id.linearhidden);
		btnAdd.setOnClickListener(new AddPayeeListener(this, hl));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// Back with the overlay shown only removes it and returns false; every other case goes to
		// the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && hiddenVisible) {
			rootLayout.removeView(hiddenLayout);
			hiddenVisible = false;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		payeeAdapter.notifyDataSetChanged();
	}

}
