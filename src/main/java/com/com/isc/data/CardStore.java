package com.com.isc.data;

import android.content.Context;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.util.AccountStore;

import java.util.ArrayList;

/** The home screen's rows (cards), kept in the database by name. */
public class CardStore {

	public static ArrayList<String> getCards(Context context) {
		return AccountStore.getInstance(context).getCards();
	}

	public static void createDefaults(Context context) {
		for (Object[] card : MainListAdapter.CARDS) {
			AccountStore.getInstance(context).addCard((String) card[0]);
		}
	}
}
