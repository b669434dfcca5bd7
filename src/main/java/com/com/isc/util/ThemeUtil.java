package com.com.isc.util;

import android.content.Context;

import com.com.isc.app.AppInfo;

/** The theme (colour and text size) every screen sets before it inflates its views. */
public class ThemeUtil {

	public static int getThemeId(Context context) {
		return AccountStore.getInstance(context).getIntSetting("theme", AppInfo.getDefaultTheme());
	}

	public static void setThemeId(Context context, int themeId) {
		AccountStore.getInstance(context).putSetting("theme", String.valueOf(themeId));
	}
}
