package com.com.isc.util;

import android.content.Context;

/** The app's strings looked up by resource name, for code that holds no context of its own. */
public class StringResources {

	private static Context context;

	/** Keeps the application context whose resources the lookups read. */
	public static void init(Context c) {
		context = c.getApplicationContext();
	}

	/** The string named so in the current language. */
	public static String get(String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
