/*
 * Screen for a transfer to an account number. onCreate wraps the inflated form in a FrameLayout
 * and wires the action bar, the help icon and the send button. It keeps references to the
 * account-number and password fields. validateInputs checks those two fields in a fixed order and
 * shows a MessageDialog for the first failure, returning true only when every check passes. On
 * Back, onKeyDown removes overlayLayout from rootLayout while overlayShown is set, and otherwise
 * defers to the superclass.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class TransferAccount extends BaseActivity {

    /**
     * Outer container holding the inflated form; onKeyDown removes overlayLayout from it.
     */
    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    EditText accountNumberEdit, passwordEdit;
    /**
     * Decides Back's behaviour in onKeyDown: while true, Back removes the overlay and the key is
     * not passed to the superclass.
     */
    boolean overlayShown = false;
    private ActionBar actionBar;

    /**
     * Checks run in order and stop at the first failure, each showing one dialog. The
     * fill-all-fields message appears only when both fields are empty. With an empty account
     * number and password "1234", the second check fires instead, because 0 < 13. Account
     * "0112345678901" with password "1234" passes; "0412345678901" passes both length checks and
     * fails on its prefix.
     */
    final boolean validateInputs() {
        boolean valid = false;
        if (accountNumberEdit.getText().length() == 0 && passwordEdit.getText().length() == 0) {
            MessageDialog m = new MessageDialog(TransferAccount.this, getString(R.string.error), getString(R.string.fill_all_fields));
            m.prepare();
            m.show();
        } else if (accountNumberEdit.getText().length() < 13) {
            MessageDialog m = new MessageDialog(TransferAccount.this, getString(R.string.error), getString(R.string.account_number_must_be_13_chars));
            m.prepare();
            m.show();
        } else if (passwordEdit.getText().length() < 4) {
            MessageDialog m = new MessageDialog(TransferAccount.this, getString(R.string.error), getString(R.string.passlenghtfa));
            m.prepare();
            m.show();
        } else {
            String accountNumber = accountNumberEdit.getText().toString();
            // Only numbers starting with 01, 02 or 03 are accepted; the earlier length check
            // guarantees at least 13 characters by this point.
            if(!accountNumber.startsWith("01") && !accountNumber.startsWith("02") && !accountNumber.startsWith("03")){
                MessageDialog m = new MessageDialog(TransferAccount.this, getString(R.string.error), getString(R.string.invalidAccountNumber));
                m.prepare();
                m.show();
            }else
                valid = true;
        }

        return valid;
    }

    private void setupActionBar(){
        actionBar = (ActionBar)findViewById(R.id.view);
        actionBar.setHeaderText(getApplicationContext().getString(R.string.transferAccount));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setOptionState(false);
    }

    private void setupHelpIcon(){
        TransferAccountHelpListener listener = new TransferAccountHelpListener(this);
        ((ImageView)findViewById(R.id.help_icon)).setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before any view is inflated, so the inflated
        // views pick it up.
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with rootLayout for its layout params but not attached; it is then added
        // explicitly, and index -1 appends it as the last child.
        RelativeLayout layout = (RelativeLayout) inflater.inflate((R.layout.activity_transfer_account_to_sim), rootLayout, false);
        rootLayout.addView(layout, -1);

        setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();

        Button buttonSend = (Button)findViewById(R.id.btnSend);
        passwordEdit = (EditText) findViewById(R.id.editTextPassword);
        accountNumberEdit = (EditText) findViewById(R.id.spinnerAcountList);
        // The fields are looked up before the send listener is attached, so they are set before
        // any click can reach it.
        buttonSend.setOnClickListener(new TransferAccountSendListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back closes the overlay first, if one is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && overlayShown == true) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
        } else {
            // Returns the superclass result; when the overlay is removed instead, handled stays
            // false.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
