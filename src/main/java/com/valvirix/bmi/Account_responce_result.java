package com.valvirix.bmi;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.com.isc.sms.SmsSender;

/**
 * Shows the result of an account request from the extras of the starting intent, as an SMS dialog
 * or a message dialog. The message body can then be sent by SMS to a picked contact.
 */
public class Account_responce_result extends BaseActivity {

	// context of activity for showing dialog
	final Context context = this;
	boolean ResponseStatus = false;
	/**
	 * Set from message[1] in onCreate and sent as the SMS text by processResult.
	 */
	String messagebody;

	/**
	 * Sends the message to the phone number of the selected contact
	 *
	 * @param phoneType type of the selected phone number
	 * @param phone phone number of the selected contact
	 */
	public void processResult(int phoneType, String phone) {

		// User number will be send to this number
		SmsSender sms = new SmsSender(context, Account_responce_result.this);

        // Removes whitespace and then every non-word character, so only letters, digits and
        // underscores reach the sender. For example, "+98 912-345 6789" becomes "989123456789".
        String phoneWithoutSpace = phone.replaceAll("\\s", "");
        String phoneWithoutCharacters = phoneWithoutSpace.replaceAll("\\W", "");

		// Send the message to the phone number
		sms.send(messagebody, false, phoneWithoutCharacters);

	}

	/**
	 * Called to deliver the result of activity which started to number contacts
	 * and recover a requested number
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {

		// If the return intent is not null
		if (data != null) {

			// Obtain the intent
			Uri uri = data.getData();

			// If the returned data is not null process it
			if (uri != null) {

				// The cursor is closed in finally even when the query or a read throws.
				Cursor cursor = null;
				try {

					// This column order fixes the indexes read below: 0 is the number and 1 is the
					// type.
					String[] projection = { Phone.NUMBER, Phone.TYPE };

					// Create a cursor to retrieve the result of the returned
					// data
					cursor = getContentResolver().query(uri, projection, null,null, null);

					// If the cursor points to first row of retrieved data
					if (cursor != null && cursor.moveToFirst()) {

						// Get the phone number of retrieved data
						String phone = cursor.getString(0);

						// Get the type of returned data
						int type = cursor.getInt(1);

						// Send value to start activity
						processResult(type, phone);
					}

				} finally {

					if (cursor != null) {

						// Close the cursor
						cursor.close();
					}
				}
			}

		} else {
			// Stop this activity
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes this page directly.
		this.finish();
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_balance_result);
		
		Intent myintent = getIntent();
		
		Bundle bundle = myintent.getExtras();
		
		boolean responseStatus = myintent.getBooleanExtra("response_status",false);
		
		boolean sendToSms = myintent.getBooleanExtra("sendMessageResponseviaSMS", false);
		
		boolean twobutton = myintent.getBooleanExtra("has_2_btn", false);
		
		// The "message" extra must hold at least two strings, the header at index 0 and the body
		// at index 1. A missing array or a shorter one throws on the reads below.
		String[] message = myintent.getStringArrayExtra("message");
		
		boolean showTick = myintent.getBooleanExtra("show-tick", false);
		
		String Message_Header = message[0];
		
		messagebody = message[1];
		
		String message_result = message[1];
		
		String command = myintent.getStringExtra("command");
		
		if (bundle != null) {

			// sendToSms selects the SMS dialog. Otherwise a message dialog is shown, with two
			// buttons and the command when has_2_btn is set.
			if (sendToSms) {

				SmsResultDialog sms = new SmsResultDialog(
						Account_responce_result.this, Message_Header,
						message_result);

				sms.setupButtons(this);

				sms.show();

			} else {

				MessageDialog  dialog = new MessageDialog (Account_responce_result.this,
						Message_Header, message_result, responseStatus,
						twobutton,showTick);
				
				// If 2 button is needed for showing a sms dialog for displaying
				// message
				if (twobutton) {
					dialog.setupTwoButtons(Account_responce_result.this,command);

				} else {

					dialog.setupButtons(Account_responce_result.this);
				}

				dialog.show();
			}

		}
	}
	
	
}
