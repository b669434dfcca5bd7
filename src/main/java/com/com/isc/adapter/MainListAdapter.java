package com.com.isc.adapter;

import android.app.Activity;

import com.com.isc.data.CardStore;
import com.valvirix.bmi.Account_Service_Main;
import com.valvirix.bmi.Card_Services;
import com.valvirix.bmi.Cheque_Service_Main;
import com.valvirix.bmi.OtherServiceMain;
import com.valvirix.bmi.R;
import com.valvirix.bmi.Setting_Main;

/** The home menu: one row for each card CardStore keeps, opening that group of services. */
public class MainListAdapter extends MenuAdapter {

	/** Card name, its text and the screen it opens: the rows a new install starts with. */
	public static final Object[][] CARDS = {
		{ "accountServices", R.string.accountServices, Account_Service_Main.class },
		{ "cardServices", R.string.cardServices, Card_Services.class },
		{ "chequeServices", R.string.chequeServices, Cheque_Service_Main.class },
		{ "otherServices", R.string.otherServices, OtherServiceMain.class },
		{ "settings", R.string.settings, Setting_Main.class },
	};

	public MainListAdapter(Activity activity) {
		super(activity);
		load();
	}

	private void load() {
		texts.clear();
		targets.clear();
		for (String card : CardStore.getCards(activity)) {
			for (Object[] row : CARDS) {
				if (row[0].equals(card)) {
					add((Integer) row[1], (Class<?>) row[2]);
				}
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		load();
		super.notifyDataSetChanged();
	}
}
