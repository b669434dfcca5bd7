/*
 * Card missing-report screen built on the shared card-block layout: it hides that layout's
 * pin-type label and radio group, which leaves the card-number field with saved-card suggestions
 * and the second-password field. The send button is found before the action bar is set up and is
 * given a CardRequestListener with the literal lcr and the password field.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Card_Missing_Report extends BaseActivity {
	private RelativeLayout contentLayout;
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	AutoCompleteTextView cardNumberInput;
	boolean overlayShown = false;
	private TextView pinTypeText;
	private Button sendButton;

	private void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(R.id.actionBar);
		ab.setMenuItems(new String[] { getString(R.string.inbox) }, new int[] { R.drawable.message2 }, contentLayout);
		ab.setIntents(new Intent[] { new Intent(Card_Missing_Report.this, Inbox_Activity.class) });
		ab.setContext(this);
		ab.setActivity(this);
		ab.setBackState(true);
		ab.setHeaderText(getString(R.string.cardMissingReport));
	}

	private void setupHelpButton() {
		ImageView bt = (ImageView) findViewById(R.id.help_icon);
		bt.setOnClickListener(new MissingReportHelpListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(Card_Missing_Report.this));
		super.onCreate(savedInstanceState);
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_card_block, rootLayout, false);
		rootLayout.addView(contentLayout, -1);
		setContentView(rootLayout);
		sendButton = (Button) findViewById(R.id.buttonSend);
		setupActionBar();
		setupHelpButton();
		// GONE takes both views out of the layout as well as out of sight, so the remaining fields
		// close up the space they would have used.
		pinTypeText = (TextView) findViewById(R.id.textViewCardPinType);
		pinTypeText.setVisibility(View.GONE);
		RadioGroup radios = (RadioGroup) findViewById(R.id.radios);
		radios.setVisibility(View.GONE);
		cardNumberInput = (AutoCompleteTextView) findViewById(R.id.editText_CardNumber);
		// Suggestions use the same format as the other card screens: CardNameFormatter output,
		// followed by " : " and the title when the title is not empty.
		ArrayList<Bill> arrayCard = BillRepository.getBills(this,BillType.CARD);
		ArrayList<String> cardNumber = new ArrayList<String>();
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
		cardNumberInput.setThreshold(1);
		// With a threshold of 1, suggestions open on the first character; the watcher sees every
		// edit.
		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
		EditText second_pass = (EditText) findViewById(R.id.editText_Password);
		// This is the same listener type the cash-flow screen uses with cfl, here given this
		// screen's password field and lcr.
		sendButton.setOnClickListener(new CardRequestListener(this, second_pass, "lcr"));
	}
}
