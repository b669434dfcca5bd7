/*
 * The checks run in a fixed order and show only the first failure, and fields the screen hides are
 * skipped. When every check passes, one cc2 request is built from the activity's transfer fields
 * plus the typed ones, sent, and the screen finishes.
 */
package com.valvirix.view;

import android.view.View;
import android.widget.TextView;

import com.com.isc.sms.SmsSender;
import com.valvirix.bmi.MessageDialog;
import com.valvirix.bmi.R;

/**
 * Checks the card-to-card step 2 as the screen shows it (PIN2; CVV2 and expiry where shown), then
 * sends it to the bank and closes the screen.
 */
class SendClickListener implements View.OnClickListener {

    private final CardtoCardTransferStep2 activity;

    SendClickListener(CardtoCardTransferStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both values go through text(), so a hidden year or month reads as "" and adds nothing to
        // the expiry.
        String year = text(activity.yearInput);
        String month = text(activity.monthInput);
        if (activity.pinInput.length() < 5) {
            MessageDialog.error(activity, R.string.fill_pin2);
        } else if (activity.cvv2Input.isShown() && activity.cvv2Input.length() < 3) {
            MessageDialog.error(activity, R.string.c2c_cvv2_length_err);
        } else if (activity.yearInput.isShown() && year.length() != 2) {
            MessageDialog.error(activity, R.string.invalid_year);
        } else if (activity.monthInput.isShown() && (month.length() == 0 || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12)) {
            MessageDialog.error(activity, R.string.invalid_month);
        } else {
            // A one-digit month is padded: year "27" and month "5" give "2705", and month "11"
            // gives "2711". If both fields are hidden the expiry is "".
            String expiry = year + (month.length() == 1 ? "0" : "") + month;
            new SmsSender(activity, activity).send(SmsSender.request("cc2", activity.sourceTokenNo, activity.destCardNo,
                    activity.amount, text(activity.pinInput), text(activity.cvv2Input), expiry, activity.destMobileNo,
                    activity.identityPayment, text(activity.settlementIdInput)), true, null);
            // The screen closes right after handing the request to SmsSender; no reply is awaited
            // here.
            activity.finish();
        }
    }

    /** The field's text when it is shown, else "". */
    private static String text(TextView field) {
        return field.isShown() ? field.getText().toString() : "";
    }
}
