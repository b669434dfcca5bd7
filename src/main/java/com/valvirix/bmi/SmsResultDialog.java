package com.valvirix.bmi;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

/**
 * A bank reply that can be forwarded: "send by SMS" lets the user pick a contact, whose number
 * comes back to the screen's onActivityResult; OK closes the screen.
 */
public class SmsResultDialog extends MessageDialog {

	public SmsResultDialog(Activity activity, String title, String message) {
		super(activity, title, message);
	}

	@Override
	public void setupButtons(final Activity owner) {
		setCancelable(false);
		addButton(android.R.id.button1, R.string.ok, finishing(owner));
		addButton(android.R.id.button3, R.string.send_by_sms, new View.OnClickListener() {
			public void onClick(View v) {
				owner.startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 1);
			}
		});
	}
}
