/*
 * Card cash-flow request screen: it shows a card-number field with suggestions from saved cards
 * and a second-password field, and sends the request through a CardRequestListener given the
 * literal cfl. onCreate inflates the layout into a FrameLayout root, then wires the action bar,
 * help icon, suggestion list and send button. Back closes an overlay on rootLayout while
 * overlayShown is true, and otherwise falls through to the default handling.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Card_Cash_Flow extends BaseActivity {

	private RelativeLayout contentLayout;
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	/**
	 * Package-visible so other classes in this package can set it; onKeyDown removes overlayLayout
	 * only while it is true.
	 */
	boolean overlayShown = false;
	AutoCompleteTextView cardNumberInput;

	/**
	 * Sets up ActionBar for this activity.
	 */
	private void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(R.id.actionBar);
		ab.setMenuItems(new String[] { getString(R.string.inbox) }, new int[] { R.drawable.message2 }, contentLayout);
		ab.setIntents(new Intent[] { new Intent(Card_Cash_Flow.this, Inbox_Activity.class) });
		ab.setContext(this);
		ab.setActivity(this);
		ab.setBackState(true);
		ab.setHeaderText(getString(R.string.card_Cash_Flow));
	}

	/**
	 * Sets up help button and attaches listener.
	 */
	private void setupHelpButton() {
		ImageView bt = (ImageView) findViewById(R.id.help_icon);
		bt.setOnClickListener(new CashFlowHelpListener(this));
	}

	/**
	 * Initializes the card cash flow screen.
	 * Sets up UI components: password field, card number field with autocomplete, send button.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(Card_Cash_Flow.this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_card, rootLayout, false);
		rootLayout.addView(contentLayout, -1);
		setContentView(rootLayout);
		setupActionBar();
		setupHelpButton();
		// The password field is passed straight to the send listener rather than kept in a field.
		EditText secondPassInput = (EditText) findViewById(R.id.editText_Password);
		cardNumberInput = (AutoCompleteTextView) findViewById(R.id.editText_CardNumber);
		ArrayList<Bill> arrayCard = BillRepository.getBills(this,BillType.CARD);
		ArrayList<String> cardNumber = new ArrayList<String>();
		// A saved card titled Salary gives the formatted number followed by " : Salary"; an empty
		// title gives the formatted number alone.
		for(int i=0 ;i<arrayCard.size();i++){
			if(!arrayCard.get(i).getTitle().equals("")){
				cardNumber.add(CardNameFormatter.format(arrayCard.get(i).getNumber())+ " : " + arrayCard.get(i).getTitle());
			}
			else{
				cardNumber.add(CardNameFormatter.format(arrayCard.get(i).getNumber()));
			}
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.autocomplete_list_isc,cardNumber);
		cardNumberInput.setAdapter(adapter);
		// With a threshold of 1, suggestions open on the first character, and the watcher added
		// next sees every edit.
		cardNumberInput.setThreshold(1);
		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));

		Button sendButton = (Button) findViewById(R.id.buttonSend);

		// Card_Missing_Report builds the same listener type with its own password field and lcr in
		// place of cfl.
		sendButton.setOnClickListener(new CardRequestListener(this, secondPassInput, "cfl"));
	}
	/**
	 * Handles hardware key events.
	 * Removes the overlay when back is pressed while it is shown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back pressed while the overlay is shown only removes it and returns false; any other
		// case goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && overlayShown) {
			rootLayout.removeView(overlayLayout);
			overlayShown = false;
		}
		else
			return super.onKeyDown(keyCode, event);

		return false;
	}
}
