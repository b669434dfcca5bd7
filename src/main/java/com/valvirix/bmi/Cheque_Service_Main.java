/*
 * Shows the list of cheque services. onCreate puts the inflated content into a FrameLayout root,
 * sets the action bar header, context, activity and back state, then runs setupActionBar and the
 * help icon setup. Finally it binds a ChequeServiceAdapter built with this activity to the list
 * view. While a help overlay is shown, back removes it instead of being handled normally.
 */
package com.valvirix.bmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.com.isc.adapter.ChequeServiceAdapter;
import com.com.isc.util.ActionBar;
import com.com.isc.util.ThemeUtil;

public class Cheque_Service_Main extends BaseActivity {

    RelativeLayout contentLayout;
    FrameLayout rootLayout;
    private ListView serviceList;
    /**
     * Built in onCreate with this activity and set on serviceList.
     */
    private ChequeServiceAdapter serviceAdapter;
    /**
     * When true, onKeyDown removes overlayLayout from rootLayout and clears the flag.
     */
    boolean overlayShown = false;
    LinearLayout overlayLayout;

    private void setupActionBar() {
        ActionBar bar = (ActionBar) findViewById(R.id.actionBar);
        int[] icons = {R.drawable.message2};
        String[] titles = {getString(R.string.inbox)};
        bar.setMenuItems(titles, icons, contentLayout);
        Intent[] intents = {new Intent(this, Inbox_Activity.class)};
        bar.setIntents(intents);
        bar.setHeaderText(getString(R.string.chequeServices));
        bar.setContext(this);
        bar.setBackState(true);
        bar.setActivity(this);
    }

    private void setupHelpIcon() {
        ImageView helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new ServiceHelpClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(ThemeUtil.getThemeId(this));
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        this.contentLayout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.activity_cheque_service_main, rootLayout, false);
        rootLayout.addView(this.contentLayout, -1);
        setContentView(rootLayout);

        // setupActionBar, called next, sets the same header and state again and also adds the
        // inbox menu item and its intent.
        ActionBar ab = (ActionBar) findViewById(R.id.actionBar);
        ab.setHeaderText(getString(R.string.chequeServices));
        ab.setContext(this);
        ab.setActivity(this);
        ab.setBackState(true);
        setupActionBar();
        setupHelpIcon();
        // findViewById returns null if the layout has no R.id.list, and setAdapter would then
        // throw.
        serviceList = (ListView) findViewById(R.id.list);
        serviceAdapter = new ChequeServiceAdapter(this);
        serviceList.setAdapter(this.serviceAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // back only closes the help overlay while it is shown
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            // Returns false without calling super, so the screen stays open after the overlay is
            // removed.
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
