package com.com.isc.util;

import android.content.Context;

/** Start-up work of the launcher: opens (and on a new install creates) the app's database. */
public class AppInitializer {

	public static void init(Context context) {
		AccountStore.getInstance(context).getWritableDatabase();
	}
}
