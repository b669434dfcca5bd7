/*
 * After each edit, normalizes the digits, drops any existing commas and regroups the result with
 * AmountFormatter. The constructor ignores its activity argument.
 */
package com.valvirix.view;

import android.text.Editable;

import com.com.isc.util.AfterTextWatcher;
import com.com.isc.util.AmountFormatter;
import com.com.isc.util.CardNameFormatter;

/** Groups the amount being typed by thousands: 1250000 shows as 1,250,000. */
class AmountTextWatcher extends AfterTextWatcher {

    AmountTextWatcher(QRCodeRequestMoneyTransferActivity activity) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String grouped = AmountFormatter.format(CardNameFormatter.normalize(s.toString()).replace(",", ""));
        // Replacing the Editable fires afterTextChanged again, and this check ends that second
        // pass once the text is already grouped, so the watcher does not loop.
        if (!grouped.equals(s.toString()))
            s.replace(0, s.length(), grouped);
    }
}
