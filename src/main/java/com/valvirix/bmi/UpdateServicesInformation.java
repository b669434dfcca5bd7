/*
 * Shows the update-services-information screen. onCreate wraps the inflated layout in a
 * FrameLayout, sets the action bar title with back enabled and options off, and attaches the help
 * listener. onKeyDown lets Back first remove an overlay if one is shown, then falls back to
 * default handling.
 */
package com.valvirix.bmi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class UpdateServicesInformation extends BaseActivity {
    
    private ActionBar actionBar;
    private AccountStore infoStore = null;
    private Spinner spinner = null;
    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    boolean overlayShown = false;

    private void setupActionBar() {
        // The action bar is looked up by R.id.view in this layout, where the transfer screens use
        // R.id.actionBar.
        actionBar = (ActionBar) findViewById(R.id.view);
        actionBar.setHeaderText(this.getApplicationContext().getString(R.string.update_services_information));
        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setOptionState(false);
    }
    private void setupHelpButton() {
        ImageView helpButton = (ImageView) findViewById(R.id.help_icon);
        helpButton.setOnClickListener(new UpdateServicesHelpListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        RelativeLayout contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_update_services_information, rootLayout, false);
        rootLayout.addView(contentLayout,ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootLayout);
        setupActionBar();
        setupHelpButton();
    }

    /**
     * While the overlay is shown, returns without calling super, so that Back press does not close
     * the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the overlay first when it is shown
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (overlayShown) {
                rootLayout.removeView(overlayLayout);
                overlayShown = false;
                return false;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
