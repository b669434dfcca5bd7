/*
 * First step of bill payment. The user enters a bill id and payment id by hand, picks a saved bill
 * from autocomplete, or scans a barcode whose result comes back through onActivityResult. onCreate
 * and onResume both force the stored app language as the default locale and resource
 * configuration. onCreate also hands that locale to AccountBillNextListener on the next button.
 * Back first closes a help overlay kept in rootLayout.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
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

public class Account_Bill_Payment extends BaseActivity {

    private RelativeLayout contentLayout;
    FrameLayout rootLayout;
    LinearLayout helpLayout;
    boolean helpShown = false;
    Button barcodeButton;
    private Button nextButton;
    AutoCompleteTextView billIdField;
    EditText paymentIdField;


    String billIdText = null;
    String paymentIdText = null;
    String companyNameText = null;
    String languageText = null;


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
        helpIcon.setOnClickListener(new AccountBillPaymentHelpListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 11 with RESULT_OK are handled; the scanned text is read
        // from the "BARCODE" extra.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("BARCODE");
                try {
                    // The first 13 digits are the bill id, the rest is the payment id.
                    String billPart = result.substring(0, 13);
                    String paymentPart = result.substring(13);
                    // Parsing to long and formatting again drops leading zeros and writes ASCII
                    // digits under Locale.US. For example, "0000123456789" followed by "0001230"
                    // gives bill id "123456789" and payment id "1230".
                    String billId = String.format(Locale.US, "%d", Long.parseLong(billPart));
                    String paymentId = String.format(Locale.US, "%d", Long.parseLong(paymentPart));
                    billIdField.setText(billId);
                    paymentIdField.setText(paymentId);
                } catch (Exception e) {
                    String err = e.getMessage();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        String language = LanguageUtil.getLanguage(this);

        // Sets the stored language as the JVM default and on the application context's resources;
        // onResume repeats this on the activity's own resources.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(
                config,
                getApplicationContext().getResources().getDisplayMetrics());

        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.activity_bill_payment_step1, rootLayout, false);
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);

        setupActionBar();
        setupHelpIcon();
        barcodeButton = (Button) findViewById(R.id.barcodeBtn);
        billIdField = (AutoCompleteTextView) findViewById(R.id.editTextBill_Iddentity);
        ArrayList<Bill> bills = BillRepository.getBills(this, BillType.GHABZ);
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < bills.size(); i++) {
            // Each entry reads "number : title", or just the number when the title is empty.
            if (!bills.get(i).getTitle().equals(""))
                names.add(bills.get(i).getNumber() + " : " + bills.get(i).getTitle());
            else names.add(bills.get(i).getNumber());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.autocomplete_list_isc, names);
        billIdField.setAdapter(adapter);
        // Suggestions appear after the first typed character.
        billIdField.setThreshold(1);

        paymentIdField = (EditText) findViewById(R.id.editTextBillPayment);

        nextButton = (Button) findViewById(R.id.next);

        barcodeButton.setOnClickListener(new BarcodeClickListener(this));
        // The locale built at the top of onCreate goes to the next-step listener.
        nextButton.setOnClickListener(new AccountBillNextListener(this, locale));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && helpShown) {
            rootLayout.removeView(helpLayout);
            helpShown = false;
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so later resource lookups use the stored language even if it
        // changed while the screen was paused.
        String language = LanguageUtil.getLanguage(this);

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

}
