/*
 * Form for a transfer to a mobile number. onCreate fills an account spinner from AccountStore and
 * attaches a text watcher to the mobile field. It wires a contact-pick button and a send button
 * that also receives the spinner. A contact picked under request code 1 arrives in
 * onActivityResult. That method writes the contact's number, rewriting a +98 prefix to 0, and
 * shows the contact's name. validateInput checks the mobile number format and a non-zero amount,
 * showing a MessageDialog for the first failure. Back removes a shown overlay before deferring to
 * the superclass.
 */
package com.valvirix.bmi;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Transfer_To_Mobile extends BaseActivity {
    FrameLayout rootLayout;
    LinearLayout overlayLayout;
    boolean overlayShown = false;
    TextView mobileEdit;
    TextView amountEdit;

    private Button contactPickButton;
    private RelativeLayout contentLayout;
    private boolean pickerOpened = false;

    /**
     * Set true once onActivityResult has shown the picked contact's name.
     */
    boolean ownerResolved = false;

    /**
     * Returns true only for a well-formed mobile number and a non-empty, non-zero amount. Each
     * failure shows one dialog.
     */
    final boolean validateInput() {
        boolean valid = false;
        if (amountEdit.getText().length() == 0 && mobileEdit.getText().length() == 0) {
            MessageDialog m = new MessageDialog(Transfer_To_Mobile.this, getString(R.string.error), getString(R.string.fill_all_fields));
            m.prepare();
            m.show();
        } else {
            // length() < 11 is tested first, so substring(0, 2) only runs on text of 11 or more
            // characters. "09123456789" passes. "9123456789" fails on length, and "0812345678901"
            // fails on its prefix.
            if (mobileEdit.length() < 11
                    || !mobileEdit.getText().toString().substring(0, 2).equals("09")
                    || !CardNameFormatter.isNumeric(mobileEdit.getText().toString())) {
                MessageDialog m = new MessageDialog(Transfer_To_Mobile.this, getString(R.string.error), getString(R.string.incorrect_mobile_no_format));
                m.prepare();
                m.show();
            } else {
                // A missing amount and an all-zero one such as "00" get separate messages.
                if (amountEdit.getText().length() < 1) {
                    MessageDialog m = new MessageDialog(Transfer_To_Mobile.this, getString(R.string.error), getString(R.string.insert_amount));
                    m.prepare();
                    m.show();
                } else if (amountEdit.getText().toString().matches("0+")) {
                    MessageDialog m = new MessageDialog(Transfer_To_Mobile.this, getString(R.string.error), getString(R.string.enteredAmountCantBeZero));
                    m.prepare();
                    m.show();
                } else
                    valid = true;

            }
        }
        return valid;
    }

    private void setupActionBar(){
        ActionBar actionBar = (ActionBar)findViewById(R.id.actionBar);
        int[] iconResources = new int[]{R.drawable.message2};
        String[] tabLabels = {getString(R.string.inbox)};

        actionBar.setMenuItems(tabLabels, iconResources, contentLayout);

        Intent[] intents = new Intent[]{new Intent(this, com.valvirix.bmi.Inbox_Activity.class)};
        actionBar.setIntents(intents);
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setHeaderText(getString(R.string.transfer_to_mobile_step1));
    }

    private void setupHelpIcon(){
        MobileHelpListener listener = new MobileHelpListener(this);
        ((ImageView)findViewById(R.id.help_icon)).setOnClickListener(listener);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        // Only request code 1 is handled; any other code gets nothing beyond the superclass call.
        switch (reqCode) {
            // Result of the contact picker
            case (1):
                // The result row needs number and name columns. getColumnIndexOrThrow throws when
                // one is missing, the catch ends processing, and anything already written keeps
                // its value.
                if (resCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst())
                        try {
                            String phoneNumber = c
                                    .getString(c
                                            .getColumnIndexOrThrow("number"));
                            // Rewrites an international +98 number to the local form validateInput
                            // expects: "+989121234567" becomes "09121234567".
                            if (phoneNumber.startsWith("+98"))
                                phoneNumber = "0" + phoneNumber.substring(3);
                            ((TextView) findViewById(R.id.mobileEditText))
                                    .setText(phoneNumber);
                            String ownerName = c
                                    .getString(c
                                            .getColumnIndexOrThrow("name"));

                            ((TextView) findViewById(R.id.mobileOwnerTextView)).setVisibility(View.VISIBLE);
                            // Set only after the name is read, so it stays false if that lookup
                            // throws.
                            ownerResolved = true;
                            ((TextView) findViewById(R.id.mobileOwnerTextView)).setText(ownerName);

                        } catch (Exception e) {
                        }

                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (RelativeLayout) inflater.inflate((R.layout.activity_fund_transfer_to_mobile), rootLayout, false);
        rootLayout.addView(contentLayout, -1);
        setContentView(rootLayout);

        final ArrayList<Account> accounts = new AccountStore(getApplicationContext()).getAccounts();
        String[] values = new String[accounts.size()];

        int i = 0;
        for (Account current : accounts) {
            values[i] = current.getAccountNumber();
            i++;
        }

        // The spinner is local here and passed straight to MobileSendListener, not kept in a
        // field.
        Spinner accountSpinner = (Spinner) findViewById(R.id.spinnerAcountList);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item, values);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);

        IntentFilter filter = new IntentFilter("TransferToMobile");
        filter.addAction("tm1");

        setupActionBar();
        setupHelpIcon();

        mobileEdit = (TextView) findViewById(R.id.mobileEditText);
        mobileEdit.addTextChangedListener(new MobileTextWatcher(this));

        amountEdit = (TextView) findViewById(R.id.amountEditText);
        ((TextView) findViewById(R.id.mobileOwnerTextView)).setVisibility(View.INVISIBLE);

        contactPickButton = (Button) findViewById(R.id.button);
        contactPickButton.setOnClickListener(new MobileContactPickListener(this));

        Button button = (Button) findViewById(R.id.btnSend);
        button.setOnClickListener(new MobileSendListener(this, accountSpinner));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays false when Back only removes the overlay; otherwise it takes the superclass
        // result.
        boolean handled = false;
        // Back closes the overlay first, if one is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && overlayShown == true) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
