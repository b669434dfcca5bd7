/*
 * Collects a cheque number, a password, an amount and a source account for a registration.
 * onCreate builds the FrameLayout-rooted screen, sets up the action bar and help icon, and fills
 * the account spinner from AccountStore. It then gives the send button a listener built with this
 * activity. validateInputs walks the fields in a fixed order, shows the first failing rule in a
 * MessageDialog and returns false, or returns true when all pass. Back dismisses a shown help
 * overlay before any normal key handling.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Cheque_Registration extends BaseActivity {

    private ActionBar actionBar;

    EditText chequeNumberInput;
    EditText passwordInput;
    /**
     * Amount field; validateInputs rejects it when empty or made only of zeros.
     */
    EditText priceInput;

    Spinner accountSpinner;
    /**
     * Spinner data, one account number per stored account in AccountStore order.
     */
    String[] accountCodes;

    /**
     * When true, back removes overlayLayout from rootLayout and clears the flag instead of going
     * to super.onKeyDown.
     */
    boolean overlayShown = false;
    LinearLayout overlayLayout;
    private RelativeLayout contentLayout;
    FrameLayout rootLayout;

    private void setupActionBar() {
        this.actionBar = (ActionBar) findViewById(R.id.actionBar);
        int[] icons = {R.drawable.message2};
        String[] titles = {getString(R.string.inbox)};
        this.actionBar.setMenuItems(titles, icons, contentLayout);
        Intent[] intents = {new Intent(this, Inbox_Activity.class)};
        this.actionBar.setIntents(intents);
        this.actionBar.setHeaderText(getString(R.string.chequeRegistration));
        this.actionBar.setContext(this);
        this.actionBar.setActivity(this);
        this.actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new RegistrationHelpClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Index for filling accountCodes in the loop below.
        int i = 0;
        this.setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        // Not attached on inflate; it is added to rootLayout next so that an overlay can later be
        // layered above it.
        this.contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_cheque_registration, rootLayout, false);
        rootLayout.addView(this.contentLayout, -1);
        this.setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();
        Button sendButton = (Button) this.findViewById(R.id.buttonSend);
        this.chequeNumberInput = (EditText) this.findViewById(R.id.edtChequeNumber);
        this.passwordInput = (EditText) this.findViewById(R.id.edtPassword);
        this.priceInput = (EditText) this.findViewById(R.id.edtPrice);
        this.accountSpinner = (Spinner) this.findViewById(R.id.spinnerAccountCode);
        ArrayList<Account> accounts = new AccountStore(getApplicationContext()).getAccounts();
        // The array is exactly as long as the account list; an empty list leaves the spinner
        // without entries.
        this.accountCodes = new String[accounts.size()];
        for (Account account : accounts) {
            this.accountCodes[i++] = account.getAccountNumber();
        }
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, this.accountCodes);

        accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.accountSpinner.setAdapter(accountAdapter);

        sendButton.setOnClickListener(new RegistrationSendClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // back only closes the help overlay while it is shown
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            // super.onKeyDown is not called here, so back closes only the overlay.
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Only all three fields empty gives fill_all_fields. Otherwise the checks go cheque number,
     * password present and at least 4 characters, then amount present and not zero. For example,
     * cheque 12, password 1234 and amount 0 reach enteredAmountCantBeZero, while amount 0500
     * passes because 0+ must match the whole string.
     */
    final boolean validateInputs() {
        boolean validationSuccessful = false;
        if ((this.chequeNumberInput.getText().length() == 0) && (this.passwordInput.getText().length() == 0) && (this.priceInput.getText().length() == 0)) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.fill_all_fields));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.chequeNumberInput.getText().length() == 0) { // checks zero length entry
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterChequeNumber));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.passwordInput.getText().length() == 0) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.insertpassfa));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.passwordInput.getText().toString().length() < 4) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.passlenghtfa));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.priceInput.getText().length() == 0) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterPrice));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.priceInput.getText().toString().matches("0+")) { // amount must not be zero
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enteredAmountCantBeZero));
            errorDialog.prepare();
            errorDialog.show();
        } else {
            // Reached only when the cheque number, password and amount have all passed.
            validationSuccessful = true;
        }
        return validationSuccessful;
    }
}
