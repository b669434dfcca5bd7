package com.valvirix.bmi;

import static com.valvirix.bmi.Ui.click;
import static com.valvirix.bmi.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.AccountStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

	static final String SRC = "0101234567890", DEST = "0201234567891";
	/** Sheba of account 1234567890123 at bank 012, and of SRC at this bank (017). */
	static final String SHEBA = "760120000001234567890123", OWN_SHEBA = "110170000000101234567890";

	@Before
	public void accounts() {
		AccountStore.getInstance(Ui.app()).addAccount(SRC, "main");
		AccountStore.getInstance(Ui.app()).addAccount(DEST, "saving");
	}

	@After
	public void flags() {
		AppInfo.tokenEnabled = true;
		AppInfo.tokenOnly = false;
	}

	static String sent(String request) {
		return AppInfo.bankNumber + ": " + request;
	}

	/** Clicks send and returns the dialog it showed, "" when it showed none. */
	static String error(Activity screen, int button) {
		ShadowDialog.reset();
		click(screen, button);
		String d = Ui.dialog();
		return d == null ? "" : d;
	}

	static String err(Activity screen, int message) {
		return screen.getString(R.string.error) + ": " + screen.getString(message);
	}

	@Test
	public void toAccountOfThisBank() {
		Transfer_to_Account s = Ui.start(Transfer_to_Account.class);
		type(s, R.id.autocompleteitem, DEST);
		type(s, R.id.editText, "50000");
		type(s, R.id.editText1, "1234");
		click(s, R.id.btnSend);
		assertEquals(sent("tn0*" + SRC + "*" + DEST + "*50000*1234*"), Ui.sms());
		Ui.reply("tn0*0*Transferred 50000");
		assertEquals("Account_responce_result", Ui.nextScreen());
	}

	@Test
	public void toOthersThroughConfirmation() {
		Transfer_to_Others s = Ui.start(Transfer_to_Others.class);
		type(s, R.id.autocompleteitem, "0301234567892 : Ali");
		type(s, R.id.editTextAmount, "50000");
		click(s, R.id.btnSend);
		assertEquals(sent("tn1*" + SRC + "*0301234567892*50000"), Ui.sms());
		Ui.reply("tn1*0*" + SRC + "*K7*0301234567892*50000*0*Owner: Ali Rezaei");
		TransferToOthersConfirmation c = Ui.next(TransferToOthersConfirmation.class);
		assertEquals("Owner: Ali Rezaei", ((TextView) c.findViewById(R.id.message)).getText().toString());
		type(c, R.id.account_password, "1234");
		click(c, R.id.btn_ok);
		assertEquals(sent("tn2*" + SRC + "*K7*0301234567892*50000**1234*"), Ui.sms());
		assertTrue(c.isFinishing());
	}

	@Test
	public void toCardThroughConfirmation() {
		Transfer_to_Card s = Ui.start(Transfer_to_Card.class);
		type(s, R.id.autocompleteitem, "6037991112345678");
		assertEquals("6037-9911-1234-5678", ((TextView) s.findViewById(R.id.autocompleteitem)).getText().toString());
		type(s, R.id.editTextAmount, "70000");
		click(s, R.id.btnSend);
		assertEquals(sent("ct1*" + SRC + "*6037991112345678*70000"), Ui.sms());
		Ui.reply("ct1*0*" + SRC + "*K8*" + DEST + "*6037991112345678*70000*0*Card of Sara Ahmadi");
		TransferToCardConfirmation c = Ui.next(TransferToCardConfirmation.class);
		type(c, R.id.editText, "123456");
		type(c, R.id.SettleId, "42");
		click(c, R.id.btn_ok);
		assertEquals(sent("ct2*" + SRC + "*K8*" + DEST + "*6037991112345678*70000*42**123456"), Ui.sms());
	}

	@Test
	public void payaToSavedSheba() {
		AccountStore.getInstance(Ui.app()).addBill(new Bill(SHEBA, "Reza", BillType.SHEBA));
		Transfer_Paya s = Ui.start(Transfer_Paya.class);
		assertEquals(SHEBA + " : Reza", s.shebaInput.getAdapter().getItem(0));
		type(s, R.id.autocompleteitem, SHEBA + " : Reza");
		type(s, R.id.editText, "90000");
		type(s, R.id.editText3, "rent");
		type(s, R.id.editText1, "1234");
		click(s, R.id.btnSend);
		assertEquals(sent("tn3*" + SRC + "*" + SHEBA + "*90000*rent*1234*"), Ui.sms());
	}

	@Test
	public void toMobileThroughConfirmation() {
		Transfer_To_Mobile s = Ui.start(Transfer_To_Mobile.class);
		type(s, R.id.mobileEditText, "09121234567");
		type(s, R.id.amountEditText, "30000");
		click(s, R.id.btnSend);
		assertEquals(sent("tm1*" + SRC + "*09121234567*30000"), Ui.sms());
		Ui.reply("tm1*0*K9*0101111111111,0201111111112*09121234567*30000*Owner: Ali*Choose the account");
		Transfer_To_Mobile_Confirmation c = Ui.next(Transfer_To_Mobile_Confirmation.class);
		((Spinner) c.findViewById(R.id.destAccList)).setSelection(1);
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
		shadowOf(s.getContentResolver()).setCursor(row, new BaseCursor() {
			public boolean moveToFirst() { return true; }
			public int getColumnIndexOrThrow(String column) { return column.equals("number") ? 0 : 1; }
			public String getString(int column) { return column == 0 ? "+989121234567" : "Ali"; }
		});
		shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(row));
		TextView owner = s.findViewById(R.id.mobileOwnerTextView);
		assertEquals("09121234567", s.mobileEdit.getText().toString());
		assertEquals("Ali", owner.getText().toString());
		type(s, R.id.mobileEditText, "09351234567");
		assertEquals(View.INVISIBLE, owner.getVisibility());
	}

	@Test
	public void cardMustBeSixteenDigitsOfThisBank() {
		Transfer_to_Card s = Ui.start(Transfer_to_Card.class);
		type(s, R.id.editTextAmount, "1000");
		type(s, R.id.autocompleteitem, "603799111234567");
		assertEquals(err(s, R.string.card_number_must_be_16_chars), error(s, R.id.btnSend));
		type(s, R.id.autocompleteitem, "6219861112345678");
		assertEquals(err(s, R.string.card_does_not_belong_to_this_bank), error(s, R.id.btnSend));
		assertNull(Ui.sms());
	}

	@Test
	public void accountChecks() {
		Transfer_to_Account s = Ui.start(Transfer_to_Account.class);
		type(s, R.id.editText1, "12");
		assertEquals(err(s, R.string.passlenghtfa), error(s, R.id.btnSend));
		type(s, R.id.editText1, "1234");
		type(s, R.id.autocompleteitem, "0901234567890");
		type(s, R.id.editText, "1000");
		assertEquals(err(s, R.string.invalidAccountNumber), error(s, R.id.btnSend));
		type(s, R.id.autocompleteitem, SRC);
		assertEquals(err(s, R.string.desnumber_account), error(s, R.id.btnSend));
		type(s, R.id.autocompleteitem, DEST);
		type(s, R.id.editText, "0");
		assertEquals(err(s, R.string.enteredAmountCantBeZero), error(s, R.id.btnSend));
		Transfer_to_Others o = Ui.start(Transfer_to_Others.class);
		type(o, R.id.autocompleteitem, "020123456789");
		type(o, R.id.editTextAmount, "1000");
		assertEquals(err(o, R.string.dest_account_number_must_be_13_chars), error(o, R.id.btnSend));
		assertNull(Ui.sms());
	}

	@Test
	public void tokenAndPinFields() {
		Intent reply = new Intent(Ui.app(), TransferToCardConfirmation.class).putExtra("showToken", "1");
		TransferToCardConfirmation c = Ui.start(reply, TransferToCardConfirmation.class);
		assertEquals(err(c, R.string.fillOneOfPinFields), error(c, R.id.btn_ok));
		type(c, R.id.account_password, "1234");
		type(c, R.id.editText, "123456");
		assertEquals(err(c, R.string.fillOnlyOneOfPinFields), error(c, R.id.btn_ok));
		type(c, R.id.account_password, "");
		type(c, R.id.editText, "12345");
		assertEquals(err(c, R.string.tokenPinLengthErr), error(c, R.id.btn_ok));
		AppInfo.tokenOnly = true;
		c = Ui.start(reply, TransferToCardConfirmation.class);
		assertEquals(View.GONE, c.findViewById(R.id.account_password).getVisibility());
		type(c, R.id.account_password, "1234");
		assertEquals(err(c, R.string.tokenPinLengthErr), error(c, R.id.btn_ok));
		AppInfo.tokenEnabled = false;
		Transfer_To_Mobile_Confirmation m = Ui.start(new Intent(Ui.app(), Transfer_To_Mobile_Confirmation.class)
				.putExtra("destinationAccountNo", DEST), Transfer_To_Mobile_Confirmation.class);
		type(m, R.id.editText, "123456");
		assertEquals(err(m, R.string.passlenghtfa), error(m, R.id.btn_ok));
		assertNull(Ui.sms());
	}

	@Test
	public void mobileFormat() {
		Transfer_To_Mobile s = Ui.start(Transfer_To_Mobile.class);
		type(s, R.id.amountEditText, "1000");
		type(s, R.id.mobileEditText, "0912123456");
		assertEquals(err(s, R.string.incorrect_mobile_no_format), error(s, R.id.btnSend));
		type(s, R.id.mobileEditText, "08121234567");
		assertEquals(err(s, R.string.incorrect_mobile_no_format), error(s, R.id.btnSend));
		assertNull(Ui.sms());
	}

	@Test
	public void shebaChecks() {
		Transfer_Paya s = Ui.start(Transfer_Paya.class);
		type(s, R.id.editText1, "1234");
		type(s, R.id.editText, "1000");
		type(s, R.id.autocompleteitem, "77" + SHEBA.substring(2));
		assertEquals(err(s, R.string.iban_id_format_is_invalid), error(s, R.id.btnSend));
		type(s, R.id.autocompleteitem, OWN_SHEBA);
		assertEquals(err(s, R.string.desnumber_account), error(s, R.id.btnSend));
		type(s, R.id.autocompleteitem, SHEBA.substring(1));
		assertEquals(err(s, R.string.sheba_number_must_be_24_chars), error(s, R.id.btnSend));
		assertNull(Ui.sms());
	}
}
