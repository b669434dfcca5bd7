package com.valvirix.bmi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.isc.util.LanguageUtil;
import com.com.isc.util.StringResources;

/**
 * What every screen shares: the stored language applied before its views are inflated, and the
 * context StringResources reads.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LanguageUtil.applyLocale(this);
		StringResources.init(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Puts a help text over the screen's root layout and returns the overlay, which the screen
	 * keeps and removes on back.
	 */
	public static LinearLayout showHelp(FrameLayout root, String text) {
		LinearLayout overlay = new LinearLayout(root.getContext());
		overlay.setBackgroundColor(0xEE000000);
		overlay.setClickable(true);
		TextView textView = new TextView(root.getContext());
		textView.setId(android.R.id.text1);
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		textView.setPadding(32, 32, 32, 32);
		overlay.addView(textView);
		root.addView(overlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return overlay;
	}
}
