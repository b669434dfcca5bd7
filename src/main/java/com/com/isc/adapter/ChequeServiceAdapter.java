/*
 * Builds the cheque services menu. It has four rows, each a text resource and the screen
 * MenuAdapter starts on a tap, listed in the order added.
 */
package com.com.isc.adapter;

import android.app.Activity;

import com.valvirix.bmi.ChequeDate;
import com.valvirix.bmi.ChequeTransferToCurrentSim;
import com.valvirix.bmi.Cheque_Inquiry;
import com.valvirix.bmi.Cheque_Registration;
import com.valvirix.bmi.R;

/** The cheque services menu. */
public class ChequeServiceAdapter extends MenuAdapter {

	public ChequeServiceAdapter(Activity activity) {
		super(activity);
		add(R.string.chequeInquiry, Cheque_Inquiry.class);
		add(R.string.chequeRegistration, Cheque_Registration.class);
		add(R.string.chequeDate, ChequeDate.class);
		add(R.string.transferChequeToCurrentSimHeader, ChequeTransferToCurrentSim.class);
	}
}
