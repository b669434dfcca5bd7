package com.valvirix.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.com.isc.util.ActionBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valvirix.bmi.BaseActivity;
import com.valvirix.bmi.R;

/** Shows a money request, as the request screen hands it on, in a QR code for the payer to scan. */
public class RequestMoneyViaQRCode extends BaseActivity {

    static final int SIZE = 480;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_money_qr);
        initActionBar(this);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content(getIntent()), BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++)
                for (int x = 0; x < SIZE; x++)
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            ((ImageView) findViewById(R.id.qrCode)).setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /** The request screen's title on a screen that shows the request, with back, and no menu or help. */
    static void initActionBar(BaseActivity screen) {
        ActionBar actionBar = (ActionBar) screen.findViewById(R.id.actionBar);
        actionBar.setHeaderText(screen.getString(R.string.request_money_transfer));
        actionBar.setActivity(screen);
        actionBar.setOptionState(false);
        screen.findViewById(R.id.help_icon).setVisibility(View.GONE);
    }

    /**
     * The request as the payer's app reads it: type (A account, C card, S Sheba), number, amount,
     * payment id and mobile number, joined by '*' as the bank's requests are.
     */
    static String content(Intent request) {
        return TextUtils.join("*", new String[] {request.getStringExtra("type"), request.getStringExtra("number"),
                request.getStringExtra("amount"), request.getStringExtra("identityPayment"), request.getStringExtra("mobileNo")});
    }
}
