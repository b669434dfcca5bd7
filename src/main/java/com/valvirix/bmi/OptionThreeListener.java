package com.valvirix.bmi;

import android.widget.LinearLayout;

/** Chooses the third one-way service (deposits over an amount), which needs the amount. */
class OptionThreeListener extends OptionOneListener {

	OptionThreeListener(AddOneWayService activity, LinearLayout priceLayout) {
		super(activity, priceLayout, "3", true);
	}
}
