package com.com.isc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** A menu list: each row shows a text and opens its screen when tapped. */
public class MenuAdapter extends BaseAdapter {

	final Activity activity;
	final ArrayList<Integer> texts = new ArrayList<Integer>();
	final ArrayList<Class<?>> targets = new ArrayList<Class<?>>();

	public MenuAdapter(Activity activity) {
		this.activity = activity;
	}

	/** Adds a row with the given text that opens the given screen. */
	protected void add(int text, Class<?> target) {
		texts.add(text);
		targets.add(target);
	}

	@Override
	public int getCount() {
		return texts.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.getString(texts.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** What a tap on the row does: opens its screen. */
	protected void onRowClick(int position) {
		activity.startActivity(new Intent(activity, targets.get(position)));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		row.setText(texts.get(position));
		row.setTextSize(18);
		row.setPadding(32, 32, 32, 32);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onRowClick(position);
			}
		});
		return row;
	}
}
