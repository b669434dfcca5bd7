/*
 * Lets the user choose SMS or GPRS as the communication channel. onCreate reads the stored channel
 * and checks the matching radio button, and SettingSendListener on the send button handles the
 * choice. Back removes the help overlay first while popupShown is set.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

public class SettingActivity
  extends BaseActivity
{
  private ActionBar actionBar;
  FrameLayout rootLayout;
  LinearLayout popupLayout;
  
  private void initActionBar()
  {
    actionBar = ((ActionBar)findViewById(R.id.view));
    actionBar.setHeaderText(getApplicationContext().getString(
      R.string.smsCenter));
    
    actionBar.setContext(this);
    actionBar.setActivity(this);
    actionBar.setBackState(true);
    actionBar.setOptionState(false);
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new SettingHelpListener(this));
  }
  
  RadioGroup channelGroup;
  private RadioButton smsButton;
  private RadioButton gprsButton;
  
  @Override
  public void onBackPressed()
  {
    // Back is handled here through onBackPressed, and the superclass is skipped while the overlay
    // is shown, so the activity stays open.
    if (popupShown)
    {
      rootLayout.removeView(popupLayout);
      popupShown = false;
    }
    else
    {
      super.onBackPressed();
    }
  }
  
  boolean popupShown = false;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    rootLayout = new FrameLayout(this);
    
    RelativeLayout contentLayout = (RelativeLayout)getLayoutInflater().inflate(
      R.layout.setting, rootLayout, false);
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    initActionBar();
    initHelpButton();
    
    channelGroup = ((RadioGroup)findViewById(R.id.radio_group1));
    smsButton = ((RadioButton)findViewById(R.id.sms));
    gprsButton = ((RadioButton)findViewById(R.id.gprs));
    Button button = (Button)findViewById(R.id.btnSend);
    
    // Channel 1 is SMS, anything else is GPRS
    boolean isSms = LanguageUtil.getChannel(this) == 1;
    

    // The group is cleared first, then exactly one button is checked because isSms and !isSms
    // cannot both be true; for example, a stored channel of 2 checks GPRS.
    channelGroup.clearCheck();
    smsButton.setChecked(isSms);
    gprsButton.setChecked(!isSms);
    
    button.setOnClickListener(new SettingSendListener(this));
  }
}
