/*
 * Lets the user pick an account, a mobile operator and a charge amount, then leaves payment to
 * SimCreditPayListener on the pay button. ChargeAmounts supplies a table with one row of amounts
 * per operator index from 0 to 3. onCreate makes visible only the operators whose row is non-null
 * and clicks the first such one. populateAmounts turns the row for selectedOperator into formatted
 * labels for amountSpinner, so selectedOperator must point at a non-null row before it runs. Back
 * first closes a help overlay held in rootLayout.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.config.ChargeAmounts;
import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.AmountFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class AccountSimCredit extends BaseActivity {

    private AccountStore accountStore = null;
    Spinner accountSpinner = null;
    Spinner amountSpinner = null;
    String selectedAccount;
    EditText password;
    private LinearLayout rightelLayout;
    private LinearLayout taliyaLayout;
    private LinearLayout mciLayout;
    private LinearLayout irancelLayout;
    private RelativeLayout contentLayout;
    FrameLayout rootLayout;
    LinearLayout helpLayout;

    ImageView helpIcon = null;

    private String[] amountItems;
    private ArrayAdapter amountAdapter;
    /**
     * Indexed [operator][choice]. The listeners in onCreate tie index 0 to the Irancel layout, 1
     * to MCI, 2 to Rightel and 3 to Taliya. A null row is never made visible or auto-selected.
     */
    private int[][] balances;

    /**
     * Read by populateAmounts; values 0 to 3 select a row of balances.
     */
    int selectedOperator;
    boolean helpShown = false;

    /**
     * Rebuilds the adapter on each call, so switching operator replaces the whole list. For
     * example, a row {10000, 20000} yields two items, each being AmountFormatter.format of the
     * digits followed by a space and the currency string. A null row throws NullPointerException
     * on .length. A selectedOperator outside 0 to 3 skips the switch and reuses whatever
     * amountItems held before.
     */
    final void populateAmounts() {

        switch (selectedOperator) {
            case 0:

                amountItems = new String[balances[0].length];
                for (int i = 0; i < amountItems.length; i++) {
                    amountItems[i] = AmountFormatter.format(String
                            .valueOf(balances[0][i]))
                            + " " + getString(R.string.currency);
                }
                break;
            case 1:

                amountItems = new String[balances[1].length];
                for (int i = 0; i < amountItems.length; i++) {
                    amountItems[i] = AmountFormatter.format(String
                            .valueOf(balances[1][i]))
                            + " " + getString(R.string.currency);
                }
                break;
            case 2:

                amountItems = new String[balances[2].length];
                for (int i = 0; i < amountItems.length; i++) {
                    amountItems[i] = AmountFormatter.format(String
                            .valueOf(balances[2][i]))
                            + " " + getString(R.string.currency);
                }
                break;
            case 3:

                amountItems = new String[balances[3].length];
                for (int i = 0; i < amountItems.length; i++) {
                    amountItems[i] = AmountFormatter.format(String
                            .valueOf(balances[3][i]))
                            + " " + getString(R.string.currency);
                }
                break;
        }

        // amountSpinner must already be assigned; onCreate looks it up before any operator click
        // can run.
        amountAdapter = new ArrayAdapter(this, R.layout.spinner_item,
                amountItems);
        amountAdapter
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        amountSpinner.setAdapter(amountAdapter);
    }

    private void setupActionBar() {
        final ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);

        int[] imageIds = {R.drawable.message2};

        actionBar.setMenuItems(new String[]{getString(R.string.inbox)},
                imageIds, contentLayout);

        actionBar.setIntents(new Intent[]{new Intent(this,
                Inbox_Activity.class)});
        actionBar.setHeaderText(getString(R.string.simCredit));
        actionBar.setContext(this);
        actionBar.setBackState(true);
        actionBar.setActivity(this);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new SimCreditHelpListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.activity_buycharge, rootLayout, false);

        // addView's int argument is an index, and MATCH_PARENT (-1) appends the child, which keeps
        // the layout params it got from inflating against rootLayout.
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();

        accountStore = new AccountStore(getApplicationContext());
        // Account numbers are copied in the order the store returns them; an empty store gives an
        // empty spinner.
        ArrayList<Account> accountList = accountStore.getAccounts();

        String[] accounts = new String[accountList.size()];
        int i = 0;
        for (Account account : accountList) {
            accounts[i++] = account.getAccountNumber();
        }

        accountSpinner = (Spinner) findViewById(R.id.accountNumber);
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);

        amountSpinner = (Spinner) findViewById(R.id.amount);

        password = (EditText) findViewById(R.id.accountPassword);

        ChargeAmounts chargeAmounts = new ChargeAmounts();
        balances = chargeAmounts.getChargeAmounts();

        rightelLayout = (LinearLayout) findViewById(R.id.imgRightel);
        irancelLayout = (LinearLayout) findViewById(R.id.imgIrancel);
        mciLayout = (LinearLayout) findViewById(R.id.imgMCI);
        taliyaLayout = (LinearLayout) findViewById(R.id.imgTaliya);

        // Only operators that have charge amounts are shown.
        if (balances[0] != null)
            irancelLayout.setVisibility(View.VISIBLE);
        if (balances[1] != null)
            mciLayout.setVisibility(View.VISIBLE);
        if (balances[2] != null)
            rightelLayout.setVisibility(View.VISIBLE);
        if (balances[3] != null)
            taliyaLayout.setVisibility(View.VISIBLE);

        // Each layout's listener gets the operator index that matches the balances row checked for
        // that layout above.
        rightelLayout.setOnClickListener(new OperatorSelectListener(this, 2));
        taliyaLayout.setOnClickListener(new OperatorSelectListener(this, 3));
        mciLayout.setOnClickListener(new OperatorSelectListener(this, 1));
        irancelLayout.setOnClickListener(new OperatorSelectListener(this, 0));

        // performClick runs the listener attached just above, so it must follow those calls. Rows
        // are tried in order 0, 1, 2, 3, and the first non-null one is picked. If every row is
        // null, nothing is clicked and amountSpinner gets no adapter here.
        if (balances[0] != null) {
            irancelLayout.performClick();
        } else if (balances[1] != null) {
            mciLayout.performClick();
        } else if (balances[2] != null) {
            rightelLayout.performClick();
        } else if (balances[3] != null) {
            taliyaLayout.performClick();
        }

        Button payButton = (Button) findViewById(R.id.paybtn);
        payButton.setOnClickListener(new SimCreditPayListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the activity open; only the overlay is
        // removed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && helpShown) {
            rootLayout.removeView(helpLayout);
            helpShown = false;
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
