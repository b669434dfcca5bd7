/*
 * Shows saved payees of one BillType as rows built in code, each with a delete button. The list is
 * read from the database in the constructor and again on every notifyDataSetChanged, so rows
 * always reflect the table rather than edits to a list. A delete removes the payee from the
 * database, then calls notifyDataSetChanged to reread.
 */
package com.com.isc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountStore;

import java.util.ArrayList;

/**
 * The saved payees of one kind: each row shows the number and title and a button that removes
 * the payee. notifyDataSetChanged reads the list again.
 */
public class PayeeAdapter extends BaseAdapter {

	final Activity activity;
	public final BillType type;
	/**
	 * A snapshot of the table for type; it is replaced, never edited, on each
	 * notifyDataSetChanged.
	 */
	private ArrayList<Bill> bills;

	public PayeeAdapter(Activity activity, BillType type) {
		this.activity = activity;
		this.type = type;
		bills = BillRepository.getBills(activity, type);
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Bill getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Bill bill = bills.get(position);
		LinearLayout row = new LinearLayout(activity);
		TextView text = new TextView(activity);
		// An empty title shows the number alone; number 1234 with title Rent shows "1234 : Rent".
		text.setText(bill.getTitle().length() == 0 ? bill.getNumber() : bill.getNumber() + " : " + bill.getTitle());
		text.setPadding(32, 32, 32, 32);
		row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		ImageButton remove = new ImageButton(activity);
		remove.setImageResource(android.R.drawable.ic_menu_delete);
		remove.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Deletes by number and type, the table's key; the reread in notifyDataSetChanged
				// then drops the row from the list.
				AccountStore.getInstance(activity).removeBill(bill);
				notifyDataSetChanged();
			}
		});
		row.addView(remove);
		return row;
	}

	@Override
	public void notifyDataSetChanged() {
		// The reread comes before super so the views requested afterwards see the new count.
		bills = BillRepository.getBills(activity, type);
		super.notifyDataSetChanged();
	}
}
