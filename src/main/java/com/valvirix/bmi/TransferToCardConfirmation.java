/*
 * Confirmation screen for a transfer to a card. onCreate reads the transfer details, title and
 * message from the launching Intent's extras and shows the message. It hides the token-PIN,
 * account-password and settle-id inputs according to AppInfo flags and the showToken extra.
 * validatePin enforces the PIN rule that matches whichever fields stay visible, and it shows a
 * MessageDialog for the first failure. setFieldKeys packs the service code and transfer fields
 * into paramValues in a fixed order that subclasses replace. Back removes a shown overlay before
 * anything else.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class TransferToCardConfirmation extends BaseActivity {

    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    /**
     * Assigned both by setFieldKeys and from the serviceCode extra in onCreate; whichever runs
     * last decides the value.
     */
    protected String serviceCode;
    protected String sourceAccountNo;
    protected String destinationAccountNo;
    protected String destinationCardNo;
    protected String amount;
    protected String accountKey;
    protected String remark;
    /**
     * Compared only with "1" and "0". In token-only mode with a null or other value, both PIN
     * fields stay visible and validatePin requires the account password.
     */
    protected String showToken;
    /**
     * Ordered values built by setFieldKeys; the position of each field differs between this class
     * and its subclass.
     */
    protected String[] paramValues;
    EditText settleIdEdit;
    EditText accountPasswordEdit;
    EditText tokenPinEdit;
    private String title;

    boolean overlayShown = false;

    /**
     * Token off: the password needs at least 4 characters. Token-only with showToken "1": the
     * token PIN needs at least 6. Token-only otherwise: the password needs at least 4. Token
     * enabled but not token-only: exactly one of the two must be filled, and it must meet its own
     * minimum. Each failure shows one dialog and returns false at once.
     */
    final boolean validatePin() {
        boolean valid = false;

        if (AppInfo.isTokenEnabled()) {
            if (AppInfo.isTokenOnly() && "1".equals(showToken)) {
                if (tokenPinEdit.getText().length() < 6) {
                    MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.tokenPinLengthErr));
                    m.prepare();
                    m.show();
                    return valid;
                }
            } else if (AppInfo.isTokenOnly()){
                if (accountPasswordEdit.getText().length() < 4) {
                    MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.passlenghtfa));
                    m.prepare();
                    m.show();
                    return valid;
                }
            } else{
                // Example: token PIN "12345" with an empty password passes the both-empty and
                // both-filled checks. It skips the password check because that field is empty,
                // then fails the token check because 5 < 6.
                if (tokenPinEdit.getText().length() == 0 && accountPasswordEdit.getText().length() == 0) {
                    MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.fillOneOfPinFields));
                    m.prepare();
                    m.show();
                    return valid;
                }

                if (tokenPinEdit.getText().length() != 0 && accountPasswordEdit.getText().length() != 0) {
                    MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.fillOnlyOneOfPinFields));
                    m.prepare();
                    m.show();
                    return valid;
                }

                // The != 0 guard skips the rule for the empty field, since exactly one field is
                // filled by this point.
                if (accountPasswordEdit.getText().length() < 4 && accountPasswordEdit.getText().length() != 0) {
                    MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.passlenghtfa));
                    m.prepare();
                    m.show();
                    return valid;
                }

                if (tokenPinEdit.getText().length() < 6 && tokenPinEdit.getText().length() != 0) {
                    MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.tokenPinLengthErr));
                    m.prepare();
                    m.show();
                    return valid;
                }
            }

        } else if (accountPasswordEdit.getText().length() < 4) {
            MessageDialog m = new MessageDialog(TransferToCardConfirmation.this, getString(R.string.error), getString(R.string.passlenghtfa));
            m.prepare();
            m.show();
            return valid;
        }

        return true;
    }

    private void setupActionBar(){
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
        actionBar.setHeaderText(title);
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setOptionState(false);
    }

    private void setupHelpIcon(){
        CardConfirmationHelpListener listener = new CardConfirmationHelpListener(this);
        ((ImageView)findViewById(R.id.help_icon)).setOnClickListener(listener);
    }

    /**
     * Reads the current field values, so it must run after they are set. Subclasses override it to
     * send another code and a different field list.
     */
    protected void setFieldKeys() {
        serviceCode = "ct2";
        paramValues = new String[]{serviceCode, sourceAccountNo, accountKey, destinationAccountNo, destinationCardNo, amount, remark};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout confirmFormLayout = (RelativeLayout) inflater.inflate((R.layout.activity_fund_transfer_confirmation), rootLayout, false);
        rootLayout.addView(confirmFormLayout, -1);
        setContentView(rootLayout);

        Intent intent = getIntent();
        // Extras are read only when present. Without them the inputs and buttons are not looked
        // up, and those fields stay null.
        if (intent.getExtras() != null) {
            destinationAccountNo = intent.getStringExtra("destinationAccountNo");
            showToken = intent.getStringExtra("showToken");
            destinationCardNo = intent.getStringExtra("destinationCardNo");
            amount = intent.getStringExtra("amount");
            accountKey = intent.getStringExtra("accountKey");
            sourceAccountNo = intent.getStringExtra("sourceAccountNo");
            title = intent.getStringExtra("title");
            final String messageText = intent.getStringExtra("message");

            settleIdEdit = (EditText) findViewById(R.id.SettleId);
            accountPasswordEdit = (EditText) findViewById(R.id.account_password);
            tokenPinEdit = (EditText) findViewById(R.id.editText);

            // Hides the token PIN when tokens are off, or when token-only mode gets showToken "0".
            // This mirrors the branches of validatePin.
            if (!AppInfo.isTokenEnabled() || ("0".equals(showToken) && AppInfo.isTokenOnly())) {
                ((TextView) findViewById(R.id.textView)).setVisibility(View.GONE);
                tokenPinEdit.setVisibility(View.GONE);
            }

            // In token-only mode with showToken "1" only the token PIN is shown, matching the
            // validatePin branch that checks only that field.
            if (AppInfo.isTokenEnabled() && "1".equals(showToken) && AppInfo.isTokenOnly()) {
                ((TextView) findViewById(R.id.textViewAccountPin)).setVisibility(View.GONE);
                accountPasswordEdit.setVisibility(View.GONE);
            }

            TextView messageView = (TextView) findViewById(R.id.message);
            Button cancelButton = (Button) findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(new CloseListener(this));

            Button okButton = (Button) findViewById(R.id.btn_ok);
            messageView.setText(messageText);
            okButton.setOnClickListener(new CardConfirmationOkListener(this));
        }
        setupActionBar();
        setupHelpIcon();
        // Read outside the extras check; getStringExtra returns null when the extra is missing.
        serviceCode = intent.getStringExtra("serviceCode");
        if(!AppInfo.isSettleIdEnabled()) {
            ((TextView) findViewById(R.id.SettleIdTxt)).setVisibility(View.GONE);
            settleIdEdit.setVisibility(View.GONE);
        }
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
