/*
 * Robolectric tests for the transfer screens: each fills a screen's fields, presses send and
 * compares the SMS request with Ui.sent, which prefixes the bank number. Two-step transfers feed a
 * bank reply through Ui.reply, follow it to the confirmation screen with Ui.next and check the
 * second request built from the reply's fields. The rejection tests use Ui.rejects, which pairs
 * each case with its error dialog and then requires that no SMS was sent. accounts() saves two
 * accounts before each test, and flags() restores the static AppInfo token flags afterwards.
 */
package com.valvirix.bmi;

import static com.valvirix.bmi.Ui.click;
import static com.valvirix.bmi.Ui.sent;
import static com.valvirix.bmi.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

	/**
	 * Every request asserted below carries SRC as the source account, the account saved first in
	 * accounts().
	 */
	static final String SRC = "0101234567890", DEST = "0201234567891";
	/** Sheba of account 1234567890123 at bank 012, and of SRC at this bank (017). */
	static final String SHEBA = "760120000001234567890123", OWN_SHEBA = "110170000000101234567890";

	@Before
	public void accounts() {
		Ui.store().addAccount(SRC, "main");
		Ui.store().addAccount(DEST, "saving");
	}

	@After
	public void flags() {
		// AppInfo flags are static; tokenAndPinFields changes both, so they are restored here for
		// the tests that follow.
		AppInfo.tokenEnabled = true;
		AppInfo.tokenOnly = false;
	}

	@Test
	public void toAccountOfThisBank() {
		Transfer_to_Account s = Ui.start(Transfer_to_Account.class);
		type(s, R.id.autocompleteitem, DEST);
		type(s, R.id.editText, "50000");
		type(s, R.id.editText1, "1234");
		click(s, R.id.btnSend);
		// A direct transfer sends one request, fields in order source, destination, amount, pin,
		// with a trailing star; no confirmation step.
		assertEquals(sent("tn0*" + SRC + "*" + DEST + "*50000*1234*"), Ui.sms());
		Ui.reply("tn0*0*Transferred 50000");
		// A "tn0*0*" reply opens the result screen.
		assertEquals("Account_responce_result", Ui.nextScreen());
	}

	@Test
	public void toOthersThroughConfirmation() {
		Transfer_to_Others s = Ui.start(Transfer_to_Others.class);
		// The suggestion form "number : name" is accepted; the request carries only the number.
		type(s, R.id.autocompleteitem, "0301234567892 : Ali");
		type(s, R.id.editTextAmount, "50000");
		click(s, R.id.btnSend);
		assertEquals(sent("tn1*" + SRC + "*0301234567892*50000"), Ui.sms());
		// The reply's key K7 and message text are carried into the confirmation; the message is
		// shown as typed in the reply.
		Ui.reply("tn1*0*" + SRC + "*K7*0301234567892*50000*0*Owner: Ali Rezaei");
		TransferToOthersConfirmation c = Ui.next(TransferToOthersConfirmation.class);
		assertEquals("Owner: Ali Rezaei", Ui.text(c, R.id.message));
		type(c, R.id.account_password, "1234");
		click(c, R.id.btn_ok);
		// The second request reuses the key from the reply and adds the pin; the confirmation
		// closes once it is sent.
		assertEquals(sent("tn2*" + SRC + "*K7*0301234567892*50000**1234*"), Ui.sms());
		assertTrue(c.isFinishing());
	}

	@Test
	public void toCardThroughConfirmation() {
		Transfer_to_Card s = Ui.start(Transfer_to_Card.class);
		type(s, R.id.autocompleteitem, "6037991112345678");
		// Typed card digits are shown grouped in fours with dashes, but the request uses the plain
		// 16 digits.
		assertEquals("6037-9911-1234-5678", Ui.text(s, R.id.autocompleteitem));
		type(s, R.id.editTextAmount, "70000");
		click(s, R.id.btnSend);
		assertEquals(sent("ct1*" + SRC + "*6037991112345678*70000"), Ui.sms());
		Ui.reply("ct1*0*" + SRC + "*K8*" + DEST + "*6037991112345678*70000*0*Card of Sara Ahmadi");
		TransferToCardConfirmation c = Ui.next(TransferToCardConfirmation.class);
		type(c, R.id.editText, "123456");
		type(c, R.id.SettleId, "42");
		click(c, R.id.btn_ok);
		// The settle id 42 follows the amount, and the 6-digit entry from editText goes last.
		assertEquals(sent("ct2*" + SRC + "*K8*" + DEST + "*6037991112345678*70000*42**123456"), Ui.sms());
	}

	@Test
	public void payaToSavedSheba() {
		Ui.store().addBill(new Bill(SHEBA, "Reza", BillType.SHEBA));
		Transfer_Paya s = Ui.start(Transfer_Paya.class);
		// A saved SHEBA bill is offered as the first suggestion, in the "number : name" form.
		assertEquals(SHEBA + " : Reza", s.shebaInput.getAdapter().getItem(0));
		type(s, R.id.autocompleteitem, SHEBA + " : Reza");
		type(s, R.id.editText, "90000");
		type(s, R.id.editText3, "rent");
		type(s, R.id.editText1, "1234");
		click(s, R.id.btnSend);
		// The request carries the 24-digit sheba without the name, then amount, description and
		// pin.
		assertEquals(sent("tn3*" + SRC + "*" + SHEBA + "*90000*rent*1234*"), Ui.sms());
	}

	@Test
	public void toMobileThroughConfirmation() {
		Transfer_To_Mobile s = Ui.start(Transfer_To_Mobile.class);
		type(s, R.id.mobileEditText, "09121234567");
		type(s, R.id.amountEditText, "30000");
		click(s, R.id.btnSend);
		assertEquals(sent("tm1*" + SRC + "*09121234567*30000"), Ui.sms());
		// The reply lists candidate accounts separated by a comma; they fill the confirmation's
		// spinner.
		Ui.reply("tm1*0*K9*0101111111111,0201111111112*09121234567*30000*Owner: Ali*Choose the account");
		Transfer_To_Mobile_Confirmation c = Ui.next(Transfer_To_Mobile_Confirmation.class);
		// Position 1 picks the second listed account, 0201111111112, which the tm2 request then
		// carries.
		Ui.select(c, R.id.destAccList, 1);
		type(c, R.id.account_password, "1234");
		click(c, R.id.btn_ok);
		assertEquals(sent("tm2*" + SRC + "*K9*0201111111112*30000*09121234567*-*1234*"), Ui.sms());
	}

	@Test
	public void mobilePickedFromContacts() {
		Transfer_To_Mobile s = Ui.start(Transfer_To_Mobile.class);
		click(s, R.id.button);
		ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri row = Uri.parse("content://contacts/phones/7");
		// The fake contact row answers "number" with column 0 and anything else with column 1, the
		// name.
		shadowOf(s.getContentResolver()).setCursor(row, new BaseCursor() {
			public boolean moveToFirst() { return true; }
			public int getColumnIndexOrThrow(String column) { return column.equals("number") ? 0 : 1; }
			public String getString(int column) { return column == 0 ? "+989121234567" : "Ali"; }
		});
		shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row));
		TextView owner = s.findViewById(R.id.mobileOwnerTextView);
		// The picked "+989121234567" is shown as "09121234567", the plus and country digits
		// replaced by a leading 0, and the name fills the owner label.
		assertEquals("09121234567", s.mobileEdit.getText().toString());
		assertEquals("Ali", owner.getText().toString());
		type(s, R.id.mobileEditText, "09351234567");
		// Typing a different number hides the owner label, since the name no longer matches the
		// number.
		assertEquals(View.INVISIBLE, owner.getVisibility());
	}

	@Test
	public void cardMustBeSixteenDigitsOfThisBank() {
		Transfer_to_Card s = Ui.start(Transfer_to_Card.class);
		type(s, R.id.editTextAmount, "1000");
		// The amount typed once stays for both cases: 15 digits fails the length check, and a
		// 16-digit number with another prefix fails the bank check.
		Ui.rejects(s, R.id.btnSend, new int[] { R.id.autocompleteitem }, new String[][] { { "603799111234567" }, { "6219861112345678" } },
				R.string.card_number_must_be_16_chars, R.string.card_does_not_belong_to_this_bank);
	}

	@Test
	public void noSavedAccountIsSaidAndNothingSent() {
		Ui.store().removeAccount(SRC);
		Ui.store().removeAccount(DEST);
		int send = R.id.btnSend, none = R.string.no_account_saved;
		// With no account saved, every transfer screen refuses even fully filled input, and no SMS
		// goes out.
		Ui.rejects(Ui.start(Transfer_to_Account.class), send, new int[] { R.id.editText1, R.id.autocompleteitem, R.id.editText },
				new String[][] { { "1234", DEST, "1000" } }, none);
		Ui.rejects(Ui.start(Transfer_to_Others.class), send, new int[] { R.id.autocompleteitem, R.id.editTextAmount },
				new String[][] { { DEST, "1000" } }, none);
		Ui.rejects(Ui.start(Transfer_Paya.class), send, new int[] { R.id.autocompleteitem, R.id.editText, R.id.editText1 },
				new String[][] { { SHEBA, "1000", "1234" } }, none);
		Ui.rejects(Ui.start(Transfer_to_Card.class), send, new int[] { R.id.autocompleteitem, R.id.editTextAmount },
				new String[][] { { "6037991112345678", "1000" } }, none);
		Ui.rejects(Ui.start(Transfer_To_Mobile.class), send, new int[] { R.id.mobileEditText, R.id.amountEditText },
				new String[][] { { "09121234567", "1000" } }, none);
	}

	@Test
	public void accountChecks() {
		// Order matters: a 2-digit pin is reported first although destination and amount are
		// empty; then an unknown account, SRC as its own destination, and a zero amount.
		Ui.rejects(Ui.start(Transfer_to_Account.class), R.id.btnSend, new int[] { R.id.editText1, R.id.autocompleteitem, R.id.editText },
				new String[][] { { "12", "", "" }, { "1234", "0901234567890", "1000" }, { "1234", SRC, "1000" }, { "1234", DEST, "0" } },
				R.string.passlenghtfa, R.string.invalidAccountNumber, R.string.desnumber_account, R.string.enteredAmountCantBeZero);
		// A 12-digit destination is refused as not 13 digits.
		Ui.rejects(Ui.start(Transfer_to_Others.class), R.id.btnSend, new int[] { R.id.autocompleteitem, R.id.editTextAmount },
				new String[][] { { "020123456789", "1000" } }, R.string.dest_account_number_must_be_13_chars);
	}

	@Test
	public void tokenAndPinFields() {
		Intent reply = new Intent(Ui.app(), TransferToCardConfirmation.class).putExtra("showToken", "1");
		// With the token field shown: both empty, both filled, then a 5-digit token each give
		// their own error.
		Ui.rejects(Ui.start(reply, TransferToCardConfirmation.class), R.id.btn_ok, new int[] { R.id.account_password, R.id.editText },
				new String[][] { { "", "" }, { "1234", "123456" }, { "", "12345" } }, R.string.fillOneOfPinFields,
				R.string.fillOnlyOneOfPinFields, R.string.tokenPinLengthErr);
		AppInfo.tokenOnly = true;
		TransferToCardConfirmation c = Ui.start(reply, TransferToCardConfirmation.class);
		// With tokenOnly the password field is hidden, and "1234" is refused by the token length
		// check.
		assertEquals(View.GONE, c.findViewById(R.id.account_password).getVisibility());
		Ui.rejects(c, R.id.btn_ok, new int[] { R.id.account_password }, new String[][] { { "1234" } }, R.string.tokenPinLengthErr);
		AppInfo.tokenEnabled = false;
		Transfer_To_Mobile_Confirmation m = Ui.start(new Intent(Ui.app(), Transfer_To_Mobile_Confirmation.class)
				.putExtra("destinationAccountNo", DEST), Transfer_To_Mobile_Confirmation.class);
		// With tokens disabled, the 6-digit entry in editText fails the password length check.
		Ui.rejects(m, R.id.btn_ok, new int[] { R.id.editText }, new String[][] { { "123456" } }, R.string.passlenghtfa);
	}

	@Test
	public void mobileFormat() {
		Transfer_To_Mobile s = Ui.start(Transfer_To_Mobile.class);
		type(s, R.id.amountEditText, "1000");
		Ui.rejects(s, R.id.btnSend, new int[] { R.id.mobileEditText }, new String[][] { { "0912123456" }, { "08121234567" } },
				R.string.incorrect_mobile_no_format, R.string.incorrect_mobile_no_format);
	}

	@Test
	public void shebaChecks() {
		Transfer_Paya s = Ui.start(Transfer_Paya.class);
		type(s, R.id.editText1, "1234");
		type(s, R.id.editText, "1000");
		// Cases in order: changing the first two digits breaks the format check, SRC's own sheba
		// cannot be the destination, and dropping one digit leaves 23.
		Ui.rejects(s, R.id.btnSend, new int[] { R.id.autocompleteitem },
				new String[][] { { "77" + SHEBA.substring(2) }, { OWN_SHEBA }, { SHEBA.substring(1) } },
				R.string.iban_id_format_is_invalid, R.string.desnumber_account, R.string.sheba_number_must_be_24_chars);
	}
}
