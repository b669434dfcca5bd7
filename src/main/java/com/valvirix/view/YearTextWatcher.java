package com.valvirix.view;

import android.text.Editable;

import com.com.isc.util.AfterTextWatcher;

/** Moves on to the expiry month once the two-digit year is typed. */
class YearTextWatcher extends AfterTextWatcher {

    private final CardtoCardTransferStep2 activity;

    YearTextWatcher(CardtoCardTransferStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 2 && activity.yearInput.hasFocus())
            activity.monthInput.requestFocus();
    }
}
