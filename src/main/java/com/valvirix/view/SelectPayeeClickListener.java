/*
 * The picker is built afresh on each click from the repository's saved bills, so its list follows
 * the current request type. Tapping a row writes that number into qrInput.
 */
package com.valvirix.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.valvirix.bmi.R;

import java.util.ArrayList;

/** Lists the saved cards or Shebas (as the request type asks); the one picked fills the number field. */
class SelectPayeeClickListener implements View.OnClickListener {

    private final QRCodeRequestMoneyTransferActivity activity;

    SelectPayeeClickListener(QRCodeRequestMoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Spinner position 2 means Sheba, the same test QrInputTextWatcher uses for its 24-digit
        // limit; every other position lists cards.
        BillType type = activity.inputTypeSpinner.getSelectedItemPosition() == 2 ? BillType.SHEBA : BillType.CARD;
        ArrayList<Bill> bills = BillRepository.getBills(activity, type);
        // The array is final so the anonymous dialog listener can index it with the tapped row's
        // position.
        final String[] numbers = new String[bills.size()];
        for (int i = 0; i < numbers.length; i++)
            numbers[i] = bills.get(i).getNumber();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.request_select_payee);
        // With no saved bills, a message takes the place of the list, so the dialog still opens
        // and says there is nothing to pick.
        if (numbers.length == 0) {
            builder.setMessage(R.string.request_no_saved_payee);
        } else {
            builder.setItems(numbers, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    activity.qrInput.setText(numbers[which]);
                }
            });
        }
        // The shown dialog is kept on the activity rather than only here.
        activity.dialog = builder.show();
    }
}
