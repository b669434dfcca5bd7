/*
 * Lets the user buy SIM credit with a card by choosing an operator tile, an amount from a spinner,
 * a card number and a password, then paying. onCreate reads ChargeAmounts into balances and shows
 * each tile whose row is non-null. It gives every tile a CardSimOperatorListener with its index,
 * then clicks the first available tile so that one operator is chosen at start. setupAmounts turns
 * the balances row for selectedOperator into spinner labels. It needs amountSpinner and balances
 * set first. The pay button goes to CardSimPayClickListener.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.config.ChargeAmounts;
import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;
import com.com.isc.util.AmountFormatter;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class CardSimCredit extends BaseActivity {

	// operator index: 0 Irancel, 1 MCI, 2 Rightel, 3 Taliya
	int selectedOperator;
	private LinearLayout mciLayout;
	private LinearLayout rightelLayout;
	private LinearLayout irancelLayout;
	private LinearLayout taliyaLayout;
	private RelativeLayout layout;
	/**
	 * One row per operator index 0 to 3, each holding amounts as ints. A null row means that
	 * operator's tile is not shown or auto-selected.
	 */
	private int[][] balances;
	EditText passwordField;
	private String[] amounts;
	private ArrayAdapter amountAdapter;
	Spinner amountSpinner = null;

	FrameLayout rootLayout;
	LinearLayout panel;
	String cardNumber;
	AutoCompleteTextView cardField;
	boolean panelShown = false;
	ImageView helpIcon = null;
	private boolean passwordVisible = false;
	private String password = "";

	/**
	 * Case n reads balances[n]. Each amount becomes the formatted value, a space and the currency
	 * string, so a row {10000, 20000} gives two labels. For a selectedOperator outside 0 to 3, the
	 * default case leaves the previous amounts array in place.
	 */
	final void setupAmounts() {
		switch (selectedOperator) {
		case 0:
			amounts = new String[balances[0].length];
			for (int i = 0; i < amounts.length; i++) {
				amounts[i] = AmountFormatter.format(String.valueOf(
						balances[0][i])) + " "
						+ getString(R.string.currency);
			}
			break;
		case 1:
			amounts = new String[balances[1].length];
			for (int i = 0; i < amounts.length; i++) {
				amounts[i] = AmountFormatter.format(String.valueOf(balances[1][i])) + " "
						+ getString(R.string.currency);
			}
			break;
		case 2:
			amounts = new String[balances[2].length];
			for (int i = 0; i < amounts.length; i++) {
				amounts[i] = AmountFormatter.format(String.valueOf(balances[2][i])) + " "
						+ getString(R.string.currency);
			}
			break;
		case 3:
			amounts = new String[balances[3].length];
			for (int i = 0; i < amounts.length; i++) {
				amounts[i] = AmountFormatter.format(String.valueOf(balances[3][i])) + " "
						+ getString(R.string.currency);
			}
			break;
		default:
			break;
		}
		// A new adapter is built on every call, so changing the operator resets the spinner to its
		// first amount.
		amountAdapter = new ArrayAdapter(this, R.layout.spinner_item, amounts);
		amountAdapter
				.setDropDownViewResource(R.layout.spinner_dropdown_item);
		amountSpinner.setAdapter(amountAdapter);
	}

	private void setupActionBar() {

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
		int[] icons = { R.drawable.message2 };
		String[] menutext = { getString(R.string.inbox) };
		actionBar.setMenuItems(menutext, icons, layout);

		Intent[] intList = { new Intent(this, Inbox_Activity.class) };
		actionBar.setIntents(intList);

		actionBar.setHeaderText(getString(R.string.simCredit));
		actionBar.setContext(this);
		actionBar.setBackState(true);
		actionBar.setActivity(this);

	}

	private void setupHelpButton() {
		((ImageView) findViewById(R.id.help_icon))
				.setOnClickListener(new CardSimHelpClickListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(this));
		super.onCreate(savedInstanceState);

		rootLayout = new FrameLayout(this);
		layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_buycharge_card, rootLayout, false);
		rootLayout.addView(layout, FrameLayout.LayoutParams.MATCH_PARENT);
		setContentView(rootLayout);

		setupActionBar();
		setupHelpButton();

		// Bound before the operator tiles are clicked below, because setupAmounts writes to this
		// spinner.
		amountSpinner = (Spinner) findViewById(R.id.amount);

		passwordField = (EditText) findViewById(R.id.secondPass);

		rightelLayout = (LinearLayout) findViewById(R.id.imgRightel);
		irancelLayout = (LinearLayout) findViewById(R.id.imgIrancel);
		mciLayout = (LinearLayout) findViewById(R.id.imgMCI);
		taliyaLayout = (LinearLayout) findViewById(R.id.imgTaliya);

		ChargeAmounts chargeAmounts = new ChargeAmounts();
		balances = chargeAmounts.getChargeAmounts();

		// These checks only switch tiles on. A tile with a null row keeps whatever visibility the
		// layout gives it.
		if (balances[0] != null) {
			irancelLayout.setVisibility(View.VISIBLE);
		}
		if (balances[1] != null) {
			mciLayout.setVisibility(View.VISIBLE);
		}
		if (balances[2] != null) {
			rightelLayout.setVisibility(View.VISIBLE);
		}
		if (balances[3] != null) {
			taliyaLayout.setVisibility(View.VISIBLE);
		}


		// Each tile's index matches the balances row checked for it above.
		irancelLayout.setOnClickListener(new CardSimOperatorListener(this, 0));
		mciLayout.setOnClickListener(new CardSimOperatorListener(this, 1));
		rightelLayout
				.setOnClickListener(new CardSimOperatorListener(this, 2));
		taliyaLayout.setOnClickListener(new CardSimOperatorListener(this, 3));

		// select the first available operator
		if (balances[0] != null) {
			// performClick runs the tile's listener at once, as a tap would. When every row is
			// null, no tile is clicked.
			irancelLayout.performClick();
		} else if (balances[1] != null) {
			mciLayout.performClick();
		} else if (balances[2] != null) {
			rightelLayout.performClick();
		} else if (balances[3] != null) {
			taliyaLayout.performClick();
		}

		cardField = (AutoCompleteTextView) findViewById(R.id.cardNumber);

		// Suggestions use the same format as the other card screens: the formatted number, plus "
		// : " and the title when the title is non-empty.
		ArrayList<Bill> cardBills = BillRepository.getBills(this,
				BillType.CARD);

		ArrayList<String> cardList = new ArrayList<String>();

		for (int i = 0; i < cardBills.size(); i++) {
			if (!cardBills.get(i).getTitle().equals("")) {
				cardList.add(CardNameFormatter.format(cardBills.get(i).getNumber())
						+ " : " + cardBills.get(i).getTitle());
			} else {
				cardList.add(CardNameFormatter.format(cardBills.get(i).getNumber()));

			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.autocomplete_list_isc, cardList);
		cardField.setAdapter(adapter);
		// With a threshold of 1, suggestions appear after the first typed character.
		cardField.setThreshold(1);
		cardField.addTextChangedListener(new CardNumberWatcher(this));

		Button sendASms = (Button) findViewById(R.id.paybtn);
		sendASms.setOnClickListener(new CardSimPayClickListener(this));

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// While a panel is open, back only removes it. Otherwise the base class handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelShown) {
			rootLayout.removeView(panel);
			panelShown = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
