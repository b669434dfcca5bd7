/*
 * Holds bank constants and edition switches as static fields, read through static getters. Nothing
 * here assigns them, so each getter returns the value set at class load unless other code writes
 * the public field. getDefaultTheme is the theme resource that the settings reset writes back.
 */
package com.com.isc.app;

import android.content.Context;

import com.valvirix.bmi.R;

/**
 * Bank constants and edition flags of the flavour the code fixes. The flags are fields so one build can
 * switch an edition's fields on or off.
 */
public class AppInfo {

	/** The bank's SMS number: requests go to it and replies from it are kept. */
	public static String bankNumber = "30001717";
	/** First six digits of this bank's cards. */
	public static String cardPrefix = "603799";
	public static String version = "1.0";
	/**
	 * Package-private, so outside this package it is read only through getReleaseDate.
	 */
	static String releaseDate = "2026/12/16";

	/**
	 * Each flag below is returned as it stands by its getter, so assigning a public field changes
	 * what every later getter call returns.
	 */
	public static boolean tokenEnabled = true;
	public static boolean tokenOnly = false;
	public static boolean secondFieldEnabled = false;
	public static boolean settleIdEnabled = false;
	public static boolean ganjineyeEnabled = false;
	public static boolean accountEdition = false;
	public static boolean businessEdition = false;
	public static boolean corporateEdition = false;
	public static boolean buyChargeHidden = false;
	public static boolean topUpHidden = false;
	public static boolean prepaidSim = false;
	public static boolean postpaidSim = false;
	public static boolean secondNotificationTitle = false;
	public static boolean cvv2OptionalForOwnBank = true;
	public static boolean expiryRequiredForOtherBank = true;
	public static boolean numericIdentityInput = true;

	/**
	 * Read from resources on each call, so it follows the context's current locale.
	 */
	public static String getAppName(Context context) {
		return context.getString(R.string.app_name);
	}

	/**
	 * SettingsAdapter's reset stores this id through ThemeUtil.
	 */
	public static int getDefaultTheme() {
		return R.style.Theme_standard_medium;
	}

	public static String getReleaseDate() {
		return releaseDate;
	}

	public static boolean isTokenEnabled() {
		return tokenEnabled;
	}

	public static boolean isTokenOnly() {
		return tokenOnly;
	}

	public static boolean isSecondFieldEnabled() {
		return secondFieldEnabled;
	}

	public static boolean isSettleIdEnabled() {
		return settleIdEnabled;
	}

	public static boolean isGanjineyeEnabled() {
		return ganjineyeEnabled;
	}

	public static boolean isAccountEdition() {
		return accountEdition;
	}

	public static boolean isBusinessEdition() {
		return businessEdition;
	}

	public static boolean isCorporateEdition() {
		return corporateEdition;
	}

	public static boolean isBuyChargeHidden() {
		return buyChargeHidden;
	}

	public static boolean isTopUpHidden() {
		return topUpHidden;
	}

	public static boolean isPrepaidSim() {
		return prepaidSim;
	}

	public static boolean isPostpaidSim() {
		return postpaidSim;
	}

	public static boolean useSecondNotificationTitle() {
		return secondNotificationTitle;
	}

	public static boolean isCvv2OptionalForOwnBank() {
		return cvv2OptionalForOwnBank;
	}

	public static boolean isExpiryRequiredForOtherBank() {
		return expiryRequiredForOtherBank;
	}

	public static boolean isNumericIdentityInput() {
		return numericIdentityInput;
	}
}
