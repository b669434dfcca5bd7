package com.com.isc.util;

/**
 * Formats amounts for display.
 */
public class AmountFormatter {

	/**
	 * Groups the digits by thousands with ',', for example "1000000" gives "1,000,000". Text that
	 * is not all digits is returned unchanged.
	 */
	public static String format(String amount) {
		if (!CardNameFormatter.isNumeric(amount))
			return amount;
		StringBuilder sb = new StringBuilder();
		int n = amount.length();
		for (int i = 0; i < n; i++) {
			if (i > 0 && (n - i) % 3 == 0)
				sb.append(',');
			sb.append(amount.charAt(i));
		}
		return sb.toString();
	}
}
