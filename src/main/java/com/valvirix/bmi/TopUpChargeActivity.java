/*
 * Builds the top-up charge form. It has a mobile number field, an amount spinner with four fixed
 * choices and an amount text field. It also has a card field that autocompletes from saved CARD
 * bills, a second-password field and a pay button. MobileNumberWatcher and TopUpPayListener both
 * receive the mobile and amount fields. The activity keeps the card field, the second password and
 * the amount spinner in package-visible fields. fee is loaded from ChargeAmounts during onCreate.
 * Back removes the help overlay first while popupShown is set.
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
import android.widget.TextView;

import com.com.isc.config.ChargeAmounts;
import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.ActionBar;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;

public class TopUpChargeActivity
  extends BaseActivity
{
  private RelativeLayout contentLayout;
  FrameLayout rootLayout;
  LinearLayout popupLayout;
  Spinner amount = null;
  boolean popupShown = false;
  private ImageView helpIcon = null;
  private boolean enabled = false;
  EditText secondPass;
  private String lastInput = "";
  
  private void initActionBar()
  {
    ActionBar actionBar = ((ActionBar)findViewById(R.id.actionBar));
    int[] resids = { R.drawable.message2 };
    
    String[] labels = { getString(R.string.inbox) };
    actionBar.setMenuItems(labels, resids, contentLayout);
    Intent[] intents = { new Intent(this, Inbox_Activity.class) };
    actionBar.setIntents(intents);
    actionBar.setHeaderText(getString(R.string.topupCharge));
    actionBar.setContext(this);
    actionBar.setBackState(true);
    actionBar.setActivity(this);
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new TopUpHelpListener(this));
  }
  
  private String[] amounts;
  private ArrayAdapter<String> adapter;
  private int[][] fee;
  AutoCompleteTextView cardNumber;
  String lastValue = "";
  boolean ready = true;
  String text;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    
    rootLayout = new FrameLayout(this);
    contentLayout = ((RelativeLayout)getLayoutInflater().inflate(R.layout.activity_topup_charge, 
      rootLayout, false));
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    initActionBar();
    initHelpButton();
    
    EditText mobile = (EditText)findViewById(R.id.mobileEdittext);
    final EditText amountET = (EditText)findViewById(R.id.amountEdittext);
    
    TextView fromText = (TextView)findViewById(R.id.mobileText);
    

    amount = ((Spinner)findViewById(R.id.amount));
    

    // Each label is an amount written with thousands separators, followed by a space and the
    // localised currency string; spinner position 1 is the 50,000 entry.
    amounts = new String[4];
    amounts[0] = ("20,000 " + getString(R.string.currency));
    amounts[1] = ("50,000 " + getString(R.string.currency));
    amounts[2] = ("100,000 " + getString(R.string.currency));
    amounts[3] = ("200,000 " + getString(R.string.currency));
    
    adapter = new ArrayAdapter(this, R.layout.spinner_item,
      amounts);
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    amount.setAdapter(adapter);
    
    // The watcher gets both the mobile field and the amount field, so edits to the mobile number
    // can act on the amount field.
    mobile.addTextChangedListener(new MobileNumberWatcher(this, mobile, amountET));
    
    secondPass = ((EditText)findViewById(R.id.secondPass));
    

    ChargeAmounts chargeAmounts = new ChargeAmounts();
    // getChargeAmounts returns a two-dimensional int table, which is kept in fee for the life of
    // the activity.
    fee = chargeAmounts.getChargeAmounts();
    
    cardNumber = ((AutoCompleteTextView)findViewById(R.id.cardNumber));
    

    ArrayList<Bill> bills = 
      BillRepository.getBills(this, BillType.CARD);
    
    // Saved cards are suggested with their title when they have one
    ArrayList<String> billToSuggest = new ArrayList();
    for (int i = 0; i < bills.size(); i++) {
      // A card titled Salary appears as its formatted number followed by " : Salary", and an
      // untitled card appears as the formatted number alone.
      if (!bills.get(i).getTitle().equals("")) {
        billToSuggest.add(CardNameFormatter.format(bills.get(i).getNumber()) + " : " + 
          bills.get(i).getTitle());
      } else {
        billToSuggest.add(CardNameFormatter.format(bills.get(i).getNumber()));
      }
    }
    ArrayAdapter<String> adapter2 = 
      new ArrayAdapter(this, R.layout.autocomplete_list_isc, 
      billToSuggest);
    cardNumber.setAdapter(adapter2);
    // A threshold of 1 makes card suggestions appear after the first typed character.
    cardNumber.setThreshold(1);
    
    Button payBtn = (Button)findViewById(R.id.paybtn);
    
    // The listener receives the views rather than their text, so it reads the mobile and amount
    // values at the moment of the click.
    payBtn.setOnClickListener(new TopUpPayListener(this, mobile, amountET));
  }
  
  // Back closes the overlay while it is shown instead of leaving the screen
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // While the overlay is shown, super is skipped and back only removes it.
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
