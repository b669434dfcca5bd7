/*
 * Screen where the user enters a card number, helped by suggestions built from saved cards, and a
 * password, then sends a request through CardRequestListener with the tag "cra". onCreate inflates
 * the layout into a FrameLayout wrapper, sets an action bar with an inbox entry, builds the
 * suggestion list from the CARD bills in BillRepository, and attaches two text watchers to the
 * card field. Back closes an overlaid panel before it leaves the screen.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class CardRelativeAccount extends BaseActivity {

    private ActionBar actionBar;
    private RelativeLayout layout;

    FrameLayout rootLayout;
    LinearLayout panel;
    boolean panelShown = false;

    /**
     * Autocompletes from the saved-card list built in onCreate. Its text changes feed both
     * watchers attached there.
     */
    AutoCompleteTextView cardField;

    private boolean passwordVisible = false;
    private String password = "";


    private void setupActionBar() {
        actionBar = (ActionBar) findViewById(R.id.actionBar);
        int[] icons = {R.drawable.message2};
        String[] menutext = {getString(R.string.inbox)};
        actionBar.setMenuItems(menutext, icons, layout);

        Intent[] intList = {new Intent(this, Inbox_Activity.class)};
        actionBar.setIntents(intList);

        actionBar.setHeaderText(getString(R.string.card_relative));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }

    private void setupHelpButton() {
        ((ImageView) findViewById(R.id.help_icon))
                .setOnClickListener(new CardRelativeHelpClickListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_card, rootLayout, false);
        rootLayout.addView(layout, FrameLayout.LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);

        setupActionBar();
        setupHelpButton();

        Button send = (Button) findViewById(R.id.buttonSend);

        cardField = (AutoCompleteTextView) findViewById(R.id.editText_CardNumber);

        // Each saved card becomes one suggestion: the formatted number, followed by " : " and the
        // title when the title is non-empty. A card titled "Salary" shows as "<formatted number> :
        // Salary", and an untitled one shows as the formatted number alone. getTitle is called
        // with equals, so it must not return null.
        ArrayList<Bill> cardBills = BillRepository.getBills(this,
                BillType.CARD);

        ArrayList<String> cardList = new ArrayList<String>();

        for (int i = 0; i < cardBills.size(); i++) {
            if (!cardBills.get(i).getTitle().equals("")) {
                cardList.add(CardNameFormatter.format(cardBills.get(i).getNumber())
                        + " : " + cardBills.get(i).getTitle());
            } else {
                cardList.add(CardNameFormatter.format(cardBills.get(i).getNumber()));

            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.autocomplete_list_isc, cardList);
        cardField.setAdapter(adapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        cardField.setThreshold(1);
        cardField.addTextChangedListener(new CardNumberWatcher(this));

        final EditText pass = (EditText) findViewById(R.id.editText_Password);

        // The password field and the "cra" tag are handed to the shared request listener;
        // Card_Balance passes "cbl" to the same class.
        send.setOnClickListener(new CardRequestListener(this, pass, "cra"));
        // This is the second watcher on the same field. TextView calls its watchers in the order
        // they were added, so CardNumberWatcher sees each change first.
        cardField.addTextChangedListener(new CardRelativeCardWatcher(this));


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // While a panel is open, back only removes it and the screen stays. Otherwise the base
        // class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && panelShown) {
            rootLayout.removeView(panel);
            panelShown = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
