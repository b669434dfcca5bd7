package com.com.isc.data;

import android.content.Context;

import com.com.isc.util.AccountStore;

import java.util.ArrayList;

/** The city list kept in the database, seeded once with the province capitals. */
public class CityStore {

	static final String[] CITIES = { "تهران", "مشهد", "اصفهان", "تبریز", "شیراز", "اهواز", "کرمان", "رشت",
			"کرمانشاه", "ارومیه", "یزد", "همدان" };

	public static ArrayList<String> getCities(Context context) {
		return AccountStore.getInstance(context).getCities();
	}

	public static void initCities(Context context) {
		for (String city : CITIES) {
			AccountStore.getInstance(context).addCity(city);
		}
	}
}
