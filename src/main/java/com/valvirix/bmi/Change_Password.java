/*
 * Changes an account PIN: it shows a spinner of stored account numbers and three four-character
 * fields for the old, new and confirmed PIN, and gives the spinner to a PasswordSubmitListener on
 * the submit button. validateInputs checks the fields and shows at most one error dialog per call.
 * onBackPressed closes an overlay on rootLayout first, then an open action-bar menu, and only
 * after both leaves the screen, so actionBar must be set by setupActionBar before back is pressed.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Change_Password extends BaseActivity {
	EditText oldPinInput;
	EditText newPinInput;
	EditText confirmPinInput;
	LinearLayout overlayLayout;
	boolean overlayShown = false;
	private ActionBar actionBar;
	private RelativeLayout contentLayout;
	FrameLayout rootLayout;


	/**
	 * Checks run in order and stop at the first failure: all three fields empty gives the fill-all
	 * message; any field not exactly 4 characters gives the length message, which also covers one
	 * or two empty fields; new and confirm differing gives the mismatch message. For example, old
	 * 1234, new 5678 and confirm 5679 pass the length check, fail the match and return false.
	 */
	final boolean validateInputs()
	{
		boolean validated = false;
		MessageDialog dlg;
		if (oldPinInput.getText().length() == 0 && newPinInput.getText().length() == 0 && confirmPinInput.getText().length() == 0)
		{
			dlg = new MessageDialog(this, getString(R.string.error), getString(R.string.fill_all_fields));
			dlg.prepare();
			dlg.show();
		}
		else if (oldPinInput.getText().length() != 4 ||
				newPinInput.getText().length() != 4 || confirmPinInput.getText().length() != 4)
		{
			dlg = new MessageDialog(this, getString(R.string.error), getString(R.string.passlenghtfa));

			dlg.prepare();
			dlg.show();
		}
		else if (!newPinInput.getText().toString().equals(confirmPinInput.getText().toString()))
		{
			dlg = new MessageDialog(this, getString(R.string.error), getString(R.string.new_passwords_mismatch));
			dlg.prepare();
			dlg.show();
		}
		else
			validated = true;

		return validated;
	}

	private void setupActionBar() {
		// The bar is found under id view rather than actionBar, and its option menu is turned off.
		actionBar = (ActionBar) findViewById(R.id.view);
		actionBar.setHeaderText(getApplicationContext().getString(R.string.changeAccountPin));
		actionBar = (ActionBar) findViewById(R.id.view);
		actionBar.setContext(Change_Password.this);
		actionBar.setActivity(Change_Password.this);
		actionBar.setBackState(true);
		actionBar.setOptionState(false);
	}

	private void setupHelpButton() {
		ImageView bt = (ImageView) findViewById(R.id.help_icon);
		bt.setOnClickListener( new PasswordHelpListener(this));
	}


	@Override
	public void onBackPressed() {
		if (overlayShown) {
			rootLayout.removeView(overlayLayout);
			overlayShown = false;
		}
		else if (!actionBar.menuHidden)
			actionBar.hideMenu();
		else
			super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(Change_Password.this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_change_password, rootLayout, false);
		rootLayout.addView(contentLayout, -1);
		setContentView(rootLayout);

		setupActionBar();
		setupHelpButton();
		// One spinner entry per stored account number, in the order getAccounts returns them.
		ArrayList<Account> account=new AccountStore(getApplicationContext()).getAccounts();
		String [] items= new String[account.size()];
		int i=0;
		for (Account cr : account)
			items[i++]=cr.getAccountNumber();
		Spinner spinner=(Spinner) findViewById(R.id.spinner);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,items);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		Button submitPinButton = (Button) findViewById(R.id.button);
		this.oldPinInput = (EditText) findViewById(R.id.editText1);
		this.newPinInput = (EditText) findViewById(R.id.editText2);
		this.confirmPinInput = (EditText) findViewById(R.id.editText3);

		// The listener receives the spinner itself rather than a value read at this point.
		submitPinButton.setOnClickListener(new PasswordSubmitListener(this, spinner));
	}
}
