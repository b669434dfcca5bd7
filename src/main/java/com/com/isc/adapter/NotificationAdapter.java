package com.com.isc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.isc.util.AccountStore;

import java.util.List;

/**
 * The accounts registered for notification SMS: each row shows the account number (in the view
 * with the given id) and a button that removes the account from the list.
 */
public class NotificationAdapter extends ArrayAdapter<String> {

	private final int textViewId;

	public NotificationAdapter(Context context, int textViewId, List<String> accounts) {
		super(context, 0, accounts);
		this.textViewId = textViewId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String account = getItem(position);
		LinearLayout row = new LinearLayout(getContext());
		TextView number = new TextView(getContext());
		number.setId(textViewId);
		number.setText(account);
		number.setPadding(32, 32, 32, 32);
		row.addView(number, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		ImageButton remove = new ImageButton(getContext());
		remove.setImageResource(android.R.drawable.ic_menu_delete);
		remove.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AccountStore.getInstance(getContext()).removeNotificationAccount(account);
				remove(account);
			}
		});
		row.addView(remove);
		return row;
	}
}
