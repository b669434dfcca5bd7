/*
 * Screen for paying a facility installment within the bank. It lists the stored account titles in
 * a spinner, offers saved TASHILAT bills as suggestions in an autocomplete field, and hands both,
 * plus the PIN field, to LoanRequestListener on submit. The content layout sits inside a
 * FrameLayout root so an overlay can be stacked above it and removed again by the back key in
 * onKeyDown. setupActionBar attaches its menu to contentLayout, so onCreate inflates that layout
 * before calling it.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.com.isc.data.BillRepository;
import com.com.isc.model.Account;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class FacilityInstallmentInsideBank extends BaseActivity {

    /**
     * Outer container; the overlay LinearLayout, when added, is a sibling of contentLayout inside
     * it.
     */
    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    //boolean to see overlay window is shown or not
    boolean overlayShown = false;


    private RelativeLayout contentLayout;

    private void setupActionBar()
    {        
    	ActionBar actionBar = (ActionBar) findViewById(R.id.view);

    	// This lookup replaces the previous one, so the bar configured below is the view with id
    	// actionBar.
    	actionBar = (ActionBar) findViewById(R.id.actionBar);
    	
        int[] actionBarIcons = { R.drawable.message2 };            
		// One inbox menu item; the icon array and the intent array are matched by position with
		// this title array.
		actionBar.setMenuItems(new String[] {getString(R.string.inbox)}, actionBarIcons, contentLayout);
		
		Intent[] intents = { new Intent(this, Inbox_Activity.class)};
		actionBar.setIntents(intents);
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setHeaderText(getString(R.string.facility_installment_inside_bank));
    };

    private void setupHelpButton() 
    {
        ImageView help = (ImageView) findViewById(R.id.help_icon);

        help.setOnClickListener(new FacilityInstallmentInsideBankHelpListener(this));
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);

        // Passing rootLayout with attachToRoot false gives the inflated view correct layout params
        // without adding it; the add happens explicitly on the next line.
        contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_installment_facility_inside_bank, rootLayout, false);

        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        
        this.setContentView(rootLayout);

        setupActionBar();        
        
        // help button
        setupHelpButton();
        
        Account account;
        AccountStore store = new AccountStore(getApplicationContext());
        ArrayList<Account> arrayList = store.getAccounts();
        // The array is sized to the account list and filled in iteration order, so spinner
        // position n is the n-th stored account. With no accounts the spinner is empty.
        String[] arr = new String[arrayList.size()];
        int i = 0;
        for (Iterator<Account> iterator = arrayList.iterator(); iterator.hasNext();) {
            account = iterator.next();
            arr[i] = account.getTitle();
            i++;
        }
        Spinner crs2 = (Spinner) findViewById(R.id.spinner2);
        ArrayAdapter<String> adap2 = new ArrayAdapter<String>(FacilityInstallmentInsideBank.this, android.R.layout.simple_spinner_item, arr);
        adap2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crs2.setAdapter(adap2);

		final AutoCompleteTextView ruleDepositNumber = (AutoCompleteTextView)  findViewById(R.id.sheba);
		
		ArrayList<Bill> bills = BillRepository.getBills(this, BillType.TASHILAT);
		ArrayList<String> values = new ArrayList<String>();
		
		// Each bill contributes two suggestions. For example, number 1234 titled Car gives "1234 :
		// Car" and "1234", so the user can pick either the labelled form or the bare number.
		for (int i1 = 0; i1 < bills.size(); i1++) 
		{
			values.add(bills.get(i1).getNumber()+" : "+bills.get(i1).getTitle());
			values.add(bills.get(i1).getNumber());
		}
		
		
		ArrayAdapter<String> ruleDepositNumberAdapter = new ArrayAdapter<String>(this, R.layout.autocomplete_list_isc, values );	
		
	    ruleDepositNumber.setAdapter(ruleDepositNumberAdapter);
	    
	    // Suggestions appear after a single typed character.
	    ruleDepositNumber.setThreshold(1);

        final EditText pin = (EditText)  findViewById(R.id.editPassword);
       

        // submit button
        Button submit = (Button) findViewById(R.id.button);
        // The listener receives the views themselves, so it reads their contents at click time
        // rather than the values present now.
        submit.setOnClickListener(new LoanRequestListener(this, "fb1", ruleDepositNumber, pin, crs2));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With an overlay showing, back only removes it and reports the key as unhandled;
        // otherwise default handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
