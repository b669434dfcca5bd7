package com.valvirix.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * The request type on the request-money screen: an account is chosen from the saved ones, a card
 * or Sheba is typed; a Sheba request takes its payment id in the Sheba field.
 */
class InputTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    private final QRCodeRequestMoneyTransferActivity activity;
    private final LinearLayout choosePayeeLayout;

    InputTypeSelectedListener(QRCodeRequestMoneyTransferActivity activity, LinearLayout choosePayeeLayout) {
        this.activity = activity;
        this.choosePayeeLayout = choosePayeeLayout;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.payeeSpinner.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        choosePayeeLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        activity.shebaInput.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        activity.identityInput.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
