/*
 * Confirmation screen for an inside-bank installment payment. It reads six values from the
 * "message" string array extra and shows five of them as labelled lines. OK is wired to
 * FacilityConfirmationOkListener and cancel to CloseListener. The parsed values and the looked-up
 * views are kept in fields of the activity, so they outlive onCreate. An overlay can be layered
 * over the content in the FrameLayout root and removed by back.
 */
package com.valvirix.bmi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.com.isc.util.ActionBar;
import com.com.isc.util.StringResources;
import com.com.isc.util.ThemeUtil;

public class Facility_InstallmentInsideBankConfirmation extends BaseActivity {

    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    //boolean to see overlay window is shown or not
    boolean overlayShown = false;

    private ActionBar actionBar;

    final Context context = this;

    /**
     * Parsed from the intent in onCreate; reference is stored but not shown on screen.
     */
    String tashilatNumber,installmentAmount,facilityDate,installmentCount,debtAmount,reference;
    
    boolean submitting = false;
    TextView message1,message2,message3,message4,message5;
	Button okButton;
	EditText amount,password;


    private void setupActionBar()
    {
        actionBar = (ActionBar) findViewById(R.id.view);

        actionBar.setHeaderText(getString(R.string.facility_installment_inside_bank_confirmation));

        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        // Turns off the options menu while back navigation stays enabled.
        actionBar.setOptionState(false);
    };

    private void setupHelpButton() {
        ImageView help = (ImageView) findViewById(R.id.help_icon);

        help.setOnClickListener(new FacilityConfirmationHelpListener(this));
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        
        rootLayout = new FrameLayout(this);

        RelativeLayout contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_facility_confirm, rootLayout, false);

        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        
        this.setContentView(rootLayout);

        setupActionBar();

        // help button
        setupHelpButton();

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        String[] message = intent.getStringArrayExtra("message");

        // Parsing happens only when extras exist, and then the array must hold at least six
        // entries, indexes 0 to 5. Without extras these fields stay null.
        if (b != null) {

        	int count = message.length;

        	tashilatNumber = message[0];
        	installmentAmount=message[1];
        	facilityDate=message[2];
        	installmentCount=message[3];
        	debtAmount=message[4];
        	reference=message[5];

        }
        message1 = (TextView) findViewById(R.id.message1);
        message2 = (TextView) findViewById(R.id.message2);
        message3 = (TextView) findViewById(R.id.message3);
        message4 = (TextView) findViewById(R.id.message4);
        message5 = (TextView) findViewById(R.id.message5);

        okButton = (Button) findViewById(R.id.btn_ok);

    	Button cancelButton = (Button) findViewById(R.id.btn_cancel);

    	cancelButton.setOnClickListener(new CloseListener(this));

    	amount = (EditText) findViewById(R.id.account_amount);
    	password = (EditText) findViewById(R.id.account_password);

    	// Each line is a localized label, " : ", then the value. The two money lines also append
    	// the "rial" string, so an amount of 150000 is shown as the label, " : ", "150000" and
    	// that suffix.
    	String message11 = getString(R.string.tashilat_no) + " : " + tashilatNumber;
    	String message22 = getString(R.string.mablagh_ghest_jari) + " : " + installmentAmount+ " " +StringResources.get("rial");
    	String message33 = getString(R.string.facility_date) + " : " + facilityDate;
    	String message44 = getString(R.string.count_back_facility) + " : " + installmentCount;
    	String message55 = getString(R.string.mablagh_bedehi) + " : " + debtAmount+ " " +StringResources.get("rial");

    	okButton.setOnClickListener(new FacilityConfirmationOkListener(this));
    	message1.setText(message11);
    	message2.setText(message22);
    	message3.setText(message33);
    	message4.setText(message44);
    	message5.setText(message55);


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A shown overlay is removed and the event reported unhandled; otherwise default back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
