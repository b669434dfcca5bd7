/*
 * List screens start with the app's chosen locale applied, like other screens.
 */
package com.valvirix.bmi;

import android.app.ListActivity;
import android.os.Bundle;

import com.com.isc.util.LanguageUtil;

/** BaseActivity's counterpart for list screens. */
public class ListBaseActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate, so the locale is in place before the base class sets up
		// the screen.
		LanguageUtil.applyLocale(this);
		super.onCreate(savedInstanceState);
	}
}
