/*
 * Main settings screen: a list filled by SettingsAdapter, placed in a FrameLayout root that can
 * hold a help overlay. Before building the views, onCreate sets the default Locale from the stored
 * language. After the list is set, it seeds the city store when that store returns null or is
 * empty. The header text is set in onResume rather than onCreate, so it is fetched again each time
 * the screen returns. Back removes the overlay first while popupShown is set.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.com.isc.adapter.SettingsAdapter;
import com.com.isc.data.CityStore;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.ArrayList;
import java.util.Locale;

public class Setting_Main
  extends BaseActivity
{
  AccountStore dbHelper;
  private ActionBar actionBar;
  FrameLayout rootLayout;
  LinearLayout popupLayout;
  private ListView listView;
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new SettingMainHelpListener(this));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    
    // A new AccountStore is opened on each creation, and its hasPassword result chooses which
    // label set is built.
    dbHelper = new AccountStore(this);
    String[] values;
    // The item labels are built but not used; the adapter supplies its own items
    if (dbHelper.hasPassword())
    {
      values = new String[] { getString(R.string.language), 
        getString(R.string.smsCenter), getString(R.string.resetSetting), 
        getString(R.string.clearInbox), getString(R.string.theme), 
        getString(R.string.changepassword2), getString(R.string.remove_payee_accounts) };
    }
    else
    {
      values = new String[] { getString(R.string.language), 
        getString(R.string.smsCenter), getString(R.string.resetSetting), 
        getString(R.string.clearInbox), getString(R.string.theme), 
        getString(R.string.password) };
    }
    String lang = LanguageUtil.getLanguage(this);
    // Locale.setDefault changes the default for the whole process, so later locale-sensitive
    // formatting anywhere uses the stored language, not just on this screen.
    Locale locale = new Locale(lang);
    Locale.setDefault(locale);
    
    rootLayout = new FrameLayout(this);
    RelativeLayout contentLayout = (RelativeLayout)getLayoutInflater().inflate(
      R.layout.activity_setting_main, rootLayout, false);
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    actionBar = ((ActionBar)findViewById(R.id.actionBar));
    actionBar.setBackState(true);
    actionBar.setActivity(this);
    actionBar.setOptionState(false);
    initHelpButton();
    
    listView = (ListView)findViewById(R.id.list);
    
    SettingsAdapter adapter = new SettingsAdapter(this);
    

    listView.setAdapter(adapter);
    ArrayList cities = CityStore.getCities(this);
    // The null check and the size check cover both an absent and an empty store; initCities runs
    // only in those cases.
    if ((cities == null) || (cities.size() == 0)) {
      CityStore.initCities(this);
    }
  }
  
  boolean popupShown = false;
  
  // Back closes the overlay while it is shown instead of leaving the screen
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // While the overlay is shown, back only removes it.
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
    // The header is read through getBaseContext on every resume, so it follows whatever string
    // resource applies at that moment.
    actionBar.setHeaderText(getBaseContext().getString(
      R.string.settings));
  }
}
