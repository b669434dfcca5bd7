/*
 * Collects a cheque number, an amount, a three-part date and a source account, and checks them
 * before a send. onCreate builds the screen inside a FrameLayout root, then wires the action bar
 * and the help icon. It links the year, month and day fields with text watchers and key listeners,
 * and fills the account spinner from AccountStore. The send button's listener is given this
 * activity, and validateInputs shows the first failing rule in a MessageDialog and returns false,
 * or returns true when every field passes. onKeyDown uses overlayShown and overlayLayout so that
 * back first dismisses a help overlay on rootLayout.
 */
package com.valvirix.bmi;

import android.content.Context;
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
import java.util.regex.Pattern;

public class ChequeDate extends BaseActivity {

    private ActionBar actionBar;

    EditText chequeNumberInput;
    EditText priceInput;
    widget.EditText yearInput;
    widget.EditText monthInput;
    widget.EditText dayInput;
    Spinner accountSpinner;
    /**
     * Account numbers in the order AccountStore returned them; the spinner adapter is built
     * directly over this array.
     */
    String[] accountCodes;

    /**
     * While true, back removes overlayLayout from rootLayout instead of being passed to the
     * default handling; onKeyDown clears it again.
     */
    boolean overlayShown = false;
    FrameLayout rootLayout;
    LinearLayout overlayLayout;
    private RelativeLayout parentLayout;

    static final Pattern datePattern = Pattern.compile("[0-9]{4}[/][0-9]{2}[/][0-9]{2}");
    final Context context = this;

    /**
     * The icon, title and intent arrays each hold one entry, for the inbox item at index 0.
     */
    private void setupActionBar() {
        this.actionBar = (ActionBar) findViewById(R.id.actionBar);
        int[] icons = {R.drawable.message2};
        String[] titles = {getString(R.string.inbox)};
        this.actionBar.setMenuItems(titles, icons, parentLayout);
        Intent[] intents = {new Intent(this, Inbox_Activity.class)};
        this.actionBar.setIntents(intents);
        this.actionBar.setHeaderText(getString(R.string.chequeDate));
        this.actionBar.setContext(this);
        this.actionBar.setActivity(this);
        this.actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new ChequeDateHelpClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Running index for filling accountCodes; after the loop it equals accounts.size().
        int i = 0;
        // The theme is applied before super.onCreate so that views inflated afterwards pick it up.
        this.setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        this.rootLayout = new FrameLayout(this);
        // Inflated with attachToRoot false and then added explicitly, so the content becomes a
        // child of the FrameLayout and an overlay can later be stacked above it and removed again.
        this.parentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_cheque_date, this.rootLayout, false);
        this.rootLayout.addView(this.parentLayout, -1);
        this.setContentView(this.rootLayout);
        setupActionBar();
        setupHelpIcon();
        Button sendButton = (Button) this.findViewById(R.id.buttonSend);
        this.chequeNumberInput = (EditText) this.findViewById(R.id.edtChequeNumber);
        this.priceInput = (EditText) this.findViewById(R.id.edtPrice);
        this.yearInput = (widget.EditText) this.findViewById(R.id.edtDate1);
        this.monthInput = (widget.EditText) this.findViewById(R.id.edtDate2);
        this.dayInput = (widget.EditText) this.findViewById(R.id.edtDate3);
        this.accountSpinner = (Spinner) this.findViewById(R.id.spinnerAccountCode);
        this.yearInput.setHint(this.getString(R.string.year));
        this.monthInput.setHint(this.getString(R.string.month));
        this.dayInput.setHint(this.getString(R.string.day));
        // Each watcher is given a length and the next field, and each key listener the previous
        // field, which links year, month and day in that order.
        this.yearInput.addTextChangedListener(
                new NextFieldWatcher(4, monthInput));
        this.monthInput.setOnKeyListener(
                new PreviousFieldKeyListener(yearInput));
        this.monthInput.addTextChangedListener(
                new NextFieldWatcher(2, dayInput));
        this.dayInput.setOnKeyListener(
                new PreviousFieldKeyListener(monthInput));
        // The day field, the last of the three, gets a watcher built with this activity instead of
        // a next-field watcher.
        this.dayInput.addTextChangedListener(
                new ChequeDateDayWatcher(this));

        ArrayList<Account> accounts = new AccountStore(getApplicationContext()).getAccounts();
        // The array is sized exactly to the account list; with no stored accounts it is empty and
        // the spinner shows no entries.
        this.accountCodes = new String[accounts.size()];
        for (Account account : accounts) {
            this.accountCodes[i++] = account.getAccountNumber();
        }
        ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, this.accountCodes);

        accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.accountSpinner.setAdapter(accountAdapter);
        sendButton.setOnClickListener(new ChequeDateSendClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts false, which is what gets returned when back only closes the overlay, since
        // super.onKeyDown is skipped in that case.
        boolean result = false;
        // back only closes the help overlay while it is shown
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Checks run in a fixed order and only the first failing rule is shown. For example, an empty
     * cheque number with a filled amount shows enterChequeNumber, and an amount of 000 matches 0+
     * and shows enterPrice, while 100 passes.
     */
    final boolean validateInputs() {
        boolean validationSuccessful = false;
        if ((this.chequeNumberInput.getText().length() == 0) && (this.priceInput.getText().length() == 0)) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.fill_all_fields));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.chequeNumberInput.getText().length() == 0) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterChequeNumber));
            errorDialog.prepare();
            errorDialog.show();
        } else if ((this.priceInput.getText().length() == 0) || (this.priceInput.getText().toString().matches("0+"))) { // empty or zero amount
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterPrice));
            errorDialog.prepare();
            errorDialog.show();
        } else if ((this.yearInput.getText().length() == 0) && (this.monthInput.getText().length() == 0) && (this.dayInput.getText().length() == 0)) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterDate));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.yearInput.getText().length() < 4 ||
                (Integer.valueOf(this.yearInput.getText().toString()) < 1350) ||
                Integer.valueOf(this.yearInput.getText().toString()) > 1490) {
            // year must have four digits and lie within 1350..1490
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.invalid_year));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.monthInput.getText().length() < 1 || Integer.valueOf(this.monthInput.getText().toString()) < 1 || Integer.valueOf(this.monthInput.getText().toString()) > 12) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.invalid_month));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.dayInput.getText().length() < 1 || Integer.valueOf(this.dayInput.getText().toString()) < 1 || Integer.valueOf(this.dayInput.getText().toString()) > 31) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.invalid_day));
            errorDialog.prepare();
            errorDialog.show();
        } else {
            // Reached only after cheque number, amount and all three date parts have passed.
            validationSuccessful = true;
        }
        return validationSuccessful;

    }
}
