/*
 * Builds the receive-loan form: an inbox shortcut in the action bar, a spinner of stored account
 * titles, a loan-number field that autocompletes from saved TASHILAT bills, a password field and a
 * submit button. onCreate gathers these views and passes them, with the action code "rln", to
 * LoanRequestListener. The listener therefore works with the live views when the button is
 * pressed, and this class keeps none of their values. As in the sibling screens, the content sits
 * inside a FrameLayout root so a help overlay can lie over it. popupShown tells onKeyDown whether
 * back should remove that overlay.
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
import android.widget.Spinner;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.model.Account;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ReceiveLoan
  extends BaseActivity
{
  private ActionBar actionBar;
  FrameLayout rootLayout;
  
  private RelativeLayout contentLayout;
  LinearLayout popupLayout;
  
  private void initActionBar()
  {
    actionBar = ((ActionBar)findViewById(R.id.actionBar));
    // The label, icon and intent arrays each hold one element, and index 0 of all three describes
    // the single inbox menu entry.
    int[] resids = { R.drawable.message2 };
    
    String[] labels = { getString(R.string.inbox) };
    actionBar.setMenuItems(labels, resids, contentLayout);
    Intent[] intents = { new Intent(this, Inbox_Activity.class) };
    actionBar.setIntents(intents);
    
    actionBar.setContext(this);
    actionBar.setActivity(this);
    actionBar.setBackState(true);
    
    actionBar.setHeaderText(getString(R.string.receive_loan));
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new ReceiveLoanHelpListener(this));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    rootLayout = new FrameLayout(this);
    
    contentLayout = 
      ((RelativeLayout)getLayoutInflater().inflate(R.layout.activity_receive_loan, 
      rootLayout, false));
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    initActionBar();
    initHelpButton();
    
    AccountStore de = new AccountStore(getApplicationContext());
    AccountStore dh = new AccountStore(getApplicationContext());
    ArrayList<Account> accnts = dh.getAccounts();
    // The array is sized from the account list before the loop, so each account fills exactly one
    // slot in list order; with no accounts the spinner is simply empty.
    String[] DepositNameArray = new String[accnts.size()];
    
    int i = 0;
    Iterator<Account> it = accnts.iterator();
    while (it.hasNext())
    {
      DepositNameArray[i] = it.next().getTitle();
      i++;
    }
    Spinner spinner = (Spinner)findViewById(R.id.spinner2);
    
    // The spinner shows only titles, so spinner position N matches the Nth account returned by
    // getAccounts.
    ArrayAdapter<String> adapter = 
      new ArrayAdapter(this, android.R.layout.simple_spinner_item, DepositNameArray);
    
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    

    AutoCompleteTextView loanNumber = 
      (AutoCompleteTextView)findViewById(R.id.sheba);
    


    ArrayList<Bill> bills = 
      BillRepository.getBills(this, BillType.TASHILAT);
    
    // Each saved bill is suggested both with and without its title
    ArrayList<String> billToSuggest = new ArrayList();
    for (int i2 = 0; i2 < bills.size(); i2++)
    {
      // For a bill with number 123 and title Car, the list receives "123 : Car" followed by "123",
      // so two suggestions start with the typed digits.
      billToSuggest.add(bills.get(i2).getNumber() + " : " + 
        bills.get(i2).getTitle());
      billToSuggest.add(bills.get(i2).getNumber());
    }
    ArrayAdapter<String> adapter2 = 
      new ArrayAdapter(this, R.layout.autocomplete_list_isc, 
      billToSuggest);
    
    loanNumber.setAdapter(adapter2);
    // A threshold of 1 makes suggestions appear after the first typed character.
    loanNumber.setThreshold(1);
    
    EditText editPassword = (EditText)findViewById(R.id.editPassword);
    

    ((Button)findViewById(R.id.button))
      .setOnClickListener(new LoanRequestListener(this, "rln", loanNumber, editPassword,
      spinner));
  }
  
  boolean popupShown = false;
  
  // Back closes the overlay while it is shown instead of leaving the screen
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // super is skipped while the overlay is shown, so back only closes the overlay.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (popupShown))
    {
      rootLayout.removeView(popupLayout);
      popupShown = false;
    }
    else
    {
      return super.onKeyDown(keyCode, event);
    }
    return false;
  }
}
