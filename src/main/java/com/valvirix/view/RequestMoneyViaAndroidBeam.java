package com.valvirix.view;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.valvirix.bmi.BaseActivity;
import com.valvirix.bmi.R;

import java.nio.charset.StandardCharsets;

/**
 * Offers a money request to a phone held against this one by Android Beam: the QR code's content
 * in an NDEF message, with this app's record so the other phone opens it.
 */
public class RequestMoneyViaAndroidBeam extends BaseActivity {

    static final String MIME_TYPE = "application/vnd.com.valvirix.bmi.request";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_money_beam);
        RequestMoneyViaQRCode.initActionBar(this);
        byte[] request = RequestMoneyViaQRCode.content(getIntent()).getBytes(StandardCharsets.UTF_8);
        NdefMessage message = new NdefMessage(NdefRecord.createMime(MIME_TYPE, request),
                NdefRecord.createApplicationRecord(getPackageName()));
        NfcAdapter.getDefaultAdapter(this).setNdefPushMessage(message, this);
    }
}
