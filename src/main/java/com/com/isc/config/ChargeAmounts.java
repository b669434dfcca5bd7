package com.com.isc.config;

/**
 * The SIM charge amounts each mobile operator offers.
 */
public class ChargeAmounts {

	public ChargeAmounts() {
	}

	/**
	 * Charge amounts in rials, one row per operator: 0 Irancel, 1 MCI, 2 Rightel, 3 Taliya. A null
	 * row means the operator is not offered.
	 */
	public int[][] getChargeAmounts() {
		int[][] amounts = new int[4][];
		amounts[0] = new int[] { 10000, 20000, 50000, 100000, 200000 };
		amounts[1] = new int[] { 10000, 20000, 50000, 100000, 200000 };
		amounts[2] = new int[] { 20000, 50000, 100000, 200000 };
		amounts[3] = null;
		return amounts;
	}
}
