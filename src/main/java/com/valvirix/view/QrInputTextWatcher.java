package com.valvirix.view;

import android.text.Editable;

import com.com.isc.util.AfterTextWatcher;
import com.com.isc.util.CardNameFormatter;

/**
 * Writes the card or Sheba number being typed in groups of four digits: 16 digits for a card
 * (6037-9912-3456-7890), 24 for a Sheba, as validateInput counts them.
 */
class QrInputTextWatcher extends AfterTextWatcher {

    private final QRCodeRequestMoneyTransferActivity activity;

    QrInputTextWatcher(QRCodeRequestMoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = CardNameFormatter.normalize(s.toString()).replaceAll("[^0-9]", "");
        int max = activity.inputTypeSpinner.getSelectedItemPosition() == 2 ? 24 : 16;
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length() && i < max; i++) {
            if (i > 0 && i % 4 == 0)
                grouped.append('-');
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString()))
            s.replace(0, s.length(), grouped);
    }
}
