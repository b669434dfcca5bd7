/*
 * Takes a currency code, either typed into a filtered text field or chosen through one of the
 * shortcut buttons, and checks it before a send. The constructor creates the input filter with
 * this activity, and onCreate installs it on the code field after building the FrameLayout-rooted
 * screen, action bar and help icon. performClick maps a pressed button to its three-letter code
 * and a localized name shown in currencyNameView. validateInputs requires at least three
 * characters and shows a MessageDialog otherwise. While a help overlay is shown, back removes it
 * first.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class CurrencyPrice extends BaseActivity {

    private ActionBar actionBar;

    EditText currencyCodeInput;
    TextView currencyNameView;
    /**
     * Created once per activity in the constructor and installed as the only filter on
     * currencyCodeInput in onCreate.
     */
    InputFilter codeFilter;
    /**
     * When true, back removes overlayLayout from rootLayout and clears this flag instead of going
     * to super.onKeyDown.
     */
    boolean overlayShown = false;
    LinearLayout overlayLayout;
    private RelativeLayout contentLayout;
    FrameLayout rootLayout;

    /**
     * Only the filter is built here; views are not available until onCreate has set the content
     * view.
     */
    public CurrencyPrice() {
        this.codeFilter = new CurrencyCodeFilter(this);
    }

    private void setupActionBar() {
        this.actionBar = (ActionBar) findViewById(R.id.actionBar);
        int[] icons = {R.drawable.message2};
        String[] titles = {getString(R.string.inbox)};
        this.actionBar.setMenuItems(titles, icons, contentLayout);
        Intent[] intents = {new Intent(this, Inbox_Activity.class)};
        this.actionBar.setIntents(intents);
        this.actionBar.setHeaderText(getString(R.string.currencyPrice));
        this.actionBar.setContext(this);
        this.actionBar.setActivity(this);
        this.actionBar.setBackState(true);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new CurrencyHelpClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        // Inflated without attaching, then added to the FrameLayout so an overlay can later be
        // placed over it.
        this.contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_currency_price, rootLayout, false);
        rootLayout.addView(this.contentLayout, -1);
        this.setContentView(rootLayout);
        setupActionBar();
        setupHelpIcon();
        Button sendButton = (Button) this.findViewById(R.id.buttonSend);
        this.currencyCodeInput = (EditText) this.findViewById(R.id.edtCurrencyCode);
        this.currencyNameView = (TextView) this.findViewById(R.id.txtCurrencyName);
        // setFilters replaces any filters declared in the layout with this single one, and it also
        // applies to text set through setText.
        this.currencyCodeInput.setFilters(new InputFilter[] {this.codeFilter});

        // Taps on the code field itself go to a listener built with this activity, separate from
        // the send button's listener.
        this.currencyCodeInput.setOnClickListener(new CurrencyCodeClick(this));
        sendButton.setOnClickListener(new CurrencyPriceSendClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // back only closes the help overlay while it is shown
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            // super.onKeyDown is skipped on this path, so back closes only the overlay.
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Accepts any code of three or more characters. For example, an empty field shows
     * enterCurrencyCode, US shows invalidCurrencyCode and USD returns true. Only the length is
     * checked here, not the content.
     */
    final boolean validateInputs() {
        boolean validationSuccessful = false;
        if (this.currencyCodeInput.getText().length() == 0) {
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.enterCurrencyCode));
            errorDialog.prepare();
            errorDialog.show();
        } else if (this.currencyCodeInput.getText().length() < 3) { // currency codes have three letters
            MessageDialog errorDialog = new MessageDialog(this, this.getString(R.string.error),
                    this.getString(R.string.invalidCurrencyCode));
            errorDialog.prepare();
            errorDialog.show();
        } else {
            validationSuccessful = true;
        }
        return validationSuccessful;

    }

    /**
     * Each case writes a fixed code into currencyCodeInput and the matching string resource into
     * currencyNameView, so the two always describe the same currency. A view id that is not listed
     * leaves both unchanged. The code passes through codeFilter just as typed input does.
     */
    public void performClick(View v) {
        switch (v.getId()) {
            case R.id.btnUsd:
                this.currencyCodeInput.setText("USD");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.usd));
                break;
            case R.id.btnEur:
                this.currencyCodeInput.setText("EUR");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.eur));
                break;
            case R.id.btnGbp:
                this.currencyCodeInput.setText("GBP");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.gbp));
                break;
            case R.id.btnChf:
                this.currencyCodeInput.setText("CHF");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.chf));
                break;
            case R.id.btnAud:
                this.currencyCodeInput.setText("AUD");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.aud));
                break;
            case R.id.btnCad:
                this.currencyCodeInput.setText("CAD");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.cad));
                break;
            case R.id.btnNok:
                this.currencyCodeInput.setText("NOK");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.nok));
                break;
            case R.id.btnDkk:
                this.currencyCodeInput.setText("DKK");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.dkk));
                break;
            case R.id.btnSek:
                this.currencyCodeInput.setText("SEK");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.sek));
                break;
            case R.id.btnJpy:
                this.currencyCodeInput.setText("JPY");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.jpy));
                break;
            case R.id.btnInr:
                this.currencyCodeInput.setText("INR");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.inr));
                break;
            case R.id.btnAed:
                this.currencyCodeInput.setText("AED");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.aed));
                break;
            case R.id.btnHkd:
                this.currencyCodeInput.setText("HKD");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.hkd));
                break;
            case R.id.btnCny:
                this.currencyCodeInput.setText("CNY");
                this.currencyNameView.setText(this.getApplicationContext().getString(R.string.cny));
                break;
        }
    }
}
