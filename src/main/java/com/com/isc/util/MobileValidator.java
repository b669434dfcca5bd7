package com.com.isc.util;

import java.util.regex.Pattern;

/** Iranian mobile numbers as the screens take them: 11 digits, 09 and an operator's block. */
public class MobileValidator {

	/** 090x-094x and 099x are the mobile operators' blocks. */
	private static final Pattern MOBILE = Pattern.compile("09[0-49][0-9]{8}");

	public static boolean isValidMobileNumber(String number) {
		return number != null && MOBILE.matcher(number).matches();
	}
}
