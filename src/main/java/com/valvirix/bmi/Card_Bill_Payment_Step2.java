/*
 * Second step of bill payment: it receives the language, price, company name, bill id and payment
 * id from the launching intent, shows the amount and company, and collects a card number and a
 * second password before paying. onCreate applies the passed language before inflating, fills
 * card-number suggestions from saved cards, and gives the pay button's listener the amount view.
 * billId and paymentId are kept in package-visible fields and are not shown. A company name that
 * matches one of six known pairs selects its logo, and back first closes an overlay on rootLayout
 * while overlayShown is set.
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
import com.com.isc.model.Account;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.AmountFormatter;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Locale;

import widget.TextView;

public class Card_Bill_Payment_Step2 extends BaseActivity {

	private RelativeLayout contentLayout;
	FrameLayout rootLayout;
	LinearLayout overlayLayout;
	boolean overlayShown = false;
	/**
	 * cardNumberInput, secondPassInput, billId and paymentId are package-visible so classes in
	 * this package, including the listeners created in onCreate, can read them.
	 */
	AutoCompleteTextView cardNumberInput;
	EditText secondPassInput;
	private String companyName;
	private String priceText;

	private String language;
	private boolean enabled = true;

	String billId;
	String paymentId;

	/**
	 * Sets up ActionBar for this activity.
	 */
	private void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(R.id.actionBar);
		ab.setMenuItems(new String[] { getString(R.string.inbox) }, new int[] { R.drawable.message2 }, contentLayout);
		ab.setIntents(new Intent[] { new Intent(Card_Bill_Payment_Step2.this, Inbox_Activity.class) });
		ab.setHeaderText(getString(R.string.billPayment));
		ab.setContext(Card_Bill_Payment_Step2.this);
		ab.setActivity(Card_Bill_Payment_Step2.this);
		ab.setBackState(true);
	}

	/**
	 * Sets up help button and attaches listener.
	 */
	private void setupHelpButton() {
		ImageView bt = (ImageView) findViewById(R.id.help_icon);
		bt.setOnClickListener(new Step2HelpListener(this));
	}

	/**
	 * Created in onCreate from the application context and used there to read the stored accounts.
	 */
	private AccountStore serviceHelper = null;

	/**
	 * Initializes the Bill Payment step 2 screen.
	 * Sets up UI: card number, second password, amount display.
	 * Displays bill company image based on company name.
	 * Receives language, price, companyName, billId, paymentId from intent extras.
	 */
	@SuppressWarnings("static-access")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeUtil.getThemeId(Card_Bill_Payment_Step2.this));
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// All five values are read from the intent extras before any view is built; language feeds
		// the locale below, and the rest are either displayed or kept for the payment.
		language = bundle.getString("langg");
		priceText = bundle.getString("price");
		companyName = bundle.getString("company_name");
		billId = bundle.getString("bill_id");
		paymentId = bundle.getString("payment_id");

		// The locale is applied to the application resources before the layout is inflated, so
		// resources loaded for it can follow the passed language.
		Locale locale = new Locale(language);
		locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

		rootLayout = new FrameLayout(this);
		contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_card_bill_payment_step2, rootLayout, false);
		rootLayout.addView(contentLayout, -1);
		setContentView(rootLayout);
		setupActionBar();
		setupHelpButton();

		serviceHelper = new AccountStore(getApplicationContext());
		// items holds one account number per stored account, in the order getAccounts returns
		// them.
		ArrayList<Account> account= serviceHelper.getAccounts();
		String [] items= new String[account.size()];
		int i=0;
		for (Account cr : account)
			items[i++]=cr.getAccountNumber();

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,items);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// amount is cast to the package's own widget.TextView type, so the view with id amount
		// must be of that type, while the company name view below is read as a plain android
		// TextView.
		TextView amount = (TextView) findViewById(R.id.amount);

		cardNumberInput = (AutoCompleteTextView) findViewById(R.id.cardNumber);
		ArrayList<Bill> arrayCard = BillRepository.getBills(this,BillType.CARD);
		ArrayList<String> cardNumber = new ArrayList<String>();
		// Saved CARD bills become suggestions: each number is passed through CardNameFormatter
		// and, when the title is not empty, followed by " : " and the title.
		for(int j=0 ;j<arrayCard.size();j++){
			if(!arrayCard.get(j).getTitle().equals("")){
				cardNumber.add(CardNameFormatter.format(arrayCard.get(j).getNumber())+ " : " + arrayCard.get(j).getTitle());
			}
			else{
				cardNumber.add(CardNameFormatter.format(arrayCard.get(j).getNumber()));
			}
		}
		ArrayAdapter<String> cardArrayAdapter = new ArrayAdapter<String>(this, R.layout.autocomplete_list_isc, cardNumber);
		cardNumberInput.setAdapter(cardArrayAdapter);
		cardNumberInput.setThreshold(1);
		// A CardNumberWatcher built with this activity observes each edit of the card field.
		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));

		// The price extra is formatted by AmountFormatter and followed by a space and the currency
		// string.
		amount.setText(AmountFormatter.format(priceText)+" "+getString(R.string.currency));

		android.widget.TextView comapny = (android.widget.TextView) findViewById(R.id.companyName);

		comapny.setText(companyName);

		secondPassInput = (EditText) findViewById(R.id.secondPass);

		paybtn = (Button) findViewById(R.id.paybtn);

		// The pay listener receives the amount view as well as this activity.
		paybtn.setOnClickListener(new PayClickListener(this, amount));

		ImageView companyImage = (ImageView) findViewById(R.id.companyImage);
		// Each branch accepts two spellings of one company name; a name that matches none of them
		// leaves whatever image the layout sets.
		if(companyName.equals("آب")||companyName.equals("Water")){
			companyImage.setImageDrawable(getBaseContext().getResources().getDrawable( R.drawable.abfa ));        	   
		}
		else if(companyName.equals("گاز")||companyName.equals("GAZ")){
			companyImage.setImageDrawable(getBaseContext().getResources().getDrawable( R.drawable.gaaz ));        	       	      
		}
		else if(companyName.equals("برق")||companyName.equals("Electricity")){
			companyImage.setImageDrawable(getBaseContext().getResources().getDrawable( R.drawable.bargh ));        	       	      
		}
		else if(companyName.equals("تلفن همراه")||companyName.equals("Cell")){
			companyImage.setImageDrawable(getBaseContext().getResources().getDrawable( R.drawable.mobile_phone_bill ));        	       	      
		}
		else if(companyName.equals("شهرداری")||companyName.equals("Municipality")){
			companyImage.setImageDrawable(getBaseContext().getResources().getDrawable( R.drawable.shahrdari ));        	       	      
		}
		else if(companyName.equals("تلفن ثابت")||companyName.equals("Tell")){
			companyImage.setImageDrawable(getBaseContext().getResources().getDrawable( R.drawable.tell_sabet ));        	       	      
		}
	}

	private Button paybtn;

	/**
	 * Handles hardware key events.
	 * Removes the overlay when back is pressed while it is shown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back pressed while the overlay is shown only removes it and returns false; otherwise the
		// default handling decides.
		if(keyCode == KeyEvent.KEYCODE_BACK && overlayShown) {
			rootLayout.removeView(overlayLayout);
			overlayShown = false;
		}
		else
			return super.onKeyDown(keyCode, event);

		return false;
	}
}
