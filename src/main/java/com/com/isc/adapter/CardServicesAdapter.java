/*
 * Builds the fixed card services menu. It has eight rows, each a text resource and the screen
 * MenuAdapter starts on a tap, shown in the order added.
 */
package com.com.isc.adapter;

import android.app.Activity;

import com.valvirix.bmi.BuyCreditsByDate;
import com.valvirix.bmi.CardRelativeAccount;
import com.valvirix.bmi.CardSimCredit;
import com.valvirix.bmi.Card_Balance;
import com.valvirix.bmi.Card_Bill_Payment;
import com.valvirix.bmi.Card_Cash_Flow;
import com.valvirix.bmi.Card_Missing_Report;
import com.valvirix.bmi.R;
import com.valvirix.bmi.TopUpChargeActivity;

/** The card services menu. */
public class CardServicesAdapter extends MenuAdapter {

	public CardServicesAdapter(Activity activity) {
		super(activity);
		add(R.string.cardBalance, Card_Balance.class);
		add(R.string.card_Cash_Flow, Card_Cash_Flow.class);
		// Same text as the account menu's bill payment row, but this one opens the card bill
		// screen.
		add(R.string.billPayment, Card_Bill_Payment.class);
		add(R.string.simCredit, CardSimCredit.class);
		add(R.string.topupCharge, TopUpChargeActivity.class);
		add(R.string.buyCreditByDate, BuyCreditsByDate.class);
		add(R.string.cardMissingReport, Card_Missing_Report.class);
		add(R.string.card_relative, CardRelativeAccount.class);
	}
}
