/*
 * Second step of bill payment. It receives language, price, company name, bill id and payment id
 * as intent extras and applies the language as the locale. It then shows the formatted amount and
 * the company name with a matching company image, and lists the user's accounts. The
 * second-password field and the amount view feed BillPayListener on the pay button, which is
 * created with this activity. Back first closes a help overlay held in rootLayout.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.AmountFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Locale;

import widget.TextView;

public class Account_Bill_Payment_Step2 extends BaseActivity {
    private AccountStore accountStore = null;
    Spinner accountSpinner = null;
    EditText secondPassword;

    private RelativeLayout contentLayout;
    FrameLayout rootLayout;
    LinearLayout helpLayout;
    boolean firstLoad = true;
    boolean helpShown = false;
    /**
     * Taken from the "bill_id" and "payment_id" extras; package-private so other classes in the
     * package can read them.
     */
    String billId;
    String paymentId;
    private String price;
    private String companyName;
    private String language;
    private Button payButton;


    private void setupActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);

        int[] imageIds = {R.drawable.message2};

        actionBar.setMenuItems(new String[]{getString(R.string.inbox)},
                imageIds, contentLayout);

        actionBar.setIntents(new Intent[]{new Intent(this,
                Inbox_Activity.class)});
        actionBar.setHeaderText(getString(R.string.billPayment));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }


    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new BillPaymentStep2HelpListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);


        // getExtras is dereferenced directly, so the intent must carry extras. Keys are read
        // exactly as written, including "langg". A missing "langg" or "company_name" makes new
        // Locale or equals below throw NullPointerException.
        Bundle extras = getIntent().getExtras();
        language = extras.getString("langg");
        price = extras.getString("price");
        companyName = extras.getString("company_name");
        billId = extras.getString("bill_id");
        paymentId = extras.getString("payment_id");

        // Applied before inflation, so the layout and strings load in the language passed by the
        // first step.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(
                config,
                getApplicationContext().getResources().getDisplayMetrics());

        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.activity_bill_payment_step2, rootLayout, false);
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();

        accountStore = new AccountStore(getApplicationContext());
        ArrayList<Account> accountList = accountStore.getAccounts();

        String[] accounts = new String[accountList.size()];
        int i = 0;
        // One spinner entry per stored account, in store order; an empty store leaves the spinner
        // empty.
        for (Account account : accountList)
            accounts[i++] = account.getAccountNumber();

        accountSpinner = (Spinner) findViewById(R.id.cardNumber);
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);

        TextView amount = (TextView) findViewById(R.id.amount);
        // price arrives as a string and is shown through AmountFormatter with a space and the
        // currency label appended.
        amount.setText(AmountFormatter.format(price) + " " + getString(R.string.currency));

        android.widget.TextView company_name = (android.widget.TextView) findViewById(R.id.companyName);
        company_name.setText(companyName);

        secondPassword = (EditText) findViewById(R.id.secondPass);

        payButton = (Button) findViewById(R.id.paybtn);
        // The listener is given the amount view found above, along with this activity.
        payButton.setOnClickListener(new BillPayListener(this, amount));

        ImageView imageView = (ImageView) findViewById(R.id.companyImage);

        // Each company is matched by its Persian or its English label, exactly and
        // case-sensitively, so "GAZ" matches but "Gas" does not. A name that matches none leaves
        // the image the layout already has.
        if (companyName.equals("آب") || companyName.equals("Water")) {
            imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.abfa));
        } else if (companyName.equals("گاز") || companyName.equals("GAZ")) {
            imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.gaaz));
        } else if (companyName.equals("برق") || companyName.equals("Electricity")) {
            imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.bargh));
        } else if (companyName.equals("تلفن همراه") || companyName.equals("Cell")) {
            imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.mobile_phone_bill));
        } else if (companyName.equals("شهرداری") || companyName.equals("Municipality")) {
            imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.shahrdari));
        } else if (companyName.equals("تلفن ثابت") || companyName.equals("Tell")) {
            imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.tell_sabet));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the screen open when back only closes the
        // overlay.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && helpShown) {
            rootLayout.removeView(helpLayout);
            helpShown = false;
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
