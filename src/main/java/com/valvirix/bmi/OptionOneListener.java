package com.valvirix.bmi;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Chooses a one-way service: the first one (every transaction) needs no amount. The other options
 * extend this with their own service and whether they need an amount, which shows the amount field.
 */
class OptionOneListener implements View.OnClickListener {

	private final AddOneWayService activity;
	private final LinearLayout priceLayout;
	private final String service;
	private final boolean amountNeeded;

	OptionOneListener(AddOneWayService activity, LinearLayout priceLayout) {
		this(activity, priceLayout, "1", false);
	}

	OptionOneListener(AddOneWayService activity, LinearLayout priceLayout, String service, boolean amountNeeded) {
		this.activity = activity;
		this.priceLayout = priceLayout;
		this.service = service;
		this.amountNeeded = amountNeeded;
	}

	public void onClick(View v) {
		activity.optionChosen = true;
		activity.serviceName = service;
		activity.priceOptional = !amountNeeded;
		priceLayout.setVisibility(amountNeeded ? View.VISIBLE : View.GONE);
	}
}
