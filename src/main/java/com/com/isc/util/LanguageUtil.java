/*
 * Reads and writes the user's small settings as strings in AccountStore, under fixed keys and with
 * defaults. applyLocale then turns the stored language into the resources' locale.
 */
package com.com.isc.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The stored language (1 = Persian, 2 = English) and the other small user settings. */
public class LanguageUtil {

	public static String getLanguage(Context context) {
		// Any value other than 2 gives "fa", including the default of 1.
		return AccountStore.getInstance(context).getIntSetting("language", 1) == 2 ? "en" : "fa";
	}

	public static void setLanguage(Context context, int languageCode) {
		AccountStore.getInstance(context).putSetting("language", String.valueOf(languageCode));
	}

	/** Makes the stored language the locale of the app's resources. */
	public static void applyLocale(Context context) {
		// Reads the stored value, so a new choice only takes effect once setLanguage has run.
		Locale locale = new Locale(getLanguage(context));
		Locale.setDefault(locale);
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(locale);
		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
		// The application context is updated too, so StringResources lookups return the same
		// language.
		if (context.getApplicationContext() != context) {
			context.getApplicationContext().getResources().updateConfiguration(config,
					context.getResources().getDisplayMetrics());
		}
	}

	/** 1 = SMS, 2 = GPRS. */
	public static int getChannel(Context context) {
		return AccountStore.getInstance(context).getIntSetting("channel", 1);
	}

	public static void setChannel(Context context, int channel) {
		AccountStore.getInstance(context).putSetting("channel", String.valueOf(channel));
	}

	public static boolean isAlarmEnabled(Context context) {
		// Only a stored 1 counts as enabled; anything else, or no value, is off.
		return AccountStore.getInstance(context).getIntSetting("alarm", 0) == 1;
	}

	public static void setAlarmEnabled(Context context, boolean enabled) {
		AccountStore.getInstance(context).putSetting("alarm", enabled ? "1" : "0");
	}

	public static void saveSubscriberId(Context context, String subscriberId) {
		AccountStore.getInstance(context).putSetting("subscriber", subscriberId);
	}
}
