/*
 * Collects a card number, a second PIN and, in the account, business and corporate editions only,
 * an account number for password recovery. onCreate stores the three fields in instance fields
 * that validateInputs reads, so validateInputs can only work after onCreate has run. A
 * CardNumberWatcher is attached to the card field, and RecoverSubmitListener, which receives the
 * activity, handles the OK button. Back removes the help overlay first while popupShown is set,
 * and otherwise leaves the screen.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.app.AppInfo;
import com.com.isc.util.AccountNumberValidator;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class Recover_Password_Activity
  extends BaseActivity
{
  private ActionBar actionBar;
  private AccountStore dbHelper = null;
  FrameLayout rootLayout;
  LinearLayout popupLayout;
  EditText cardNumberField;
  boolean popupShown = false;
  
  // Shows an error dialog for the first invalid field; true when all input is valid
  final boolean validateInputs()
  {
    // The fill-all-fields message appears only when both the card and the PIN are empty; any other
    // combination goes on to the detailed checks below.
    if ((this.cardNumberField.getText().length() == 0) && 
      (this.pinField.getText().length() == 0))
    {
      MessageDialog dfg = 
        new MessageDialog(this, getString(R.string.error), 
        getString(R.string.fill_all_fields));
      dfg.prepare();
      dfg.show();
    }
    else
    {
      // Dashes are removed before counting, so "1234-5678-1234-5678" counts as 16 characters.
      String cardNum = this.cardNumberField.getText().toString().replace("-", "");
      // Only a lower bound is enforced here; a longer string passes this test.
      if (cardNum.length() < 16)
      {
        MessageDialog df = 
          new MessageDialog(this, getString(R.string.error), 
          getString(R.string.card_number_must_be_16_chars));
        df.prepare();
        df.show();
      }
      else if (!cardNum.substring(0, 6).equals(AppInfo.cardPrefix))
      {
        MessageDialog df = 
          new MessageDialog(this, getString(R.string.error), 
          getString(R.string.card_does_not_belong_to_this_bank));
        df.prepare();
        df.show();
      }
      else if (this.pinField.getText().length() < 5)
      {
        MessageDialog df = 
          new MessageDialog(this, getString(R.string.error), 
          getString(R.string.fill_pin2));
        df.prepare();
        df.show();
      }
      else if ((AppInfo.isAccountEdition()) || (AppInfo.isBusinessEdition()) || 
        (AppInfo.isCorporateEdition()))
      {
        if (this.accountNumberField.getText().length() < 13)
        {
          MessageDialog dfr = 
            new MessageDialog(this, getString(R.string.error), 
            getString(R.string.account_number_must_be_13_chars));
          dfr.prepare();
          dfr.show();
        }
        else if (!AccountNumberValidator.isValid(this.accountNumberField.getText().toString(), true))
        {
          MessageDialog df = 
            new MessageDialog(this, getString(R.string.error), 
            getString(R.string.invalidAccountNumber));
          df.prepare();
          df.show();
        }
        else
        {
          return true;
        }
      }
      else
      {
        return true;
      }
    }
    // Every branch that showed a dialog ends here and returns false.
    return false;
  }
  
  private void initActionBar()
  {
    actionBar = ((ActionBar)findViewById(R.id.view));
    actionBar.setContext(this);
    actionBar.setBackState(true);
    actionBar.setHeaderText(getString(R.string.recover_password));
    actionBar.setOptionState(false);
    
    actionBar.setContext(this);
    actionBar.setActivity(this);
  }
  
  private void initHelpButton()
  {
    ((ImageView)findViewById(R.id.help_icon))
      .setOnClickListener(new RecoverHelpListener(this));
  }
  
  @Override
  public void onBackPressed()
  {
    // Back first removes the help popup when it is shown
    if (popupShown)
    {
      rootLayout.removeView(popupLayout);
      popupShown = false;
    }
    else
      super.onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    setTheme(ThemeUtil.getThemeId(this));
    super.onCreate(savedInstanceState);
    rootLayout = new FrameLayout(this);
    
    RelativeLayout contentLayout = (RelativeLayout)getLayoutInflater().inflate(
      R.layout.activity_recover_password_full, rootLayout, false);
    rootLayout.addView(contentLayout, -1);
    setContentView(rootLayout);
    initActionBar();
    initHelpButton();
    Button okButton = (Button)findViewById(R.id.button);
    
    this.cardNumberField = ((EditText)findViewById(R.id.editTextCardNumber));
    this.pinField = ((EditText)findViewById(R.id.secondpass));
    this.accountNumberField = ((EditText)findViewById(R.id.editTextAccNo));
    // The account number is only asked for in some editions
    if ((!AppInfo.isAccountEdition()) && (!AppInfo.isBusinessEdition()) && 
      (!AppInfo.isCorporateEdition()))
    {
      // INVISIBLE keeps the field's space in the layout. validateInputs does not read it in these
      // editions.
      this.accountNumberField.setVisibility(View.INVISIBLE);
      findViewById(R.id.textView2).setVisibility(View.INVISIBLE);
    }
    this.cardNumberField.addTextChangedListener(
      new CardNumberWatcher(this));
    okButton.setOnClickListener(new RecoverSubmitListener(this));
  }
  
  int status;
  EditText pinField;
  String cardPrefix;
  EditText accountNumberField;
}
