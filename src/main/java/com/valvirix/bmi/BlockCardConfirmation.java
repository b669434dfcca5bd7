/*
 * Shows a confirmation screen where the user picks one card from a list passed in the launching
 * intent and enters a PIN before blocking it. onCreate builds the view inside a FrameLayout
 * wrapper, splits the comma-separated "cardsToBlock" extra into spinner entries, and hands the OK
 * and cancel buttons to listener objects that receive this activity. isPinValid is the length
 * check available to those listeners. The wrapper root and the panelShown flag let a panel placed
 * over the screen be closed with the back key.
 */
package com.valvirix.bmi;

import android.content.Intent;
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
import android.widget.TextView;

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Confirmation screen for blocking the listed cards after entering the card
 * PIN.
 */
public class BlockCardConfirmation extends BaseActivity {

	/**
	 * Bound in onCreate only when the launching intent carries extras.
	 */
	EditText pinField;

	FrameLayout rootLayout;
	LinearLayout panel;
	boolean panelShown = false;

	Spinner cardSpinner = null;

	private String title;

	/**
	 * Shows an error dialog and returns false when fewer than 4 characters are entered. For
	 * example, a 3-character entry is rejected, while 4 or more pass with no dialog. Only the
	 * length is checked, not which characters were typed.
	 */
	final boolean isPinValid() {
		boolean result = true;
		if (pinField.getText().length() < 4) {
			MessageDialog dlg = new MessageDialog(this,
					getString(R.string.error),
					getString(R.string.cardFirstPinLengthErr));
			dlg.prepare();
			dlg.show();
			result = false;
		}
		return result;
	}

	private void setupActionBar() {

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		actionBar.setHeaderText(title);
		actionBar.setContext(this);
		actionBar.setActivity(this);
		actionBar.setBackState(true);
		actionBar.setOptionState(false);
		// This second header call replaces the title read from the intent, so the fixed string is
		// what is shown.
		actionBar.setHeaderText(getString(R.string.LostCardAnnouncebyAccount));
	}

	private void setupHelpButton() {
		((ImageView) findViewById(R.id.help_icon))
				.setOnClickListener(new BlockCardHelpClickListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);

		// The inflated layout is wrapped in a bare FrameLayout so that a panel view can sit on top
		// of it and later be removed by onKeyDown.
		rootLayout = new FrameLayout(this);
		RelativeLayout root = (RelativeLayout) this.getLayoutInflater().inflate(
				R.layout.activity_block_card_by_account_confirmation,
				rootLayout, false);
		rootLayout.addView(root, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);

		Intent intent = getIntent();

		// The spinner, PIN field and button listeners are set up only inside this branch. Without
		// extras the spinner stays empty and both buttons have no listener.
		if (null != intent.getExtras()) {

			title = intent.getStringExtra("title");

			String message = intent.getStringExtra("cardsToBlock");
			cardSpinner = (Spinner) findViewById(R.id.spinnerCardList);

			ArrayList<String> list = new ArrayList<String>();

			// Splits on commas, so "a,b" yields two entries. StringTokenizer skips empty pieces,
			// so ",," adds nothing.
			StringTokenizer tokenizer = new StringTokenizer(message, ",");
			while (tokenizer.hasMoreTokens()) {
				list.add(tokenizer.nextToken());
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, list);
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// attaching data adapter to spinner
			cardSpinner.setAdapter(dataAdapter);

			pinField = (EditText) findViewById(R.id.cardPin1text);

			TextView msg = (TextView) findViewById(R.id.message);

			Button cancel = (Button) findViewById(R.id.btn_cancel);
			cancel.setOnClickListener(new CloseListener(this));

			Button yes = (Button) findViewById(R.id.btn_ok);
			yes.setOnClickListener(new BlockCardOkClickListener(this));

		}

		setupActionBar();
		setupHelpButton();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// While a panel is open, back only removes it. The key is not passed to the base class, so
		// the screen stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelShown) {
			rootLayout.removeView(panel);
			panelShown = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
