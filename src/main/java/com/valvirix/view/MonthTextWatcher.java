package com.valvirix.view;

import android.text.Editable;
import android.view.View;

import com.com.isc.util.AfterTextWatcher;

/** Moves on to the settlement id, where it is shown, once the two-digit month is typed. */
class MonthTextWatcher extends AfterTextWatcher {

    private final CardtoCardTransferStep2 activity;

    MonthTextWatcher(CardtoCardTransferStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 2 && activity.monthInput.hasFocus() && activity.settlementIdInput.getVisibility() == View.VISIBLE)
            activity.settlementIdInput.requestFocus();
    }
}
