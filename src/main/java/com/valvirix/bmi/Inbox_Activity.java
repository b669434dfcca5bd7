/*
 * Inbox screen that lists saved history messages filtered by a category spinner, and can send an
 * SMS to a phone number picked from contacts. onCreate builds the spinner labels and connects the
 * history repository. loadHistory reads the selected label, fetches the matching history items by
 * type code, and shows their texts through HistoryListAdapter. onActivityResult reads the first
 * phone row of a returned contact and passes it to handleContactPhone, which sends trackingCode
 * via SmsSender. The FrameLayout root allows an overlay that back removes.
 */
package com.valvirix.bmi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.com.isc.app.AppInfo;
import com.com.isc.model.HistoryItem;
import com.com.isc.sms.SmsSender;
import com.com.isc.util.AccountStore;
import com.com.isc.util.ActionBar;
import com.com.isc.util.HistoryRepository;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;

import java.util.Iterator;
import java.util.List;

public class Inbox_Activity extends ListBaseActivity {

    //root layout
    FrameLayout rootLayout;
    LinearLayout overlayLayout;

    final Context context = this;

    private String[] spinnerItems;
    private String allLabel;

	private String balanceLabel;
	private String cashFlowLabel;
	private String transferLabel;
	private String buyChargeLabel;
	/**
	 * Passed as the message text to SmsSender in handleContactPhone.
	 */
	String trackingCode;

	private Spinner secondarySpinner = null;

    //spinner
    private Spinner filterSpinner = null;

    ActionBar actionBar;

    HistoryRepository historyRepository;

    //boolean to see overlay window is shown or not
    boolean overlayShown = false;

    Activity activity = this;

    /**
     * Raw list of the items currently displayed. loadHistory replaces it on each matching call,
     * and its order matches the list rows.
     */
    protected List historyItems;


    private void setupActionBar() 
    {
        actionBar = (ActionBar) findViewById(R.id.view);

        actionBar.setHeaderText(getApplicationContext().getString(R.string.inbox));

        actionBar.setContext(this);
        actionBar.setActivity(this);
        actionBar.setBackState(true);
        actionBar.setOptionState(false);
    };
    
    private void setupHelpButton() 
    {
        ImageView help = (ImageView) findViewById(R.id.help_icon);

        help.setOnClickListener(new InboxHelpListener(this));
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeUtil.getThemeId(this));

        activity = this;

        super.onCreate(savedInstanceState);

        // Applied before inflating so the getString calls below return text in the chosen
        // language.
        LanguageUtil.applyLocale(context);

        rootLayout = new FrameLayout(this);

        FrameLayout contentLayout = (FrameLayout) this.getLayoutInflater().inflate(R.layout.inbox_activty, rootLayout, false);

        rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT);
        
        this.setContentView(rootLayout);
        
        this.setupActionBar();

        this.setupHelpButton();

        //get the spinner from the xml.
        filterSpinner = (Spinner) findViewById(R.id.my_spinner);

        allLabel = getString(R.string.all);

        balanceLabel = getString(R.string.account_balance);
        cashFlowLabel = getString(R.string.account_cash_flow);

        transferLabel = getString(R.string.moneyTransfer);
        buyChargeLabel = getString(R.string.buyCharge);

        //create a list of items for the spinner.
		if (AppInfo.isBuyChargeHidden() || AppInfo.isTopUpHidden())
		{
			// If either buy-charge or top-up is hidden, the buy-charge filter is left out, so
			// loadHistory's last branch cannot match.
			spinnerItems =  new String[] {allLabel, balanceLabel, cashFlowLabel,transferLabel};
		}
		else
		{
			spinnerItems =  new String[] {allLabel, balanceLabel, cashFlowLabel,transferLabel,buyChargeLabel};
		}


        //create an adapter to describe how the items are displayed
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item,spinnerItems);

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        
        filterSpinner.setAdapter(spinnerAdapter);

        // initialize historyData repository
        this.historyRepository = AccountStore.getInstance(this);

        // Set after the adapter and labels are ready, so selection callbacks can compare against
        // them.
        filterSpinner.setOnItemSelectedListener(new InboxFilterListener(this));
    }

    /**
     * The selected label is compared by text against the localized strings captured in onCreate; a
     * selection matching none leaves the current list unchanged. Each branch copies getText of
     * every item into an array in list order and installs a new adapter.
     */
    final void loadHistory() {
        if (filterSpinner.getSelectedItem().toString().equals(allLabel)) {
            historyItems = historyRepository.getAllHistory();
            String[] labels = new String[historyItems.size()];
            int i = 0;
            for (Iterator iterator = historyItems.iterator(); iterator.hasNext();) {
    			HistoryItem e = (HistoryItem) iterator.next();
    			labels[i]=e.getText();
    			i++;
    		}
            setListAdapter(new HistoryListAdapter(Inbox_Activity.this, this, R.layout.history_list_item, labels));
        } else if (filterSpinner.getSelectedItem().toString().equals(balanceLabel)) {
        	historyItems = historyRepository.getHistoryByType("bal");
        	String[] labels = new String[historyItems.size()];
        	int i = 0;
        	for (Iterator iterator = historyItems.iterator(); iterator.hasNext();) {
        		HistoryItem e = (HistoryItem) iterator.next();
        		labels[i]=e.getText();
        		i++;
        	}
        	setListAdapter(new HistoryListAdapter(Inbox_Activity.this, this, R.layout.history_list_item, labels));
        } 
        else if (filterSpinner.getSelectedItem().toString().equals(cashFlowLabel)) 
        {
        	historyItems = historyRepository.getHistoryByType("trn");
        	String[] labels = new String[historyItems.size()];
        	int i = 0;
        	for (Iterator iterator = historyItems.iterator(); iterator.hasNext();) {
        		HistoryItem e = (HistoryItem) iterator.next();
        		labels[i]=e.getText();
        		i++;
        	}
        	setListAdapter(new HistoryListAdapter(Inbox_Activity.this, this, R.layout.history_list_item, labels));
        }
        else if (filterSpinner.getSelectedItem().toString().equals(transferLabel)) 
        {
        	// Ten type codes are merged in this fixed order, each group appended after the
        	// previous one. The list is therefore grouped by code, not interleaved.
        	historyItems = historyRepository.getHistoryByType("tn5");
        	historyItems.addAll(historyRepository.getHistoryByType("tn0"));
        	historyItems.addAll(historyRepository.getHistoryByType("tn1"));
        	historyItems.addAll(historyRepository.getHistoryByType("tn2"));
        	historyItems.addAll(historyRepository.getHistoryByType("tn3"));
        	historyItems.addAll(historyRepository.getHistoryByType("tn4"));
        	historyItems.addAll(historyRepository.getHistoryByType("ct2"));
        	historyItems.addAll(historyRepository.getHistoryByType("ct1"));
        	historyItems.addAll(historyRepository.getHistoryByType("tm1"));
        	historyItems.addAll(historyRepository.getHistoryByType("tm2"));
        	String[] labels = new String[historyItems.size()];
        	int i = 0;
        	for (Iterator iterator = historyItems.iterator(); iterator.hasNext();) {
        		HistoryItem e = (HistoryItem) iterator.next();
        		labels[i]=e.getText();
        		i++;
        	}
        	setListAdapter(new HistoryListAdapter(Inbox_Activity.this, this, R.layout.history_list_item, labels));
        }
        else if (filterSpinner.getSelectedItem().toString().equals(buyChargeLabel)) 
        {
        	// Two type codes; the first group is shown before the second.
        	historyItems = historyRepository.getHistoryByType("sca");
        	historyItems.addAll(historyRepository.getHistoryByType("scc"));
        	String[] labels = new String[historyItems.size()];
        	int i = 0;
        	for (Iterator iterator = historyItems.iterator(); iterator.hasNext();) {
        		HistoryItem e = (HistoryItem) iterator.next();
        		labels[i]=e.getText();
        		i++;
        	}
        	setListAdapter(new HistoryListAdapter(Inbox_Activity.this, this, R.layout.history_list_item, labels));
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    }

    public void handleContactPhone(int col, String phone) {

    	// Whitespace is removed first, then every character outside letters, digits and
    	// underscore. For example, "+98 912-345" becomes "98912345".
    	String number = phone.replaceAll("\\s","");
        
        number = number.replaceAll("\\W","");
        
        // A new sender is created for each call, bound to this activity.
        SmsSender sendProcess = new SmsSender(context,Inbox_Activity.this);
			  
        sendProcess.send(trackingCode,false,number);
    }
    
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        
        // When no data is returned the inbox closes itself.
        if (data != null) {
            Uri uri = data.getData();
            
            if (uri != null) {
                    Cursor c = null;
                    try {

                            // Only the phone number and its type are projected, so column 0 is the
                            // number and column 1 the type.
                            c = getContentResolver().query(uri, new String[] { 
                                            ContactsContract.CommonDataKinds.Phone.DATA,
                                            ContactsContract.CommonDataKinds.Phone.TYPE},
                                            null, null, null);
                            
                            // Only the first returned row is used; an empty or null cursor sends
                            // nothing.
                            if (c != null && c.moveToFirst()) 
                            {
                               String number = c.getString(0);
                               
                               int col = c.getInt(1);
                                    
                                 handleContactPhone(col, number);
                            }
                    } finally {
                            // The cursor is closed even if handling the result throws.
                            if (c != null) 
                            {
                            	c.close();
                            }
                    }
            }
        } else 
        {
        	Inbox_Activity.this.finish();
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with an overlay shown removes it and returns false; otherwise default back handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && overlayShown) 
        {
            rootLayout.removeView(overlayLayout);
            overlayShown = false;
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
