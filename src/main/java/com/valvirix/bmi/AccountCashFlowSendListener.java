package com.valvirix.bmi;

import android.widget.EditText;
import android.widget.Spinner;

/** Send on the account cash-flow screen: the same checks as the balance request, code trn. */
class AccountCashFlowSendListener extends AccountBalanceSendListener {

	AccountCashFlowSendListener(Account_Cash_Flow activity, EditText password, Spinner accounts) {
		super(activity, "trn", accounts, password);
	}
}
