/*
 * Tests for the four cheque screens reached from Cheque_Service_Main. @Before stores ACCOUNT as a
 * current ("jari") account. The inquiry, registration and date requests carry it right after their
 * command code, although none of those screens has an account field. The id arrays fix which
 * fields send and Ui.rejects type into, matched by index with the texts or case rows given.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.data.CardStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChequeTest {

	static final String ACCOUNT = "0101234567890";

	@Before
	public void storeAccount() {
		// The expected inquiry, registration and date SMS texts contain this account without it
		// being typed, so each test relies on it being stored here before the screen starts.
		Ui.store().addAccount(ACCOUNT, "jari");
	}

	/** Types text[i] into ids[i], sends, and returns the SMS sent. */
	static String send(Activity screen, int[] ids, String... text) {
		Ui.submit(screen, R.id.buttonSend, ids, text);
		return Ui.sms();
	}

	/**
	 * Field orders used for typing. For REGISTRATION the texts are cheque number, password and
	 * price, while the SMS puts the price before the password: "123456", "1234", "5000000" gives
	 * chr*account*123456*5000000*1234.
	 */
	static final int[] INQUIRY = { R.id.edtChequeNumber, R.id.edtPassword };
	static final int[] REGISTRATION = { R.id.edtChequeNumber, R.id.edtPassword, R.id.edtPrice };
	/**
	 * The date screen has no password field. Its request carries cheque number, amount and the
	 * three date parts.
	 */
	static final int[] DATE = { R.id.edtChequeNumber, R.id.edtPrice, R.id.edtDate1, R.id.edtDate2, R.id.edtDate3 };
	static final int[] TRANSFER = { R.id.edtAccountNumber, R.id.edtPassword };

	@Test
	public void homeAndServiceMenusOpenTheChequeScreens() {
		CardStore.createDefaults(Ui.app());
		Activity cheque = Ui.start(Cheque_Service_Main.class);
		Ui.tap(new MainListAdapter(cheque), R.string.chequeServices);
		// The cheque-services row opens Cheque_Service_Main, whose rows 0 to 3 open the four
		// cheque screens in the order listed.
		assertEquals("Cheque_Service_Main", Ui.nextScreen());
		String[] screens = { "Cheque_Inquiry", "Cheque_Registration", "ChequeDate", "ChequeTransferToCurrentSim" };
		for (int i = 0; i < screens.length; i++) {
			Ui.row(Ui.list(cheque), i);
			assertEquals(screens[i], Ui.nextScreen());
		}
	}

	@Test
	public void inquiry() {
		assertEquals(Ui.sent("chi*" + ACCOUNT + "*123456*1234"),
				send(Ui.start(Cheque_Inquiry.class), INQUIRY, "123456", "1234"));
	}

	@Test
	public void registration() {
		assertEquals(Ui.sent("chr*" + ACCOUNT + "*123456*5000000*1234"),
				send(Ui.start(Cheque_Registration.class), REGISTRATION, "123456", "1234", "5000000"));
	}

	@Test
	public void chequeDateSendsThePaddedDate() {
		// Month 7 and day 5 are sent zero-padded as 1402/07/05.
		assertEquals(Ui.sent("chd*" + ACCOUNT + "*123456*5000000*1402/07/05"),
				send(Ui.start(ChequeDate.class), DATE, "123456", "5000000", "1402", "7", "5"));
	}

	@Test
	public void transferToCurrentSim() {
		// Only the transfer request takes a typed account. Its SMS holds just that account and the
		// password, with no cheque number.
		assertEquals(Ui.sent("chs*" + ACCOUNT + "*1234"),
				send(Ui.start(ChequeTransferToCurrentSim.class), TRANSFER, ACCOUNT, "1234"));
	}

	@Test
	public void inquiryAndRegistrationChecks() {
		// All fields empty gives fill_all_fields before any single-field check. A three-digit
		// password gives passlenghtfa, and in registration an amount of "0" gives
		// enteredAmountCantBeZero.
		Ui.rejects(Ui.start(Cheque_Inquiry.class), R.id.buttonSend, INQUIRY,
				new String[][] { { "", "" }, { "", "1234" }, { "123456", "" }, { "123456", "123" } },
				R.string.fill_all_fields, R.string.enterChequeNumber, R.string.insertpassfa, R.string.passlenghtfa);
		Ui.rejects(Ui.start(Cheque_Registration.class), R.id.buttonSend, REGISTRATION,
				new String[][] { { "", "", "" }, { "", "1234", "5" }, { "123456", "", "5" }, { "123456", "123", "5" },
						{ "123456", "1234", "" }, { "123456", "1234", "0" } },
				R.string.fill_all_fields, R.string.enterChequeNumber, R.string.insertpassfa, R.string.passlenghtfa,
				R.string.enterPrice, R.string.enteredAmountCantBeZero);
	}

	@Test
	public void chequeDateChecks() {
		// On the date screen an amount of "0" gives enterPrice rather than a zero-amount error. A
		// three-digit year is an invalid year, as are 1349 and 1491. An empty month is as invalid
		// as 13, and days 32 and 0 are both refused.
		Ui.rejects(Ui.start(ChequeDate.class), R.id.buttonSend, DATE,
				new String[][] { { "", "", "1402", "7", "5" }, { "", "5", "1402", "7", "5" }, { "123456", "0", "1402", "7", "5" },
						{ "123456", "5", "", "", "" }, { "123456", "5", "140", "7", "5" }, { "123456", "5", "1349", "7", "5" },
						{ "123456", "5", "1491", "7", "5" }, { "123456", "5", "1402", "13", "5" }, { "123456", "5", "1402", "", "5" },
						{ "123456", "5", "1402", "7", "32" }, { "123456", "5", "1402", "7", "0" } },
				R.string.fill_all_fields, R.string.enterChequeNumber, R.string.enterPrice, R.string.enterDate,
				R.string.invalid_year, R.string.invalid_year, R.string.invalid_year, R.string.invalid_month,
				R.string.invalid_month, R.string.invalid_day, R.string.invalid_day);
	}

	@Test
	public void transferChecks() {
		// A 12-digit account asks for a correct number, prefix 020 instead of 010 gives the
		// not-jari error, and a dash gives the invalid-account error. Passwords are checked only
		// after the account passes.
		Ui.rejects(Ui.start(ChequeTransferToCurrentSim.class), R.id.buttonSend, TRANSFER,
				new String[][] { { "", "" }, { "", "1234" }, { "010123456789", "1234" }, { "0201234567890", "1234" },
						{ "01012345-7890", "1234" }, { ACCOUNT, "" }, { ACCOUNT, "12" } },
				R.string.fill_all_fields, R.string.enterAccountNumberJari, R.string.enterAccountNumberJariCorrectly,
				R.string.enteredAccountNumberIsNotJari, R.string.invalidAccountNumberJari, R.string.insertpassfa,
				R.string.passlenghtfa);
	}

	@Test
	public void dateFieldsMoveFocus() {
		ChequeDate screen = Ui.start(ChequeDate.class);
		// A four-digit year moves focus to the month field and a two-digit month moves it to the
		// day. A delete key pressed in the empty day field sends focus back to the month.
		Ui.type(screen, R.id.edtDate1, "1402");
		assertTrue(screen.monthInput.hasFocus());
		Ui.type(screen, R.id.edtDate2, "07");
		assertTrue(screen.dayInput.hasFocus());
		screen.dayInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		assertTrue(screen.monthInput.hasFocus());
	}
}
