/*
 * Collects what a payee needs to request money: a saved account, a card number or a Sheba number
 * chosen through inputTypeSpinner, plus amount, payment identity and an optional mobile number.
 * onCreate builds the form and installs watchers and listeners, then loads saved accounts, falling
 * back to card entry when there are none. Both send buttons route through onClick to
 * startQrRequest or startBeamRequest. Each runs validateInput and, if it passes, starts
 * RequestMoneyViaQRCode or RequestMoneyViaAndroidBeam with the same extras and finishes this
 * screen. Spinner positions 0, 1 and 2 (account, card, Sheba) decide which field is read, which
 * type code is sent and which checks apply.
 */
package com.valvirix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.adapter.StringSpinnerAdapter;
import com.com.isc.app.AppInfo;
import com.com.isc.model.Account;
import com.com.isc.util.ActionBar;
import com.com.isc.util.AccountStore;
import com.com.isc.util.IbanUtil;
import com.com.isc.util.InputTextWatcher;
import com.com.isc.util.MobileValidator;
import com.com.isc.util.TextInputMode;
import com.valvirix.bmi.BaseActivity;
import com.valvirix.bmi.MessageDialog;
import com.valvirix.bmi.R;

import java.util.ArrayList;
import java.util.List;

public class QRCodeRequestMoneyTransferActivity extends BaseActivity implements View.OnClickListener {
    private AccountStore dataHelper;
    /**
     * The position of inputTypeSpinner picks the payee kind. payeeSpinner lists saved account
     * numbers and is read only at position 0.
     */
    Spinner inputTypeSpinner, payeeSpinner;
    private CheckBox mobileCheckBox;
    EditText qrInput, amountInput, mobileInput, identityInput, shebaInput;
    TextView mobileTitle, identityTitle;
    private LinearLayout qrLayout;
    ArrayList itemList;
    private String qrActionName = "GenerateQRCode";
    private ActionBar actionBar;
    FrameLayout rootFrame;
    LinearLayout helpLayout;
    AlertDialog dialog;
    String typeCode = "", numberValue = "";
    boolean isQrReady = false;
    boolean isNfcReady = false;

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.actionBar);
        // This screen has no option menu, only the header and the back control.
        actionBar.setOptionState(false);
        actionBar.setHeaderText(getString(R.string.request_money_transfer));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
    }

    private void initHelpButton() {
        ImageView helpBtn = (ImageView) findViewById(R.id.help_icon);
        helpBtn.setOnClickListener(new QrHelpClickListener(this));
    }

    /**
     * Maps the spinner position to a type code and number. Position 0 gives "A" with the selected
     * saved account. Positions 1 and 2 give "C" and "S", both taking qrInput with dashes removed,
     * so "1234-5678-9012-3456" becomes "1234567890123456". Commas are stripped from the amount, so
     * "1,250,000" is sent as "1250000". When validateInput fails, nothing happens here, because it
     * has already shown the error.
     */
    public void startQrRequest(Activity context){
        if(validateInput()){
            String type = "A";
            String number = "";
            if(inputTypeSpinner.getSelectedItemId() == 0){
                number = payeeSpinner.getSelectedItem().toString();
            }

            if(inputTypeSpinner.getSelectedItemId() == 1){
                type = "C";
                number = qrInput.getText().toString().replace("-", "");
            }else if(inputTypeSpinner.getSelectedItemId() == 2){
                type = "S";
                number = qrInput.getText().toString().replace("-","");
            }
            Intent myIntent = new Intent(getApplicationContext(), RequestMoneyViaQRCode.class);
            myIntent.putExtra("type", type);
            myIntent.putExtra("number", number);
            myIntent.putExtra("amount", amountInput.getText().toString().replace(",", ""));
            // Sheba mode sends the identity typed in shebaInput, while account and card modes send
            // identityInput.
            if(inputTypeSpinner.getSelectedItemId() == 2){
                myIntent.putExtra("identityPayment", shebaInput.getText().toString());
            }else{
                myIntent.putExtra("identityPayment", identityInput.getText().toString());
            }

            // The mobile number is sent even when the checkbox is off, in which case it may be
            // empty.
            myIntent.putExtra("mobileNo", mobileInput.getText().toString());

            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK. The passed activity is then finished, which removes this
            // form.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(myIntent);
            context.finish();
        }
    }

    /**
     * Reads saved accounts from a fresh AccountStore. With none, it hides the payee spinner, shows
     * choosePayeeLayout and moves the type spinner to position 1, card entry. Otherwise it fills
     * the spinner with each account's number in store order and hides choosePayeeLayout.
     */
    public void loadPayees(LinearLayout choosePayeeLayout){

        ArrayList<Account> accountList = new AccountStore(getApplicationContext()).getAccounts();

        if(accountList.size() == 0){
            payeeSpinner.setVisibility(View.GONE);
            choosePayeeLayout.setVisibility(View.VISIBLE);
            // Relies on the adapter from setupInputTypeSpinner already being in place, which is
            // why onCreate calls that first.
            inputTypeSpinner.setSelection(1);
        }else{
            String[] list = new String[accountList.size()];
            int i = 0;
            for (Account accountInfo : accountList) {
                list[i] = accountInfo.getAccountNumber();
                i++;
            }

            StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, R.layout.spinner_item, list);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            payeeSpinner.setAdapter(adapter);
            payeeSpinner.setVisibility(View.VISIBLE);
            choosePayeeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same request as startQrRequest, but through Android Beam, behind three checks that
     * each show an error and stop: API level below 16, no NFC adapter, and Beam switched off. The
     * version check comes first because isNdefPushEnabled exists only from API 16. Any exception
     * is printed and swallowed, so a failure leaves the user on this screen with no message.
     */
    public void startBeamRequest(Activity context){
        try{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                MessageDialog errorDialog;
                errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.minAndroidAPILevelShouldBeSixteen));
                errorDialog.prepare();
                errorDialog.show();
            }else{
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
                if(nfcAdapter == null){
                    MessageDialog errorDialog;
                    errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.nfcIsNotAvailable));
                    errorDialog.prepare();
                    errorDialog.show();
                }else{
                    if(!nfcAdapter.isNdefPushEnabled()){
                        MessageDialog errorDialog;
                        errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.pleaseSetAndroidBeamOnInSettings));
                        errorDialog.prepare();
                        errorDialog.show();
                    }else{
                        if(validateInput()){
                            String type = "A";
                            String number = "";
                            if (inputTypeSpinner.getSelectedItemId() == 0) {
                                number = payeeSpinner.getSelectedItem().toString();
                            }

                            if (inputTypeSpinner.getSelectedItemId() == 1) {
                                type = "C";
                                number = qrInput.getText().toString().replace("-", "");
                            } else if (inputTypeSpinner.getSelectedItemId() == 2) {
                                type = "S";
                                number = qrInput.getText().toString().replace("-", "");
                            }
                            Intent myIntent = new Intent(getApplicationContext(), RequestMoneyViaAndroidBeam.class);
                            myIntent.putExtra("type", type);
                            myIntent.putExtra("number", number);
                            myIntent.putExtra("amount", amountInput.getText().toString().replace(",", ""));
                            if (inputTypeSpinner.getSelectedItemId() == 2) {
                                myIntent.putExtra("identityPayment", shebaInput.getText().toString());
                            } else {
                                myIntent.putExtra("identityPayment", identityInput.getText().toString());
                            }

                            myIntent.putExtra("mobileNo", mobileInput.getText().toString());

                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(myIntent);
                            context.finish();
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public void onClick(View v){
        try{
            switch (v.getId()){
                case R.id.sendViaQRCode:
                    startQrRequest(this);
                    break;

                case R.id.sendViaNFC:
                    startBeamRequest(this);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The order of the three entries fixes the positions tested everywhere else: 0 account, 1
     * card, 2 Sheba. ArrayAdapter reports an item's position as its id, so getSelectedItemId
     * equals the position, and reordering the list changes what each mode means.
     */
    public void setupInputTypeSpinner(LinearLayout choosePayeeLayout){
        List list = new ArrayList();
        list.add(getString(R.string.account));
        list.add(getString(R.string.card));
        list.add(getString(R.string.shaba));
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        inputTypeSpinner.setAdapter(dataAdapter);
        inputTypeSpinner.setOnItemSelectedListener(new InputTypeSelectedListener(this, choosePayeeLayout));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootFrame = new FrameLayout(this);
        LayoutInflater factory = getLayoutInflater();
        // The form sits in a FrameLayout root, rootFrame, which lets further views be stacked over
        // qrLayout.
        qrLayout = (LinearLayout) factory.inflate(R.layout.qrmain, rootFrame, false);
        rootFrame.addView(qrLayout, -1);
        setContentView(rootFrame);

        LinearLayout choosePayeeLayout = (LinearLayout) findViewById(R.id.choosePayeeLayout);
        payeeSpinner = (Spinner) findViewById(R.id.spinner2);

        initActionBar();
        initHelpButton();

        dataHelper = new AccountStore(getApplicationContext());

        // Everything below runs in one try block. An exception stops setup midway, is only
        // printed, and leaves later fields such as mobileCheckBox null.
        try{
            qrInput = (EditText) findViewById(R.id.qrInput);
            identityTitle = (TextView) findViewById(R.id.identityPaymentForRequestMoneyTitle);
            shebaInput = (EditText) findViewById(R.id.identityPaymentForRequestMoneySheba);
            identityInput = (EditText) findViewById(R.id.identityPaymentForRequestMoney);
            amountInput = (EditText) findViewById(R.id.qrAmountInput);
            mobileInput = (EditText) findViewById(R.id.mobileNoInput);
            mobileTitle = (TextView) findViewById(R.id.mobileNoTitle);
            inputTypeSpinner = (Spinner) findViewById(R.id.qrInputType);
            amountInput.addTextChangedListener(new AmountTextWatcher(this));
            // Called before loadPayees so the type spinner already has its adapter and listener
            // when loadPayees changes its selection.
            setupInputTypeSpinner(choosePayeeLayout);
            qrInput.addTextChangedListener(new QrInputTextWatcher(this));
            // In numeric mode both identity fields get a number keyboard and a digits-only
            // watcher; otherwise each gets a default InputTextWatcher.
            if(AppInfo.isNumericIdentityInput()) {
                shebaInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                identityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                shebaInput.addTextChangedListener(new InputTextWatcher(TextInputMode.DIGIT, shebaInput));
                identityInput.addTextChangedListener(new InputTextWatcher(TextInputMode.DIGIT, identityInput));
            }
            else {
                shebaInput.addTextChangedListener(new InputTextWatcher(shebaInput));
                identityInput.addTextChangedListener(new InputTextWatcher(identityInput));
            }

            Button selectPayeeBtn = (Button) findViewById(R.id.qrInputSelectPayee);
            selectPayeeBtn.setOnClickListener(new SelectPayeeClickListener(this));

            Button sendViaQR = (Button) findViewById(R.id.sendViaQRCode);
            sendViaQR.setOnClickListener(this);

            Button sendViaNfc = (Button) findViewById(R.id.sendViaNFC);
            sendViaNfc.setOnClickListener(this);

            loadPayees(choosePayeeLayout);

            mobileCheckBox = (CheckBox)findViewById(R.id.checkBox1);
            mobileCheckBox.setOnCheckedChangeListener(new MobileCheckedListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Runs the checks in order and stops at the first failure, showing one error dialog and
     * returning false. It returns true only when every check passes. The length checks on qrInput
     * count the raw text including its dashes, so "1234-5678-9012-3456" is 19 characters, the
     * minimum for a card.
     */
    public boolean validateInput() {

        boolean isInputValid = false;

        if (inputTypeSpinner.getSelectedItemId() != 0 && qrInput.getText().length() == 0) {
            MessageDialog errorDialog;
            errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.fill_all_fields));
            errorDialog.prepare();
            errorDialog.show();
        } else if (inputTypeSpinner.getSelectedItemId() == 0 && payeeSpinner.getSelectedItem() == null) {
            MessageDialog.error(this, R.string.no_account_saved);
        } else if (inputTypeSpinner.getSelectedItemId() == 1 && qrInput.length() < 19){
            MessageDialog errorDialog;
            errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.card_number_must_be_16_chars));
            errorDialog.prepare();
            errorDialog.show();
        }else if(inputTypeSpinner.getSelectedItemId() == 2 && qrInput.length() < 29){
            MessageDialog errorDialog;
            errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.sheba_number_must_be_24_chars));
            errorDialog.prepare();
            errorDialog.show();
        }else if(inputTypeSpinner.getSelectedItemId() == 2 &&
                !IbanUtil.isValidIban(qrInput.getText().toString().replace("-",""))){
            // Reached only when the Sheba text is at least 29 characters long but fails the IBAN
            // check on its dash-free form.
            MessageDialog errorDialog;
            errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.iban_id_format_is_invalid));
            errorDialog.prepare();
            errorDialog.show();
        } else if (amountInput.getText().toString().length() > 0 && amountInput.getText().toString().startsWith("0")) {
            MessageDialog errorDialog;
            errorDialog = new MessageDialog(QRCodeRequestMoneyTransferActivity.this, getString(R.string.error), getString(R.string.enteredAmountCantBeZero2));
            errorDialog.prepare();
            errorDialog.show();
        } else {
            // The mobile number is checked only when the checkbox is ticked. It must be exactly 11
            // characters, start with "09" and pass MobileValidator. The length test runs first, so
            // substring(0, 2) never sees a shorter string.
            if(mobileCheckBox.isChecked()) {
                if (mobileInput.getText().length() == 0) {
                    MessageDialog errorDialog;
                    errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.fill_all_fields));
                    errorDialog.prepare();
                    errorDialog.show();
                } else if (mobileInput.getText().length() != 11 ||
                        !mobileInput.getText().toString().substring(0, 2).equals("09") ||
                        !MobileValidator.isValidMobileNumber(mobileInput.getText().toString())) {
                    MessageDialog errorDialog;
                    errorDialog = new MessageDialog(this, getString(R.string.error), getString(R.string.incorrect_mobile_no_format));
                    errorDialog.prepare();
                    errorDialog.show();
                }else{
                    isInputValid = true;
                }
            }else{
                isInputValid = true;
            }
        }

        return isInputValid;
    }
}
