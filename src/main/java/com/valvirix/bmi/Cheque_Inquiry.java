/*
 * Collects a cheque number, a password and a source account for an inquiry. onCreate places the
 * inflated content in a FrameLayout root and configures the action bar and help icon. It loads
 * account numbers from AccountStore into an array that backs the spinner, and gives the send
 * button a listener built with this activity. validateInputs checks the cheque number and then the
 * password, shows the first failing rule in a MessageDialog and returns whether everything passed.
 * While a help overlay is shown, back removes it instead of leaving the screen.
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

public class Cheque_Inquiry extends BaseActivity {

    private ActionBar actionBar;

    EditText chequeNumberInput;
    EditText passwordInput;
    Spinner accountSpinner;
    /**
     * Filled in onCreate in AccountStore order and used as the spinner's data.
     */
    String[] accountCodes;

    /**
     * When true, onKeyDown removes overlayLayout from rootLayout and resets this flag instead of
     * handling back normally.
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
        this.actionBar.setHeaderText(getString(R.string.chequeInquiry));
        this.actionBar.setContext(this);
        this.actionBar.setActivity(this);
        this.actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new InquiryHelpClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Index for filling accountCodes; it ends equal to the number of accounts.
        int i = 0;
        this.setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        // Inflated without attaching, then added to the FrameLayout so an overlay can sit on top
        // of it as a sibling.
        this.contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_cheque_inqueiry, rootLayout, false);
        rootLayout.addView(this.contentLayout, -1);
        this.setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();
        Button sendButton = (Button) this.findViewById(R.id.buttonSend);
        this.chequeNumberInput = (EditText) this.findViewById(R.id.edtChequeNumber);
        this.passwordInput = (EditText) this.findViewById(R.id.edtPassword);
        this.accountSpinner = (Spinner) this.findViewById(R.id.spinnerAccountCode);

        ArrayList<Account> accounts = new AccountStore(getApplicationContext()).getAccounts();
        // Sized to the account list, so each account fills one slot; with no accounts the spinner
        // is empty.
        this.accountCodes = new String[accounts.size()];
        for (Account account : accounts) {
            this.accountCodes[i++] = account.getAccountNumber();
        }
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, this.accountCodes);

        accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.accountSpinner.setAdapter(accountAdapter);

        sendButton.setOnClickListener(new InquirySendClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // back only closes the help overlay while it is shown
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            // Returns false without calling super, so the activity keeps running after the overlay
            // is removed.
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Order: both fields empty, cheque number empty, password empty, then a password shorter than
     * 4. The spinner selection is not checked. For example, a filled cheque number with password
     * abc gives passlenghtfa, while abcd returns true.
     */
    final boolean validateInputs() {
        boolean validationSuccessful = false;
        if ((this.chequeNumberInput.getText().length() == 0) && (this.passwordInput.getText().length() == 0)) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.fill_all_fields));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.chequeNumberInput.getText().length() == 0) {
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
        } else {
            validationSuccessful = true;
        }
        return validationSuccessful;
    }
}
