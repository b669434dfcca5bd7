/*
 * Asks for an account number and a password and checks them before a send. onCreate wraps the
 * inflated content in a FrameLayout root and sets up the action bar with an inbox item and a sized
 * header. It attaches the help icon listener and hands this activity to the send button's
 * listener. validateInputs shows the first failing rule in a MessageDialog and returns false, or
 * returns true once every rule passes. While a help overlay is shown, back removes it instead of
 * being passed on.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.util.AccountNumberValidator;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class ChequeTransferToCurrentSim extends BaseActivity {

    EditText accountNumberInput;
    EditText passwordInput;
    /**
     * While true, back removes overlayLayout from rootLayout; onKeyDown resets it to false.
     */
    boolean overlayShown = false;
    LinearLayout overlayLayout;
    private RelativeLayout contentLayout;
    FrameLayout rootLayout;

    private void setupActionBar() {
        ActionBar bar = (ActionBar) findViewById(R.id.actionBar);
        int[] icons = {R.drawable.message2};
        String[] titles = {getString(R.string.inbox)};
        bar.setMenuItems(titles, icons, contentLayout);
        Intent[] intents = {new Intent(this, Inbox_Activity.class)};
        bar.setIntents(intents);
        // Sets the header with an explicit 16.0 text size through the sized variant.
        bar.setHeaderTextWithSize(getString(R.string.transferChequeToCurrentSimHeader), 16.0F);
        bar.setContext(this);
        bar.setActivity(this);
        bar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new TransferHelpClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        // attachToRoot is false, so the content is added to the FrameLayout by hand on the next
        // line, leaving room for an overlay child above it.
        this.contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_cheque_transfer_to_current_sim, rootLayout, false);
        rootLayout.addView(this.contentLayout, -1);
        this.setContentView(rootLayout);
        this.setupActionBar();
        this.setupHelpIcon();
        Button sendButton = (Button) this.findViewById(R.id.buttonSend);
        this.accountNumberInput = (EditText) this.findViewById(R.id.edtAccountNumber);
        this.passwordInput = (EditText) this.findViewById(R.id.edtPassword);
        sendButton.setOnClickListener(new TransferSendClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // back only closes the help overlay while it is shown
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            // super.onKeyDown is skipped on this path, so this back press only closes the overlay.
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Rules run in order and stop at the first failure: both fields empty, account empty, fewer
     * than 13 characters, prefix other than 01, validator rejection, password empty, then a
     * password under 4 characters. For example, 0112345678901 with password 12 fails on
     * passlenghtfa, provided AccountNumberValidator accepts the number.
     */
    final boolean validateInputs() {
        boolean validationSuccessful = false;
        if ((this.accountNumberInput.getText().length() == 0) && (this.passwordInput.getText().length() == 0)) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.fill_all_fields));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.accountNumberInput.getText().length() == 0) { // checks zero length entry
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterAccountNumberJari));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.accountNumberInput.getText().length() < 13) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterAccountNumberJariCorrectly));
            errorDialog.prepare();
            errorDialog.show();
        } else if (!this.accountNumberInput.getText().toString().substring(0, 2).equals("01")) { // current accounts start with "01"
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enteredAccountNumberIsNotJari));
            errorDialog.prepare();
            errorDialog.show();
        } else if (!AccountNumberValidator.isValid(this.accountNumberInput.getText().toString(), true)) { // checks for valid account number
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.invalidAccountNumberJari));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.passwordInput.getText().length() == 0) { // checks zero length entry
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
