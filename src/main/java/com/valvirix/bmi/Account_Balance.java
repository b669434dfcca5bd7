/*
 * Shows the account balance request form. onCreate fills a spinner with account numbers from
 * AccountStore, finds the password field and passes it to AccountBalanceSendListener on the send
 * button. The content is wrapped in a FrameLayout root so that a help overlay can be stacked on
 * it. While helpShown is true, back removes helpLayout instead of closing the screen.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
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
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Account_Balance extends BaseActivity {

    private AccountStore accountStore = null;
    Spinner accountSpinner = null;
    private RelativeLayout contentLayout;
    private ActionBar actionBar;

    FrameLayout rootLayout;
    LinearLayout helpLayout;
    boolean helpShown = false;

    /**
     * Warnings are suppressed for the raw ArrayAdapter. The action bar and help icon are set up
     * only after setContentView, because both are found with findViewById.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        LayoutInflater inflater = getLayoutInflater();
        contentLayout = (RelativeLayout) inflater.inflate(R.layout.activity_account_balance, rootLayout, false);
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();

        accountStore = new AccountStore(getApplicationContext());
        ArrayList<Account> accountList = accountStore.getAccounts();

        // One entry per stored account, in store order; with no accounts the spinner is empty.
        String[] accounts = new String[accountList.size()];
        int i = 0;
        for (Account account : accountList) {
            accounts[i++] = account.getAccountNumber();
        }

        accountSpinner = (Spinner) findViewById(R.id.spinnerAcountList);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);

        // The password field is read as a TextView. The listener receives the view itself, not a
        // copy of its current text.
        TextView password = (TextView) findViewById(R.id.editTextPassword);

        Button btnSend = (Button) findViewById(R.id.btnSend);

        btnSend.setOnClickListener(new AccountBalanceSendListener(this, password));
    }

    private void setupActionBar() {
        actionBar = (ActionBar) findViewById(R.id.actionBar);
        int imageIds[] = {R.drawable.message2};
        String[] names = {getString(R.string.inbox)};
        // contentLayout must already be inflated, since it is passed along with the menu items.
        actionBar.setMenuItems(names, imageIds, contentLayout);
        Intent intents[] = {new Intent(this, Inbox_Activity.class)};
        actionBar.setIntents(intents);
        actionBar.setHeaderText(getString(R.string.accountBalance));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new AccountBalanceHelpListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back with the overlay open only detaches helpLayout and clears the flag; a second press
        // closes the screen.
        if (helpShown) {
            rootLayout.removeView(helpLayout);
            helpShown = false;
        } else super.onBackPressed();
    }
}
