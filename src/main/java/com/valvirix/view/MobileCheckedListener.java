package com.valvirix.view;

import android.view.View;
import android.widget.CompoundButton;

/** Shows the mobile number field while its box is ticked; validateInput checks it only then. */
class MobileCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final QRCodeRequestMoneyTransferActivity activity;

    MobileCheckedListener(QRCodeRequestMoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.mobileTitle.setVisibility(checked ? View.VISIBLE : View.GONE);
        activity.mobileInput.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
