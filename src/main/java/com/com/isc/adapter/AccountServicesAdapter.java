/*
 * Builds the fixed account services menu. The constructor adds fourteen rows, each pairing a
 * string resource with the screen MenuAdapter starts when the row is tapped. Rows appear in the
 * order of the add calls.
 */
package com.com.isc.adapter;

import android.app.Activity;

import com.valvirix.bmi.AccountSimCredit;
import com.valvirix.bmi.Account_Balance;
import com.valvirix.bmi.Account_Bill_Payment;
import com.valvirix.bmi.Account_Cash_Flow;
import com.valvirix.bmi.BlockCardByAccount;
import com.valvirix.bmi.FacilityInstallmentInsideBank;
import com.valvirix.bmi.Facility_Installment;
import com.valvirix.bmi.MaxMoneyTransfer;
import com.valvirix.bmi.R;
import com.valvirix.bmi.ReceiveLoan;
import com.valvirix.bmi.Transfer_Paya;
import com.valvirix.bmi.Transfer_To_Mobile;
import com.valvirix.bmi.Transfer_to_Account;
import com.valvirix.bmi.Transfer_to_Card;
import com.valvirix.bmi.Transfer_to_Others;

/** The account services menu. */
public class AccountServicesAdapter extends MenuAdapter {

	public AccountServicesAdapter(Activity activity) {
		// super must run first so activity is set before rows are added; add only fills the two
		// lists, so all rows exist before the list first asks for getCount.
		super(activity);
		add(R.string.account_balance, Account_Balance.class);
		add(R.string.account_cash_flow, Account_Cash_Flow.class);
		// The card menu uses the same bill payment text, but here it opens the account bill
		// screen.
		add(R.string.billPayment, Account_Bill_Payment.class);
		add(R.string.transfer_to_account, Transfer_to_Account.class);
		add(R.string.transfer_to_others, Transfer_to_Others.class);
		add(R.string.transfer_to_card, Transfer_to_Card.class);
		add(R.string.transfer_paya, Transfer_Paya.class);
		// The transfer-to-mobile row is labelled with its step-one title string.
		add(R.string.transfer_to_mobile_step1, Transfer_To_Mobile.class);
		add(R.string.simCredit, AccountSimCredit.class);
		add(R.string.LostCardAnnouncebyAccount, BlockCardByAccount.class);
		add(R.string.maxMoneyTransfer, MaxMoneyTransfer.class);
		add(R.string.facility_installment, Facility_Installment.class);
		add(R.string.facility_installment_inside_bank, FacilityInstallmentInsideBank.class);
		add(R.string.receive_loan, ReceiveLoan.class);
	}
}
