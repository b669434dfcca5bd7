/*
 * Login screen that checks an entered password against the "logins" table in AccountStore's
 * database. onCreate applies the saved language both through LanguageUtil and by updating the
 * application resources, then builds the content inside a FrameLayout root. It shows an
 * IMSI-change notice when the launching intent carries a true "sim" extra, sets the logo, and
 * attaches LoginClickListener to the button. Back removes a showing overlay; otherwise it sends
 * the task to the background rather than closing the activity.
 */
package com.valvirix.bmi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.Locale;

import widget.TextView;

public class LoginActivity extends Activity {

    private ActionBar actionBar;

    //root layout
    FrameLayout rootLayout;
    LinearLayout overlayLayout;
    ImageView logoView;

    AccountStore databaseHelper;

    //boolean to see overlay window is shown or not
    boolean overlayShown = false;

    Context context = this;

	private View customDialogView;
    
    private void setupActionBar()
    {
    	actionBar = (ActionBar) findViewById(R.id.view);

    	actionBar.setHeaderText(getApplicationContext().getString(R.string.login));

    	actionBar.setContext(this);
    	actionBar.setActivity(this);
    	actionBar.setBackState(false);
    	actionBar.refresh();
    	actionBar.setOptionState(false);
    };

    private void setupHelpButton() {
        ImageView help = (ImageView) findViewById(R.id.help_icon);

        help.setOnClickListener(new LoginHelpListener(this));
    };

    //login
    View.OnClickListener loginClickListener = new LoginClickListener(this);

    /**
     * Returns true when at least one row's USER_PASS equals the given password. The value is bound
     * as a ? argument rather than concatenated into SQL. The database is closed in both outcomes,
     * and the cursor is handed to startManagingCursor so the activity manages its lifecycle.
     */
    public boolean checkLogin(String password,Context context)
    {
        // A new store is built for each check and kept in databaseHelper, replacing any previous
        // one.
        databaseHelper = new com.com.isc.util.AccountStore(context);
    	
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        
        String table="logins";
        
        String[] columns={"USER_PASS"};
        
        String selection = "USER_PASS"+"=?";
        
        String[] selectionArgs={password};
        
        Cursor c = null;
        try
        {
        	 c = db.query(table, columns, selection, selectionArgs, null, null, null);
        	 startManagingCursor(c);
		}
        catch (Exception e) {
        	e.printStackTrace();
		}
        
        if (c.getCount()>0) 
        {
        	 db.close();
			return true;
		}
        
        else
        {
        	db.close();
			return false;
		}
      
    }
    
    @Override
    public void onBackPressed() {
        if (overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
        } else {
            // Moves the whole task behind others instead of finishing, so returning to the app
            // comes back to this login screen.
            this.moveTaskToBack(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        LanguageUtil.applyLocale(this);
        
        // Besides applyLocale, the default locale and the application resources are updated.
        // Strings fetched through the application context, as in setupActionBar, then use the same
        // language.
        String language=LanguageUtil.getLanguage(this);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
          
        rootLayout = new FrameLayout(this);

        RelativeLayout contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.enter_page, rootLayout, false);
        
        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        
        this.setContentView(rootLayout);

        this.setupActionBar();

        this.setupHelpButton();

        boolean simChanged = false;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Stays false when the extra is absent.
            simChanged = extras.getBoolean("sim");
        }
        
        TextView textViewSim=(TextView) findViewById(R.id.error_textview2AlarmGPRS);
        
        // The notice text is set only in the visible case; otherwise the view is simply hidden.
        if (simChanged) 
        {
            textViewSim.setText(getString(R.string.imsi_change));

            textViewSim.setVisibility(View.VISIBLE);
            
		}
        else
        {
        	textViewSim.setVisibility(View.GONE);
		}
        
        passwordInput = (EditText) findViewById(R.id.password);
        errorView = (TextView) findViewById(R.id.error_textview2);
        customDialogView = (View) findViewById(R.layout.custom_dialog2);

        logo();
        // The listener was created when the activity was constructed, so it is only attached here.
        Button loginButton = (Button) findViewById(R.id.btn);
        loginButton.setOnClickListener(loginClickListener);


       

       
    }

    
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.finish();
	}

	EditText passwordInput;
	TextView errorView;

	// the bank flavour is fixed to "Meli", so the first branch is always taken
	void logo (){
    	if("Meli".equals("Meli"))
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
    	     logoView.setImageResource(R.drawable.logo2);
    	     logoView.setVisibility(View.VISIBLE);
    	}
    	else if("Meli".equals("Saderat"))
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
    	     logoView.setImageResource(R.drawable.logosaderat2);
    	     logoView.setVisibility(View.VISIBLE);
    	}
    	
    	else if("Meli".equals("Tsaderat"))
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
    	     logoView.setImageResource(R.drawable.logotosesaderat2);
    	     logoView.setVisibility(View.VISIBLE);
    	}
    	
    	else if("Meli".equals("Smadan"))
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
    	     logoView.setImageResource(R.drawable.logosanmad2);
    	     logoView.setVisibility(View.VISIBLE);
    	}
    	
    	else if("Meli".equals("Day"))
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
    	     logoView.setImageResource(R.drawable.logoday2);
    	     logoView.setVisibility(View.VISIBLE);
    	}
    	
    	else if("Meli".equals("Ayandeh"))
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
    	     logoView.setImageResource(R.drawable.logoayandeh2);
    	     logoView.setVisibility(View.VISIBLE);
    	}
    	
    	else 
    	{
    		 logoView = (ImageView) findViewById(R.id.registerLogo);
   	         logoView.setImageResource(R.drawable.logo2);
   	         logoView.setVisibility(View.VISIBLE);
		}
	
    		 		 	
	
	}
}
