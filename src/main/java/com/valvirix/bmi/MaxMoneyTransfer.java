/*
 * Collects a PIN, an amount and a source account for the maximum money transfer, and the send
 * button passes this activity to MaxMoneyTransferSendClickListener. Account numbers from
 * AccountStore fill the spinner in store order, so a spinner position is also an index into
 * accountCodes. A receiver for SmsReceiver.ACTION_REPLY is registered in onCreate and removed in
 * onDestroy, so replies are heard for the whole life of the activity. Back first removes a hidden
 * overlay from rootLayout; otherwise the default key handling applies.
 */
package com.valvirix.bmi;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.com.isc.model.Account;
import com.com.isc.sms.SmsReceiver;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class MaxMoneyTransfer extends BaseActivity {

	private ActionBar actionBar;
	FrameLayout rootLayout;
	private RelativeLayout contentLayout;
	LinearLayout hiddenLayout;
	boolean visible = true;
	boolean hiddenVisible = false;
	
	ProgressDialog progressDialog;
	
	EditText pinCodeField,priceField;
	Spinner accountSpinner;
	/**
	 * Holds account numbers in the order AccountStore returned them, and the spinner adapter shows
	 * this same array.
	 */
	String [] accountCodes;
	
	/**
	 * Checks run in order and only the first failure shows a toast. Returns true only when the pin
	 * has at least 4 characters and the price is non-empty and not zeros only.
	 */
	final boolean validateInput(){
		boolean valid = false;
		if(pinCodeField.getText().toString() == null || pinCodeField.getText().toString().length() < 1){
			Toast.makeText(getApplicationContext(), getString(R.string.enterPinCode), 2000).show();
		}else if(pinCodeField.getText().toString().length() < 4){
			Toast.makeText(getApplicationContext(), getString(R.string.invalidPinCode), 2000).show();
		}else if(priceField.getText().toString() == null || priceField.getText().toString().length() < 1 || priceField.getText().toString().matches("0+")){
			Toast.makeText(getApplicationContext(), getString(R.string.enterPrice), 2000).show();
		}else{
			valid = true;
		}
		return valid;
	}
	
	private void setUpActionBar() {
		actionBar = (ActionBar) findViewById(R.id.actionBar);
		 int[] iconArray = {R.drawable.message2};
		 String[] stringArray = {getString(R.string.inbox) };
			// The single label, icon and intent share index 0.
			actionBar.setMenuItems(stringArray, iconArray, contentLayout);
			Intent[] intents = new Intent[1];
			intents[0] = new Intent(this, Inbox_Activity.class);
			actionBar.setIntents(intents);
		actionBar.setHeaderText(getString(R.string.maxMoneyTransfer));
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
	}
	
	/**
	 * Built with this activity when the object is constructed, before onCreate. The same instance
	 * is both registered and unregistered.
	 */
	private BroadcastReceiver broadcastReceiver = new MaxMoneyTransferReceiver(this);

	private void setUpHelpButton() {

		ImageView helpImageView = (ImageView) findViewById(R.id.help_icon);
		helpImageView.setOnClickListener(new MaxMoneyTransferHelpClickListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_max_money_transfer, rootLayout, false);
		rootLayout.addView(contentLayout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		setUpActionBar();
		setUpHelpButton();

		Button btnSend = (Button) findViewById(R.id.buttonSend);
		pinCodeField = (EditText) findViewById(R.id.edtPassword);
		priceField = (EditText) findViewById(R.id.edtPrice);
		accountSpinner = (Spinner) findViewById(R.id.spinnerAccountCode); 
		//Spinner code
		ArrayList<Account> accounts = new AccountStore(getApplicationContext()).getAccounts();
		// Sized to the account count; with no accounts the array and the spinner are empty.
		accountCodes =new String[accounts.size()];
		int i=0;
		for(Account account : accounts){
			accountCodes[i] = account.getAccountNumber();
			i++;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,  
		            android.R.layout.simple_spinner_item,accountCodes);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(adapter);
		
		
		btnSend.setOnClickListener(new MaxMoneyTransferSendClickListener(this));
		// the reply may come while the result screen it opens covers this one
		registerReceiver(broadcastReceiver, new IntentFilter(SmsReceiver.ACTION_REPLY));
	}

	@Override
	protected void onDestroy() {
		// Must pair with the registerReceiver in onCreate, since Android throws when unregistering
		// a receiver that is not registered.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// With the overlay shown, back only removes it, and the activity stays open; false is
		// returned in that case.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && hiddenVisible) {
			rootLayout.removeView(hiddenLayout);
			hiddenVisible = false;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
}
