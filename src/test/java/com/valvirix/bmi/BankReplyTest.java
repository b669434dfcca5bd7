/*
 * Robolectric tests of how incoming bank SMS are handled. Only the accepted sender's messages are
 * acted on, and the status field after the command code decides the screen and dialog buttons.
 * Replies are fed in through BankSmsCenter.deliver or Ui.reply. The tests then check the opened
 * screen, the dialog's text and buttons, saved history and any SMS sent in answer. The Contact
 * cursor answers the phone lookup the result screen makes after a contact is picked.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirix.bank.BankSmsCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankReplyTest {

	@Test
	public void smsFromAnotherNumberIsIgnored() {
		// From a number other than the accepted one, the same reply leaves no history and opens no
		// screen.
		BankSmsCenter.deliver(Ui.app(), "0930001717", "bal*0*1,250,000");
		Ui.idle();
		assertTrue(Ui.store().getAllHistory().isEmpty());
		assertNull(Ui.nextScreen());
		BankSmsCenter.deliver(Ui.app(), "+9830001717", "bal*0*1,250,000");
		Ui.idle();
		assertEquals("Account_responce_result", Ui.nextScreen());
	}

	@Test
	public void failureOpensFailScreenWhoseOkClosesIt() {
		// Status 1 opens the fail screen, which shows the text that follows.
		Ui.reply("bal*1*Wrong password");
		Dialog_Fail_Response screen = Ui.next(Dialog_Fail_Response.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Wrong password", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.OKBtn).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void malformedReplyShowsItsWholeText() {
		// A reply with no '*' fields still opens the result screen and is stored whole.
		Ui.reply("Service unavailable");
		Ui.next(Account_responce_result.class);
		assertEquals(Ui.app().getString(R.string.bank_reply) + ": Service unavailable", Ui.dialog());
		assertEquals("Service unavailable", Ui.store().getAllHistory().get(0).getText());
	}

	/** A reply without a receipt to forward (here an unknown code) gets the tick; OK closes it. */
	@Test
	public void unknownCodeShowsTickAndOkClosesScreen() {
		Ui.reply("xyz*0*Done");
		Activity screen = Ui.next(Account_responce_result.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The tick is the first child of the title's parent. With no neutral button, there is
		// nothing to forward.
		ViewGroup box = (ViewGroup) dialog.findViewById(android.R.id.title).getParent();
		assertTrue(box.getChildAt(0) instanceof ImageView);
		assertNull(dialog.findViewById(android.R.id.button3));
		dialog.findViewById(android.R.id.button1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void twoButtonReplySendsItsCommandOnOk() {
		// Status 2 shows the middle fields on separate lines, and OK sends the last field as a new
		// SMS.
		Ui.reply("bal*2*Fee 1,000 Rials*Continue?*acc7261");
		Ui.next(Account_responce_result.class);
		assertEquals(Ui.app().getString(R.string.bank_reply) + ": Fee 1,000 Rials\nContinue?", Ui.dialog());
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		assertEquals(Ui.sent("acc7261"), Ui.sms());
	}

	/** A statement arriving in two SMS parts is forwarded whole to the picked contact's number. */
	@Test
	public void statementIsForwardedToPickedContact() {
		String statement = "1402/09/01 withdrawal 500,000; 1402/09/03 deposit 2,000,000; fee 2,500";
		Ui.reply("trn*0*" + statement);
		Activity screen = Ui.next(Account_responce_result.class);
		// The neutral button starts the contact picker used for forwarding.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button3).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri contact = Uri.withAppendedPath(Phone.CONTENT_URI, "7");
		// The cursor is registered for the picked row's URI, so the screen's lookup reads from
		// Contact.
		shadowOf(screen.getContentResolver()).setCursor(contact, new Contact());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		// The number "+98 912-123 4567" is sent to as 989121234567, with only its digits kept, and
		// the whole statement follows it.
		assertEquals("989121234567: " + statement, Ui.sms());
	}

	/** A picked phone row that answers only the columns the screen asks for by name. */
	static class Contact extends BaseCursor {
		/**
		 * The projection of the last query; getString and getInt look up a column name in it by
		 * index.
		 */
		String[] columns;

		@Override
		public void setQuery(Uri uri, String[] projection, String selection, String[] args, String order) {
			columns = projection;
		}

		@Override
		public boolean moveToFirst() {
			// Every lookup lands on the single row.
			return true;
		}

		@Override
		public String getString(int i) {
			// Only the number column has a value; every other column reads null.
			return columns[i].equals(Phone.NUMBER) ? "+98 912-123 4567" : null;
		}

		@Override
		public int getInt(int i) {
			// The type column reads as mobile; any other column reads -1.
			return columns[i].equals(Phone.TYPE) ? Phone.TYPE_MOBILE : -1;
		}

		@Override
		public void close() {
		}
	}
}
