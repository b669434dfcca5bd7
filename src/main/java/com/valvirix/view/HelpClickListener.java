/*
 * Click handler of CardtoCardTransferStep2 that overlays help_card_to_card_step2 on rootFrame
 * through BaseActivity.showHelp, keeping the returned layout in extraLayout and setting
 * extraViewShown on the activity.
 */
package com.valvirix.view;

import android.view.View;

import com.valvirix.bmi.BaseActivity;
import com.valvirix.bmi.R;

/** Shows the card-to-card step-2 help over the screen; back removes it. */
class HelpClickListener implements View.OnClickListener {

    private final CardtoCardTransferStep2 activity;

    HelpClickListener(CardtoCardTransferStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.extraLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_card_to_card_step2));
        activity.extraViewShown = true;
    }
}
