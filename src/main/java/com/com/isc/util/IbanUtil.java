package com.com.isc.util;

/**
 * Iranian Sheba (IBAN) numbers: check and computation by ISO 13616 mod-97.
 */
public class IbanUtil {

	/** This bank's code inside the Sheba. */
	static final String BANK_CODE = "017";

	/**
	 * True for a Sheba given as 24 digits, or as "IR" and 24 digits, whose check digits are
	 * right.
	 */
	public static boolean isValidIban(String sheba) {
		if (sheba == null)
			return false;
		String s = sheba.toUpperCase();
		if (s.startsWith("IR"))
			s = s.substring(2);
		if (s.length() != 24 || !CardNameFormatter.isNumeric(s))
			return false;
		// "IR" and the check digits move to the end; I = 18, R = 27
		return mod97(s.substring(2) + "1827" + s.substring(0, 2)) == 1;
	}

	/**
	 * True when the Sheba's account part (its last 19 digits) is the given account number,
	 * leading zeros ignored: the Sheba is the user's own source account.
	 */
	public static boolean belongsToAccount(String sheba, String accountNumber) {
		if (sheba == null || accountNumber == null || sheba.length() < 19)
			return false;
		String account = stripZeros(CardNameFormatter.normalize(accountNumber));
		return account.length() > 0
				&& stripZeros(sheba.substring(sheba.length() - 19)).equals(account);
	}

	/**
	 * The Sheba of an account number of this bank: "IR", two check digits, the bank code and the
	 * account number left-padded with zeros to 19 digits ("IR" and 24 digits).
	 */
	public static String fromAccount(String accountNumber) {
		StringBuilder bban = new StringBuilder(accountNumber);
		while (bban.length() < 19)
			bban.insert(0, '0');
		bban.insert(0, BANK_CODE);
		int check = 98 - mod97(bban + "182700");
		return "IR" + (check < 10 ? "0" : "") + check + bban;
	}

	private static int mod97(String digits) {
		int r = 0;
		for (int i = 0; i < digits.length(); i++)
			r = (r * 10 + digits.charAt(i) - '0') % 97;
		return r;
	}

	private static String stripZeros(String s) {
		int i = 0;
		while (i < s.length() && s.charAt(i) == '0')
			i++;
		return s.substring(i);
	}
}
