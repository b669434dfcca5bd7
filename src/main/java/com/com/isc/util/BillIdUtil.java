package com.com.isc.util;

/**
 * Iranian bill and payment ids: the bill id ends in the service type (1 water, 2 electricity,
 * 3 gas, 4 fixed phone, 5 mobile, 6 municipality) and a check digit; the payment id holds the
 * amount in thousands of rials, then year, period and two check digits.
 */
public class BillIdUtil {

	/** 6 to 13 digits, a known service type and a right check digit. */
	public static boolean isValidBillId(String billId) {
		return hasLength(billId) && company(billId) >= 1 && company(billId) <= 6
				&& check(billId.substring(0, billId.length() - 1)) == last(billId);
	}

	/**
	 * 6 to 13 digits whose next-to-last digit checks the payment id and whose last digit checks
	 * the bill id and payment id together.
	 */
	public static boolean isValidPaymentId(String billId, String paymentId) {
		if (!hasLength(paymentId))
			return false;
		String head = paymentId.substring(0, paymentId.length() - 1);
		return check(head.substring(0, head.length() - 1)) == last(head)
				&& check(billId + head) == last(paymentId);
	}

	/** The service type: the bill id's next-to-last digit. */
	public static int company(String billId) {
		return billId.charAt(billId.length() - 2) - '0';
	}

	/** The amount in rials: the payment id without its last five digits, times 1000. */
	public static String amount(String paymentId) {
		return String.valueOf(Long.parseLong(paymentId.substring(0, paymentId.length() - 5)) * 1000);
	}

	private static boolean hasLength(String id) {
		return id.length() >= 6 && id.length() <= 13 && CardNameFormatter.isNumeric(id);
	}

	private static int last(String id) {
		return id.charAt(id.length() - 1) - '0';
	}

	/** Mod-11 check digit: weights 2 to 7 from the right, repeated. */
	private static int check(String digits) {
		int sum = 0;
		for (int i = 0; i < digits.length(); i++)
			sum += (digits.charAt(digits.length() - 1 - i) - '0') * (2 + i % 6);
		int r = sum % 11;
		return r < 2 ? 0 : 11 - r;
	}
}
