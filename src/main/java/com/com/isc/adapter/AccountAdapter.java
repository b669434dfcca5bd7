/*
 * Lists saved accounts, one row each, with a remove button that deletes the account from the
 * database and then from the adapter's list. Each row's text is replaced with the account number.
 */
package com.com.isc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.valvirix.bmi.R;

import java.util.List;

/** The saved accounts of account management: each row shows the account and removes it. */
public class AccountAdapter extends ArrayAdapter<Account> {

	public AccountAdapter(Context context, Activity activity, List<Account> accounts) {
		// The parent inflates this row layout and fills the accountNumber view with the item's
		// toString, which getView then overwrites.
		super(context, R.layout.component_account_list_item, R.id.accountNumber, accounts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		final Account account = getItem(position);
		((TextView) row.findViewById(R.id.accountNumber)).setText(account.getAccountNumber());
		// The listener is set again on every bind, so a recycled row removes the account it now
		// shows, not the one it first showed.
		row.findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountStore.getInstance(getContext()).removeAccount(account.getAccountNumber());
				remove(account);
			}
		});
		return row;
	}
}
