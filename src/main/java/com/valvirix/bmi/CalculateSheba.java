/*
 * Takes an account number and wires CalculateShebaOkClickListener to the OK button. The listener
 * is given this activity, so it can reach accountField, shebaTextView and isAccountValid. The
 * layout is inflated into a FrameLayout wrapper so that a panel over it can be closed with the
 * back key through panelShown.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

/**
 * Screen for calculating the Sheba number of an entered account number.
 */
public class CalculateSheba extends BaseActivity {

	private ActionBar actionBar;
	FrameLayout rootLayout;
	LinearLayout panel;
	boolean panelShown = false;

	EditText accountField;
	TextView shebaTextView;

	/**
	 * Shows an error dialog and returns false when fewer than 13 characters are entered. Any
	 * length of 13 or more passes, so a 14-character entry is accepted too, and the characters
	 * themselves are not checked.
	 */
	final boolean isAccountValid() {
		boolean result = true;
		if (accountField.getText().length() < 13) {
			MessageDialog dlg = new MessageDialog(this,
					getString(R.string.error),
					getString(R.string.account_number_must_be_13_chars));
			dlg.prepare();
			dlg.show();
			result = false;
		}
		return result;

	}

	private void setupActionBar() {
		// The action bar here is looked up under the id view.
		actionBar = (ActionBar) findViewById(R.id.view);
		actionBar.setHeaderText(getApplicationContext().getString(
				R.string.calculate_sheba));
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setOptionState(false);
	}

	private void setupHelpButton() {
		((ImageView) findViewById(R.id.help_icon))
				.setOnClickListener(new CalculateShebaHelpClickListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);

		rootLayout = new FrameLayout(this);
		RelativeLayout root = (RelativeLayout) this.getLayoutInflater().inflate(
				R.layout.activity_calculate_sheba, rootLayout, false);
		rootLayout.addView(root, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);

		setupActionBar();
		setupHelpButton();

		Button send = (Button) findViewById(R.id.OKBtn);

		accountField = (EditText) findViewById(R.id.Account);
		shebaTextView = (TextView) findViewById(R.id.shebaTextView);
		// The result field is bound before the listener is attached, so it is ready when OK is
		// pressed.
		send.setOnClickListener(new CalculateShebaOkClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// While a panel is open, back only removes it. The key is not passed on, so the screen
		// stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelShown) {
			rootLayout.removeView(panel);
			panelShown = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
