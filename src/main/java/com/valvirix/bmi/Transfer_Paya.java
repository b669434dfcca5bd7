/*
 * Form for a Paya transfer. onCreate fills an account spinner from AccountStore and offers saved
 * sheba entries from BillRepository as autocomplete suggestions. It shows only the PIN inputs that
 * the AppInfo token flags allow. validateInput normalizes the sheba text, then checks, in order:
 * emptiness, the PIN rule for the current token mode, sheba digits and length, IBAN validity
 * through IbanUtil, the amount, and that the sheba does not match the selected source account. It
 * stops at the first failure with a MessageDialog. onKeyDown removes a shown overlay on Back
 * before deferring to the superclass.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.model.Account;
import com.com.isc.app.AppInfo;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.data.BillRepository;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.IbanUtil;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Transfer_Paya extends BaseActivity {
    Spinner accountSpinner;

    EditText passwordEdit, tokenPinEdit;
    EditText amountEdit;
    EditText descriptionEdit;
    /**
     * Takes free text or either suggestion form added in onCreate: the number alone, or the number
     * followed by " : " and the title.
     */
    AutoCompleteTextView shebaInput;
    FrameLayout rootLayout;
    LinearLayout overlayLayout;
    boolean overlayShown = false;

    private RelativeLayout contentLayout;

    /**
     * The PIN is checked before the sheba and amount, so a bad PIN is reported even when the sheba
     * is also bad. The fill-all-fields message appears only when sheba, amount and description are
     * all empty; one filled field is enough to move on to the other checks.
     */
    final boolean validateInput() {
        boolean valid = false;

        // When CardNameFormatter.hasLabel reports a label, stripLabel runs before any check, so
        // text picked from a titled suggestion passes through it.
        String sheba = CardNameFormatter.normalize(shebaInput.getText().toString());
        if (CardNameFormatter.hasLabel(sheba))
            sheba = CardNameFormatter.stripLabel(sheba);
        if (sheba.length() == 0 && amountEdit.getText().length() == 0 && descriptionEdit.getText().length() == 0) {
            MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.fill_all_fields));
            m.prepare();
            m.show();
        } else {
            // Token-only mode needs a token PIN of at least 6. Mixed mode needs exactly one of
            // token PIN or password, each meeting its minimum when filled. With tokens off, the
            // password needs at least 4. These early returns skip every sheba and amount check.
            if (AppInfo.isTokenEnabled()) {
                if (AppInfo.isTokenOnly()) {
                    if (tokenPinEdit.getText().length() < 6) {
                        MessageDialog m = new MessageDialog(this, getString(R.string.error), getString(R.string.tokenPinLengthErr));
                        m.prepare();
                        m.show();
                        return valid;
                    }
                } else {
                    if (tokenPinEdit.getText().length() == 0 && passwordEdit.getText().length() == 0) {
                        MessageDialog m = new MessageDialog(this, getString(R.string.error), getString(R.string.fillOneOfPinFields));
                        m.prepare();
                        m.show();
                        return valid;
                    }
                    if (tokenPinEdit.getText().length() != 0 && passwordEdit.getText().length() != 0) {
                        MessageDialog m = new MessageDialog(this, getString(R.string.error), getString(R.string.fillOnlyOneOfPinFields));
                        m.prepare();
                        m.show();
                        return valid;
                    }

                    if (passwordEdit.getText().length() < 4 && passwordEdit.getText().length() != 0) {
                        MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.passlenghtfa));
                        m.prepare();
                        m.show();
                        return valid;
                    }

                    if (tokenPinEdit.getText().length() < 6 && tokenPinEdit.getText().length() != 0) {
                        MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.tokenPinLengthErr));
                        m.prepare();
                        m.show();
                        return valid;
                    }
                }
            } else if (passwordEdit.getText().length() < 4) {
                MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.passlenghtfa));
                m.prepare();
                m.show();
                return valid;
            }

            // The sheba must be all digits and at least 24 long before IbanUtil sees it. A
            // 23-digit value fails here and never reaches the IBAN check.
            if (!CardNameFormatter.isNumeric(sheba) || sheba.length() < 24) {
                MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.sheba_number_must_be_24_chars));
                m.prepare();
                m.show();
                valid = false;
            } else if (!IbanUtil.isValidIban(sheba.toString())) {
                MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.iban_id_format_is_invalid));
                m.prepare();
                m.show();
                valid = false;
            } else if (amountEdit.getText().length() < 1 || amountEdit.getText().toString().matches("0+")) {
                MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.insert_amount));
                m.prepare();
                m.show();
                valid = false;
            } else if (IbanUtil.belongsToAccount(sheba.toString(), accountSpinner.getSelectedItem()
                    .toString())) {
                MessageDialog m = new MessageDialog(Transfer_Paya.this, getString(R.string.error), getString(R.string.desnumber_account));
                m.prepare();
                m.show();
                valid = false;
            } else
                valid = true;
        }
        return valid;
    }

    private void setupActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
        // The label, icon and intent arrays each hold one entry, for the inbox item.
        int[] iconResources = new int[]{R.drawable.message2};
        String[] tabLabels = {getString(R.string.inbox)};

        // Needs contentLayout, so it must run after onCreate assigns it.
        actionBar.setMenuItems(tabLabels, iconResources, contentLayout);
        Intent[] intents = new Intent[]{new Intent(this, com.valvirix.bmi.Inbox_Activity.class)};
        actionBar.setHeaderText(getString(R.string.transfer_paya));
        actionBar.setIntents(intents);
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        PayaHelpListener listener = new PayaHelpListener(this);
        ((ImageView) findViewById(R.id.help_icon)).setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.activity_transfer_paya, rootLayout, false);
        rootLayout.addView(contentLayout, -1);
        setContentView(rootLayout);
        // Spinner values are account numbers in the order AccountStore returns them; with no
        // accounts the spinner has no items.
        final ArrayList<Account> accounts = new AccountStore(getApplicationContext()).getAccounts();
        String[] values = new String[accounts.size()];
        int i = 0;
        for (Account current : accounts) {
            values[i] = current.getAccountNumber();
            i++;
        }

        accountSpinner = (Spinner) findViewById(R.id.spinner2);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item, values);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);
        setupActionBar();
        setupHelpIcon();

        passwordEdit = (EditText) findViewById(R.id.editText1);
        tokenPinEdit = (EditText) findViewById(R.id.editText2);

        amountEdit = (EditText) findViewById(R.id.editText);
        descriptionEdit = (EditText) findViewById(R.id.editText3);
        shebaInput = (AutoCompleteTextView) findViewById(R.id.autocompleteitem);
        // Token off hides the token PIN; token-only hides the password; mixed mode shows both.
        // This matches the branches of validateInput.
        if (!AppInfo.isTokenEnabled()) {
            tokenPinEdit.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.textView5)).setVisibility(View.GONE);
        } else if (AppInfo.isTokenOnly()) {
            passwordEdit.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.pinTextView)).setVisibility(View.GONE);
        }

        // Suggest saved sheba numbers, both with and without their title
        ArrayList<Bill> registeredShebaInfo = BillRepository.getBills(this, BillType.SHEBA);
        // Each saved sheba gives two suggestions. Number "N" with title "T" yields "N : T" and
        // "N", so either form can be picked.
        ArrayList suggestions = new ArrayList();
        for (int j = 0; j < registeredShebaInfo.size(); j++) {
            suggestions.add(registeredShebaInfo.get(j).getNumber() + " : "
                    + registeredShebaInfo.get(j).getTitle());
            suggestions.add(registeredShebaInfo.get(j).getNumber());
        }
        ArrayAdapter shebaList = new ArrayAdapter(this,
                R.layout.autocomplete_list_isc, suggestions);
        shebaInput.setAdapter(shebaList);
        // Suggestions start after a single typed character.
        shebaInput.setThreshold(1);

        Button button = (Button) findViewById(R.id.btnSend);
        button.setOnClickListener(new PayaSendListener(this));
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
