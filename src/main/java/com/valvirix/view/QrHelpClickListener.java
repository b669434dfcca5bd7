/*
 * One listener serves both the help icon and the overlay it opens. It tells them apart by
 * comparing the clicked view with activity.helpLayout, which holds the overlay while it is shown
 * and null otherwise.
 */
package com.valvirix.view;

import android.view.View;

import com.valvirix.bmi.BaseActivity;
import com.valvirix.bmi.R;

/** Shows the request-money help over the screen; a tap on it closes it. */
class QrHelpClickListener implements View.OnClickListener {

    private final QRCodeRequestMoneyTransferActivity activity;

    QrHelpClickListener(QRCodeRequestMoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.helpLayout) {
            activity.rootFrame.removeView(v);
            activity.helpLayout = null;
            return;
        }
        activity.helpLayout = BaseActivity.showHelp(activity.rootFrame, activity.getString(R.string.help_request_money));
        // With this listener on the overlay, the next tap on it takes the removal branch above.
        activity.helpLayout.setOnClickListener(this);
    }
}
