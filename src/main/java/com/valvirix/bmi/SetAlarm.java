/*
 * Shows the SMS alarm setting as a single checkbox. The box starts ticked when LanguageUtil
 * reports the alarm as enabled, and later changes are handled by AlarmCheckListener. Layout and
 * back handling follow the shared pattern: the content sits inside a FrameLayout root, the action
 * bar has an inbox item, and back removes the help overlay while popupShown is true.
 */
package com.valvirix.bmi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

public class SetAlarm
  extends BaseActivity
{
  private ActionBar actionBar;
  FrameLayout rootLayout;
  
  private RelativeLayout contentLayout;
  LinearLayout popupLayout;
  
  private void initActionBar()
  {
    actionBar = ((ActionBar)findViewById(R.id.actionBar));
    int[] resids = { R.drawable.message2 };
    
    String[] labels = { getString(R.string.inbox) };
    actionBar.setMenuItems(labels, resids, contentLayout);
    Intent[] intents = { new Intent(this, Inbox_Activity.class) };
    actionBar.setIntents(intents);
    
    actionBar.setHeaderText(getString(R.string.SMS_Alarm));
    
    actionBar.setContext(this);
    actionBar.setActivity(this);
    actionBar.setBackState(true);
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new SetAlarmHelpListener(this));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    rootLayout = new FrameLayout(this);
    
    contentLayout = 
      ((RelativeLayout)getLayoutInflater().inflate(R.layout.activity_set_alarm, 
      rootLayout, false));
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    initActionBar();
    initHelpButton();
    Button submit = (Button)findViewById(R.id.buttonSend);
    final CheckBox checkbox = (CheckBox)findViewById(R.id.checkBoxAlarm);
    

    // The box is ticked before the listener is attached, so restoring the stored state does not
    // fire the change listener.
    if (LanguageUtil.isAlarmEnabled(this.context)) {
      checkbox.setChecked(true);
    }
    checkbox.setOnCheckedChangeListener(
      new AlarmCheckListener(this, checkbox));
  }
  
  boolean popupShown = false;
  /**
   * Field initialisers run at construction, before onCreate, so context already holds this
   * activity when onCreate reads it.
   */
  final Context context = this;
  
  // Back closes the overlay while it is shown instead of leaving the screen
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // super is skipped while the overlay is shown, so the screen stays open.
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
