/*
 * Second screen of a card-to-card transfer. onCreate takes the destination card, source token,
 * amount, mobile number, identity and a message from the launching intent's extras, inflates the
 * form into a FrameLayout root, and wires the action bar, help icon, send and cancel buttons.
 * Which fields show depends on AppInfo flags and on whether initExpiryFields finds the destination
 * card belongs to another bank. The send button hands this activity to SendClickListener, and
 * onKeyDown lets the back key dismiss an extra view layered on rootFrame before normal back
 * handling.
 */
package com.valvirix.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.com.isc.util.AccountStore;
import com.com.isc.util.InputTextWatcher;
import com.com.isc.util.TextInputMode;
import com.valvirix.bmi.BaseActivity;
import com.valvirix.bmi.CloseListener;
import com.valvirix.bmi.Inbox_Activity;
import com.valvirix.bmi.R;

public class CardtoCardTransferStep2 extends BaseActivity {
    private RelativeLayout transferLayout;
    EditText pinInput;
    EditText settlementIdInput;
    EditText cvv2Input;
    widget.EditText monthInput;
    widget.EditText yearInput;
    private LinearLayout expiryLayout;
    /**
     * Set in initExpiryFields from the destination card's first six characters. It is true when
     * they differ from AppInfo.cardPrefix.
     */
    boolean isOtherBank;
    FrameLayout rootFrame;
    LinearLayout extraLayout;
    /**
     * While true, the back key only removes extraLayout from rootFrame, and onKeyDown resets it to
     * false.
     */
    boolean extraViewShown = false;
    String sourceTokenNo;
    String destCardNo;
    String destMobileNo;
    String amount;
    String identityPayment;
    private Button sendButton;
    private TextView settlementIdLabel;
    private AccountStore dataHelper = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Expects extras to be present. getExtras returns null when the intent carries none, and
        // the getString calls below would then throw.
        Bundle bundle = intent.getExtras();
        destCardNo = bundle.getString("destCardNo");
        sourceTokenNo = bundle.getString("srcTokenNo");
        amount = bundle.getString("amount");
        destMobileNo = bundle.getString("destMobileNo");
        identityPayment = bundle.getString("identityPayment");
        String message = intent.getStringExtra("message");

        // The form sits inside a plain FrameLayout, so further views such as extraLayout can be
        // stacked over transferLayout and removed later.
        rootFrame = new FrameLayout(this);
        LayoutInflater factory = getLayoutInflater();
        transferLayout = (RelativeLayout) factory.inflate(R.layout.activity_transfer_card_to_card_step2, rootFrame, false);
        rootFrame.addView(transferLayout, -1);
        setContentView(rootFrame);

        initActionBar();
        initHelpButton();

        dataHelper = new AccountStore(getApplicationContext());

        pinInput = (EditText) findViewById(R.id.pin2);
        cvv2Input = (EditText) findViewById(R.id.cvv2);

        // Runs after cvv2Input is found because it may hide that field. It also reads destCardNo,
        // so the extras must already be loaded.
        initExpiryFields();

        TextView messageTextView = (TextView) findViewById(R.id.message);
        messageTextView.setText(message);

        settlementIdLabel = (TextView) findViewById(R.id.settlementIdTxt);
        settlementIdInput = (EditText) findViewById(R.id.settlementId);
        // The settlement ID row shows only when AppInfo enables it. In numeric mode the keyboard
        // switches to digits and the watcher restricts input to digits; otherwise a default
        // InputTextWatcher is attached.
        if (!AppInfo.isSettleIdEnabled()) {
            settlementIdLabel.setVisibility(View.GONE);
            settlementIdInput.setVisibility(View.GONE);
        } else {
            settlementIdLabel.setVisibility(View.VISIBLE);
            settlementIdInput.setVisibility(View.VISIBLE);
            if(AppInfo.isNumericIdentityInput()) {
                settlementIdInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                settlementIdInput.addTextChangedListener(new InputTextWatcher(TextInputMode.DIGIT,settlementIdInput));
            }else{
            settlementIdInput.addTextChangedListener(new InputTextWatcher(settlementIdInput));}
        }

        sendButton = (Button) findViewById(R.id.buttonSend);

        sendButton.setOnClickListener(new SendClickListener(this));

        Button cancelbtn = (Button) findViewById(R.id.btn_cancel);
        cancelbtn.setOnClickListener(new CloseListener(this));

    }

    /**
     * Takes the first six characters of destCardNo, so substring throws if destCardNo is null or
     * shorter than six.
     */
    private void initExpiryFields() {
        TextView cvv2Label = (TextView) findViewById(R.id.cvv2view);

        expiryLayout = (LinearLayout) findViewById(R.id.linearLayout3);
        yearInput = (widget.EditText) findViewById(R.id.edtDate1);
        monthInput = (widget.EditText) findViewById(R.id.edtDate2);

        yearInput.setHint(getString(R.string.two_digit_year));
        monthInput.setHint(getString(R.string.month));

        yearInput.addTextChangedListener(new YearTextWatcher(this));
        monthInput.addTextChangedListener(new MonthTextWatcher(this));

        // The first six digits of the card identify its issuing bank
        String destBin = destCardNo.substring(0, 6);
        // Any card whose six-digit prefix differs from AppInfo.cardPrefix counts as
        // another bank's card. The expiry and CVV2 rules below depend on this.
        isOtherBank = !destBin.equals(AppInfo.cardPrefix);

        // The expiry row is made visible only for another bank's card, and only if either flag is
        // on. In every other case it keeps the visibility the layout gives it.
        if (AppInfo.isExpiryRequiredForOtherBank() || AppInfo.isSettleIdEnabled()) {
            if (isOtherBank)
                expiryLayout.setVisibility(View.VISIBLE);
        }
        // With the own-bank CVV2 option on, an own-bank card hides both the CVV2 field and its
        // label. The code never hides them for another bank's card.
        if (AppInfo.isCvv2OptionalForOwnBank()) {
            if (!isOtherBank) {
                cvv2Input.setVisibility(View.GONE);
                cvv2Label.setVisibility(View.GONE);
            }
        }
    }

    private void initActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionBar);
        String[] menu_items = {getString(R.string.inbox)};
        int[] menu_ids = {R.drawable.message2};
        // Menu labels and icons are parallel arrays, matched by index to the intents set next.
        // Here one entry opens the inbox.
        actionBar.setMenuItems(menu_items, menu_ids, transferLayout);
        Intent[] activates = {new Intent(this, Inbox_Activity.class)};
        actionBar.setIntents(activates);
        actionBar.setHeaderText(getString(R.string.cardToCard));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }

    private void initHelpButton() {
        ImageView helpBtn = (ImageView) findViewById(R.id.help_icon);
        helpBtn.setOnClickListener(new HelpClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // While an extra view is showing, back removes it and returns false without calling super,
        // so this press does not run the activity's default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && extraViewShown) {
            rootFrame.removeView(extraLayout);
            extraViewShown = false;
        } else handled = super.onKeyDown(keyCode, event);
        return handled;
    }
}
