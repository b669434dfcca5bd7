/*
 * Screen for paying a facility installment. It fills an account spinner from AccountStore, adapts
 * the PIN and token inputs to AppInfo's token settings, and suggests saved SHEBA bills in an
 * autocomplete field. On submit it passes the amount, PIN, spinner, token and facility-number
 * views to FacilityInstallmentSubmitListener. Its FrameLayout root lets an overlay sit above the
 * content and be dismissed with back. The action bar is configured only after contentLayout is
 * inflated, because its menu is attached to that layout.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.data.BillRepository;
import com.com.isc.model.Account;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;

import java.util.ArrayList;
import java.util.Iterator;

public class Facility_Installment extends BaseActivity {

	/**
	 * Account store whose accounts supply the spinner titles.
	 */
	private com.com.isc.util.AccountStore dataHelper;

    //root layout
    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    //boolean to see overlay window is shown or not
    boolean overlayShown = false;

    private ActionBar actionBar;


    private RelativeLayout contentLayout;

    private void setupHelpButton() 
    {
        ImageView help = (ImageView) findViewById(R.id.help_icon);

        help.setOnClickListener(new FacilityInstallmentHelpListener(this));
    };

    /**
     * Held as a field; it receives the SHEBA bill suggestions built below.
     */
    AutoCompleteTextView shebaInput;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(com.com.isc.util.ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);

        contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_facility_installment, rootLayout, false);

        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);

        this.setContentView(rootLayout);

// initialize data repository
        
        dataHelper  = new com.com.isc.util.AccountStore(getApplicationContext());
        
        
        dataHelper = new com.com.isc.util.AccountStore(getApplicationContext()); 
        
        ArrayList<Account> arrayList = dataHelper.getAccounts();
        
        
        // One title per stored account, in iteration order; with no accounts the spinner is empty.
        String[] arr = new String[arrayList.size()];
        
        int i = 0;
        
        for (Iterator<Account> iterator = arrayList.iterator(); iterator.hasNext();) {
			Account account = iterator.next();
			
			arr[i] = account.getTitle();
			
			i++;

		}

        Spinner crs2 = (Spinner) findViewById(R.id.spinner2);
        ArrayAdapter<String> adap2 = new ArrayAdapter<String>(Facility_Installment.this, android.R.layout.simple_spinner_item, arr);
        adap2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crs2.setAdapter(adap2);
        
        actionBar = (ActionBar) findViewById(R.id.actionBar);

		int[] actionBarIcons = { R.drawable.message2 };            
		// The single icon and the single intent line up with this one title by index.
		actionBar.setMenuItems(new String[] {getString(R.string.inbox)}, actionBarIcons, contentLayout);
		
		Intent[] intents = { new Intent(this, Inbox_Activity.class)};
		actionBar.setIntents(intents);
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setHeaderText(getString(R.string.facility_installment));

    	// help button
        setupHelpButton();
        

        final EditText pinInput = (EditText)  findViewById(R.id.PIN);
       
        
        final EditText tokenEditText = (EditText)  findViewById(R.id.tokenEditText);
       
        final EditText debt = (EditText)  findViewById(R.id.price);
        final EditText tashilatNo = (EditText)  findViewById(R.id.paymentId);
        
        shebaInput = (AutoCompleteTextView) findViewById(R.id.autocompleteitem);

        // Three cases apply. With token disabled, the token field and its label are hidden. With
        // token enabled and token-only, the PIN field and its label are hidden. With token enabled
        // but not exclusive, both inputs stay visible.
        if (!AppInfo.isTokenEnabled()) {
             tokenEditText.setVisibility(View.GONE);
             TextView tokenTextView= (TextView)  findViewById(R.id.tokenTextView);
             tokenTextView.setVisibility(View.GONE);
		}
        else if (AppInfo.isTokenOnly()) 
        	{
        	pinInput.setVisibility(View.GONE);
            TextView PinTextView= (TextView)  findViewById(R.id.pinTextView);
            PinTextView.setVisibility(View.GONE);
			}
        
		// Suggestions come from bills of type SHEBA, whereas the inside-bank screen uses TASHILAT.
		ArrayList<Bill> bills = BillRepository.getBills(this, BillType.SHEBA);
		ArrayList<String> values = new ArrayList<String>();
		
		for (int i1 = 0; i1 < bills.size(); i1++) 
		{
			// Two entries per bill; for example, number 5678 titled Loan yields "5678 : Loan" and
			// "5678".
			values.add(bills.get(i1).getNumber()+" : "+bills.get(i1).getTitle());
			values.add(bills.get(i1).getNumber());
		}
		
		
		ArrayAdapter<String> shebaInputAdapter = new ArrayAdapter<String>(this, R.layout.autocomplete_list_isc, values );	
		
		shebaInput.setAdapter(shebaInputAdapter);
	    
		// A single typed character is enough to open the suggestion list.
		shebaInput.setThreshold(1);

        // submit button
        Button submit = (Button) findViewById(R.id.button);
        // Views are passed rather than their text, so the listener sees what was entered at click
        // time. Inputs hidden above are passed as well.
        submit.setOnClickListener(new FacilityInstallmentSubmitListener(this,debt,pinInput,crs2,tokenEditText,tashilatNo));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back removes a showing overlay and returns false; otherwise the default back behaviour
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
        	rootLayout.removeView(overlayLayout);
            overlayShown = false;
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
    
}
