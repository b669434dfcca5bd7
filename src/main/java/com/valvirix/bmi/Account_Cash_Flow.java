/*
 * Builds the account cash-flow request form on a layout that also holds card inputs. onCreate
 * shows the account label and spinner, hides the card number field and its label, and fills the
 * spinner with stored account numbers. The password field and the spinner are handed to
 * AccountCashFlowSendListener on the send button. Back first closes a help overlay stacked on
 * rootLayout.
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
import android.widget.TextView;

import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class Account_Cash_Flow extends BaseActivity {

    private RelativeLayout contentLayout;
    FrameLayout rootLayout;
    LinearLayout helpLayout;
    boolean helpShown = false;

    private void setupActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);

        int[] imageIds = {R.drawable.message2};

        actionBar.setMenuItems(new String[]{getString(R.string.inbox)},
                imageIds, contentLayout);

        actionBar.setIntents(new Intent[]{new Intent(this,
                Inbox_Activity.class)});
        actionBar.setHeaderText(getString(R.string.cashFlowAccount));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new AccountCashFlowHelpListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated against rootLayout without attaching, then appended by addView, whose int
        // argument MATCH_PARENT (-1) is an index meaning the end.
        contentLayout = (RelativeLayout) layoutInflater.inflate(R.layout.activity_account_cash_flow, rootLayout, false);
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();

        // The store is only used here to read accounts and is not kept in a field.
        AccountStore accountStore = new AccountStore(getApplicationContext());
        ArrayList<Account> accountList = accountStore.getAccounts();

        // Sized from the list, so every account gets exactly one slot in store order.
        String[] accounts = new String[accountList.size()];
        int i = 0;
        for (Account account : accountList) {
            accounts[i++] = account.getAccountNumber();
        }

        TextView textView = (TextView) findViewById(R.id.textView);
        // The account label and spinner are made visible and the card inputs are set to GONE, so
        // this screen uses the layout in account mode and the card rows take no space.
        textView.setVisibility(View.VISIBLE);

        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setVisibility(View.VISIBLE);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        EditText cardNumber = (EditText) findViewById(R.id.editText_CardNumber);
        cardNumber.setVisibility(View.GONE);

        EditText password = (EditText) findViewById(R.id.editText_Password);

        TextView textView1 = (TextView) findViewById(R.id.textViewCard);
        textView1.setVisibility(View.GONE);

        Button sendButton = (Button) findViewById(R.id.buttonSend);

        // The listener gets the views themselves rather than their current contents.
        sendButton.setOnClickListener(new AccountCashFlowSendListener(this, password, spinner));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the overlay open removes helpLayout and clears the flag; super is skipped, so
        // the activity stays.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && helpShown) {
            rootLayout.removeView(helpLayout);
            helpShown = false;
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
