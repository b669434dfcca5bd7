/*
 * Lets the user pick a colour theme (default, blue or day) and a font size (small, medium or
 * large), whose combination matches one of nine theme styles. The screen must be started with an
 * "old_theme" extra. onCreate applies the currently stored theme and then writes the old value
 * back into storage. themeIndex and fontIndex are derived from the current style. The spinner
 * listeners and the preview and OK listeners each receive the activity, through which they can
 * reach these fields and the spinners.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class ThemeChanger
  extends BaseActivity
{
  int oldTheme;
  int currentTheme;
  int themeIndex;
  int fontIndex;
  private ActionBar actionBar;
  FrameLayout rootLayout;
  LinearLayout popupLayout;
  
  private void initActionBar()
  {
    actionBar = ((ActionBar)findViewById(R.id.view));
    actionBar.setHeaderText(getApplicationContext()
      .getString(R.string.theme));
    
    actionBar.setContext(this);
    actionBar.setActivity(this);
    actionBar.setBackState(true);
    actionBar.setOptionState(false);
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new ThemeHelpListener(this));
  }
  
  @Override
  public void onBackPressed()
  {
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
  
  private Spinner themeSpinner;
  private Spinner fontSpinner;
  private ArrayAdapter themeAdapter;
  private ArrayAdapter fontAdapter;
  boolean popupShown = false;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The starting intent must carry extras for this line to work, and getInt returns 0 when
    // old_theme is absent.
    Bundle bundle = getIntent().getExtras();
    oldTheme = bundle.getInt("old_theme");
    // Apply the previewed theme to this screen, then store the previous one again
    currentTheme = ThemeUtil.getThemeId(this);
    // setTheme has to come before super.onCreate and inflation so the style applies to the views
    // being created.
    setTheme(currentTheme);
    ThemeUtil.setThemeId(this, oldTheme);
    super.onCreate(savedInstanceState);
    rootLayout = new FrameLayout(this);
    
    RelativeLayout contentLayout = (RelativeLayout)getLayoutInflater().inflate(
      R.layout.activity_theme_changer, rootLayout, false);
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    
    initActionBar();
    initHelpButton();
    themeSpinner = ((Spinner)findViewById(R.id.themeSpinner));
    String[] theme = 
      { getString(R.string.default_theme), getString(R.string.blue_theme), 
      getString(R.string.day_theme) };
    themeAdapter = 
      new ArrayAdapter(this, 
      R.layout.spinner_item, theme);
    themeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    themeSpinner.setAdapter(themeAdapter);
    // The colour index comes from the style: for example, Theme_blue_medium gives 1. With no
    // default branch, an unmatched style leaves themeIndex at 0 and the spinner on its first item.
    switch (currentTheme)
    {
    case R.style.Theme_standard_small: 
    case R.style.Theme_standard_medium: 
    case R.style.Theme_standard_large: 
      themeSpinner.setSelection(0);
      themeIndex = 0;
      break;
    case R.style.Theme_blue_small: 
    case R.style.Theme_blue_medium: 
    case R.style.Theme_blue_large: 
      themeSpinner.setSelection(1);
      themeIndex = 1;
      break;
    case R.style.Theme_dey_small: 
    case R.style.Theme_dey_medium: 
    case R.style.Theme_dey_Large: 
      themeSpinner.setSelection(2);
      themeIndex = 2;
    }
    themeSpinner.setOnItemSelectedListener(new ThemeSelectListener(this));
    fontSpinner = ((Spinner)findViewById(R.id.fontSpinner));
    String[] fontSize = 
      { getString(R.string.small), getString(R.string.medium), 
      getString(R.string.large) };
    fontAdapter = 
      new ArrayAdapter(this, R.layout.spinner_item, fontSize);
    fontAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    fontSpinner.setAdapter(fontAdapter);
    
    // A second switch on the same style gives the font index, so Theme_blue_medium gives 1 here as
    // well; together the two spinners recover both halves of the style.
    switch (currentTheme)
    {
    case R.style.Theme_standard_small: 
    case R.style.Theme_blue_small: 
    case R.style.Theme_dey_small: 
      fontSpinner.setSelection(0);
      fontIndex = 0;
      break;
    case R.style.Theme_standard_medium: 
    case R.style.Theme_blue_medium: 
    case R.style.Theme_dey_medium: 
      fontSpinner.setSelection(1);
      fontIndex = 1;
      break;
    case R.style.Theme_standard_large: 
    case R.style.Theme_blue_large: 
    case R.style.Theme_dey_Large: 
      fontSpinner.setSelection(2);
      fontIndex = 2;
      break;
    default: 
      break;
    }
    fontSpinner.setOnItemSelectedListener(new FontSelectListener(this));
    
    Button previewButton = (Button)findViewById(R.id.preview);
    Button okButton = (Button)findViewById(R.id.okBtn);
    
    previewButton.setOnClickListener(new ThemePreviewListener(this));
    okButton.setOnClickListener(new ThemeOkListener(this));
  }
}
