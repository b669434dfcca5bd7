/*
 * Same confirmation screen as the card transfer, but setFieldKeys uses "tn2" and leaves out the
 * destination card number.
 */
package com.valvirix.bmi;

public class TransferToOthersConfirmation extends TransferToCardConfirmation {
    @Override
    protected void setFieldKeys() {
        serviceCode = "tn2";
        paramValues = new String[]{serviceCode, sourceAccountNo, accountKey, destinationAccountNo, amount, remark};
    }
}
