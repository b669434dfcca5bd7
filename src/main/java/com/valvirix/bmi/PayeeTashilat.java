/*
 * Shows a list screen headed by the remove-payee title, with its rows supplied by a
 * TashilatPayeeAdapter set as the list adapter. onCreate places the inflated layout inside a
 * FrameLayout root so that a help overlay (popupLayout) can be stacked on top of the content. The
 * popupShown flag records whether that overlay is present, and onKeyDown reads it to decide
 * whether back closes the overlay or goes to the superclass. The add button and the help icon get
 * their behaviour from separate listener classes. onResume tells the adapter to refresh, so rows
 * changed elsewhere appear when the screen returns.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.com.isc.adapter.TashilatPayeeAdapter;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class PayeeTashilat
  extends ListBaseActivity
{
  TashilatPayeeAdapter adapter;
  private ActionBar actionBar;
  private AccountStore dbHelper = null;
  FrameLayout rootLayout;
  
  private LinearLayout contentLayout;
  LinearLayout popupLayout;
  
  private void initActionBar()
  {
    actionBar = ((ActionBar)findViewById(R.id.actionBar));
    actionBar.setOptionState(false);
    
    actionBar.setHeaderText(getString(R.string.remove_payee_tashilat));
    actionBar.setContext(this);
    actionBar.setActivity(this);
    actionBar.setBackState(true);
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new PayeeHelpListener(this));
  }
  
  private Spinner spinner = null;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    // The FrameLayout root is what later lets an overlay be added above contentLayout; passing -1
    // to addView appends the content as the last child.
    rootLayout = new FrameLayout(this);
    
    contentLayout = 
      ((LinearLayout)getLayoutInflater().inflate(R.layout.activity_payee_tashilat, rootLayout, false));
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    initActionBar();
    initHelpButton();
    adapter = new TashilatPayeeAdapter(this);
    // setListAdapter is inherited from ListBaseActivity, and the adapter is built with this
    // activity as its context.
    setListAdapter(adapter);
    
    Button add = (Button)findViewById(R.id.add);
    final LinearLayout hiddenLayout = (LinearLayout)findViewById(R.id.linearhidden);
    add.setOnClickListener(new AddPayeeListener(this, hiddenLayout));
  }
  
  boolean popupShown = false;
  
  // Back closes the overlay while it is shown instead of leaving the screen
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // After the overlay is removed, super is not called, so the activity stays open even though
    // false is returned.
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
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // The same adapter object lives as long as the activity, so this refresh makes the list show
    // data changed while the screen was hidden.
    adapter.notifyDataSetChanged();
  }
  
  boolean visible = true;
}
