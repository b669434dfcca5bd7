/*
 * Shows a form with a PIN field and an account field for moving the service to the current SIM,
 * and hands both fields to MoveToSimSendClickListener. Its action bar has no option menu. Back
 * first removes a hidden overlay from rootLayout before the default key handling.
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

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class Notification_Move_to_Sim extends BaseActivity {

	boolean hiddenVisible = false;
	FrameLayout rootLayout;
	LinearLayout hiddenLayout;
	private void setUpActionBar() {
		// This layout gives the action bar the id view, not the actionBar id the other screens
		// use.
		ActionBar actionBar = (ActionBar) findViewById(R.id.view);
		actionBar.setHeaderText(getApplicationContext().getString(
				R.string.transferService));
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setOptionState(false);
	}

	private void setUpHelpButton() {

		ImageView helpImageView = (ImageView) findViewById(R.id.help_icon);
		helpImageView.setOnClickListener(new MoveToSimHelpClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		RelativeLayout contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_notification_move_to_current_sim, rootLayout, false);
		rootLayout.addView(contentLayout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);
		setUpActionBar();
		setUpHelpButton();

		Button sendButton = (Button) findViewById(R.id.btnSend);
		EditText etAccountPinCode = (EditText) findViewById(R.id.editTextPassword); 
		// Despite its id, this view is cast to an EditText, and the send listener receives it
		// together with the PIN field.
		EditText acounts = (EditText) findViewById(R.id.spinnerAcountList);

		sendButton.setOnClickListener(new MoveToSimSendClickListener(this, etAccountPinCode, acounts));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		// Back with the overlay shown only removes it and returns false. Other keys, and back
		// without the overlay, go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && hiddenVisible) {
			rootLayout.removeView(hiddenLayout);
			hiddenVisible = false;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}
}
