/*
 * First step of bill payment: it collects a bill identity and a payment identity, which can be
 * typed, picked from saved bills through autocomplete, or filled from a barcode result in
 * onActivityResult. onCreate builds the view tree, wires the action bar, help icon, barcode button
 * and next button, and hands the chosen locale to the next-button listener. onResume applies the
 * stored language to the resources again each time the screen comes back. The overlay fields and
 * the back-key handler let a layer added to rootLayout be closed before the activity itself
 * handles back.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Locale;

public class Card_Bill_Payment extends BaseActivity {

	private boolean enabled = true;
	private RelativeLayout contentLayout;
	/**
	 * rootLayout, overlayLayout, overlayShown and the two inputs are package-visible, so classes
	 * in this package, including the listeners created in onCreate, can reach them; onKeyDown
	 * removes overlayLayout only while overlayShown is true.
	 */
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	boolean overlayShown = false;
	AutoCompleteTextView billIdentityInput;
	EditText paymentInput;
	private Button nextButton;
	private Button barcodeButton;

	/**
	 * Sets up ActionBar for this activity.
	 */
	private void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(R.id.actionBar);
		ab.setMenuItems(new String[] { getString(R.string.inbox) }, new int[] { R.drawable.message2 }, contentLayout);
		ab.setIntents(new Intent[] { new Intent(Card_Bill_Payment.this, Inbox_Activity.class) });
		ab.setHeaderText(getString(R.string.billPayment));
		ab.setContext(Card_Bill_Payment.this);
		ab.setActivity(Card_Bill_Payment.this);
		ab.setBackState(true);
	}

	/**
	 * Sets up help button and attaches listener.
	 */
	private void setupHelpButton() {
		ImageView bt = (ImageView) findViewById(R.id.help_icon);
		bt.setOnClickListener(new BillPaymentHelpListener(this));
	}

	/**
	 * Handles result from barcode scanner.
	 * Parses barcode and populates bill id and payment id fields.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results with request code 11 and RESULT_OK are parsed; any other result leaves both
		// fields as they were.
		if(requestCode == 11) {
			if(resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String barcode = bundle.getString("BARCODE");
				try {
					// The first 13 characters form the bill identity and the rest form the payment
					// identity. Parsing through Long and reformatting with %d drops leading zeros,
					// so 0000123456789 becomes 123456789. A barcode shorter than 13 characters, an
					// empty tail or non-digit text throws before either setText runs, so the catch
					// leaves both fields unchanged.
					String billCompanyKey = barcode.substring(0, 13);
					// Locale.US keeps the output digits ASCII whatever default locale onCreate has
					// set.
					billCompanyKey = String.format(Locale.US, "%d", Long.parseLong(billCompanyKey));

					String tempPayment = barcode.substring(13);
					String paymentId = String.format(Locale.US, "%d", Long.parseLong(tempPayment));

					this.billIdentityInput.setText(billCompanyKey);
					this.paymentInput.setText(paymentId);
				}
				catch(Exception e) {
					e.getMessage();
				}
			}
		}
	}

	/**
	 * Initializes the Bill Payment step 1 screen.
	 * Sets up UI components: bill identity field with autocomplete, barcode button, next button.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate so it applies to the window and the
		// inflated views.
		setTheme(ThemeUtil.getThemeId(Card_Bill_Payment.this));
		super.onCreate(savedInstanceState);
		String language=LanguageUtil.getLanguage(Card_Bill_Payment.this);
		// setDefault is static and is called through the instance, hence the static-access
		// suppression; it changes the process-wide default locale, and the same locale object is
		// later given to the next-button listener.
		Locale locale = new Locale(language);
		locale.setDefault(locale);
		// Content is inflated into a FrameLayout root so that children added later, such as
		// overlayLayout, are drawn on top of it; index -1 appends.
		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_bill_payment_step1, rootLayout, false);
		rootLayout.addView(contentLayout, -1);
		setContentView(rootLayout);
		// The action bar and help icon are looked up after setContentView, because findViewById
		// only sees the attached hierarchy.
		setupActionBar();
		setupHelpButton();

		barcodeButton = (Button) findViewById(R.id.barcodeBtn);

		billIdentityInput = (AutoCompleteTextView) findViewById(R.id.editTextBill_Iddentity);
		ArrayList<Bill> arrayBill = BillRepository.getBills(this,BillType.GHABZ);
		ArrayList<String> billcompany = new ArrayList<String>();

		// Each saved GHABZ bill becomes one suggestion: number 123 with title Home gives 123 :
		// Home, and an empty title gives just 123.
		for (int i=0;i<arrayBill.size();i++) {
			if(!arrayBill.get(i).getTitle().equals(""))
				billcompany.add(arrayBill.get(i).getNumber() + " : " + arrayBill.get(i).getTitle());
			else
				billcompany.add(arrayBill.get(i).getNumber());
		}

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.autocomplete_list_isc,billcompany);
		billIdentityInput.setAdapter(adapter1);
		// With a threshold of 1, suggestions appear after the first typed character.
		billIdentityInput.setThreshold(1);

		paymentInput = (EditText) findViewById(R.id.editTextBillPayment);

		nextButton = (Button) findViewById(R.id.next);

		barcodeButton.setOnClickListener(new BarcodeClickListener(this));

		nextButton.setOnClickListener(new BillNextListener(this, locale));
	}

	/**
	 * Handles hardware key events.
	 * Removes the overlay when back is pressed while it is shown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back pressed while the overlay is shown only removes the overlay and returns false; any
		// other key, or back without the overlay, goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && overlayShown) {
			rootLayout.removeView(overlayLayout);
			overlayShown = false;
		}
		else
			return super.onKeyDown(keyCode, event);

		return false;
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so a language changed while the screen was in the background
		// applies to resources looked up afterwards.
		String languageToLoad = LanguageUtil.getLanguage(Card_Bill_Payment.this);
		Locale locale;
		locale = new Locale(languageToLoad);
		locale.setDefault(locale);
		languageToLoad = locale.getLanguage();
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,getResources().getDisplayMetrics());
	}
}
