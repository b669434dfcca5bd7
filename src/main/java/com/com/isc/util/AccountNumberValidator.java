package com.com.isc.util;

/**
 * Checks account numbers of this bank.
 */
public class AccountNumberValidator {

	/**
	 * True for exactly 13 ASCII digits; strict also requires the prefix 01, 02 or 03.
	 */
	public static boolean isValid(String accountNumber, boolean strict) {
		if (!CardNameFormatter.isNumeric(accountNumber) || accountNumber.length() != 13)
			return false;
		return !strict || accountNumber.startsWith("01") || accountNumber.startsWith("02")
				|| accountNumber.startsWith("03");
	}
}
