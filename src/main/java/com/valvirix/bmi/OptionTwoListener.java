package com.valvirix.bmi;

import android.widget.LinearLayout;

/** Chooses the second one-way service (withdrawals over an amount), which needs the amount. */
class OptionTwoListener extends OptionOneListener {

	OptionTwoListener(AddOneWayService activity, LinearLayout priceLayout) {
		super(activity, priceLayout, "2", true);
	}
}
