/*
 * Robolectric tests that drive the card-service screens through the shared Ui helpers. Each test
 * starts a screen, types into its fields and taps a button. It then compares either the SMS the
 * screen sent with the text Ui.sent builds for the expected request, or the dialog with the
 * expected error. The @Before step sets language 2, so every label and message compared here is
 * the English one.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.data.CardStore;
import com.com.isc.util.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {

	/**
	 * Card number for every accepted request: 16 digits with prefix 603799. The rejection cases
	 * below differ from it in length or prefix.
	 */
	static final String CARD = "6037991234567890";

	@Before
	public void englishAndNoSmsYet() {
		// Language code 2 makes the screens show English strings, such as "Electricity" and
		// "120,000 Rials", which the assertions compare literally.
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	@Test
	public void homeAndMenuOpenTheCardServices() {
		Card_Services screen = Ui.start(Card_Services.class);
		CardStore.createDefaults(screen);
		// Tapping the card-services row of a home adapter must start Card_Services. That menu has
		// eight rows, and the last one, row 7, opens CardRelativeAccount.
		Ui.tap(new MainListAdapter(screen), R.string.cardServices);
		Ui.next(Card_Services.class);
		assertEquals(8, Ui.list(screen).getCount());
		Ui.row(Ui.list(screen), 7);
		Ui.next(CardRelativeAccount.class);
	}

	@Test
	public void cardAndPasswordServicesSendTheirRequest() {
		// Each job pairs a screen with the command code that starts its SMS. All four use the same
		// card and password fields and send "code*card*password".
		Object[][] jobs = { { Card_Balance.class, "cbl" }, { Card_Cash_Flow.class, "cfl" },
				{ Card_Missing_Report.class, "lcr" }, { CardRelativeAccount.class, "cra" } };
		for (Object[] job : jobs) {
			@SuppressWarnings("unchecked")
			Activity screen = Ui.start((Class<Activity>) job[0]);
			Ui.type(screen, R.id.editText_CardNumber, CARD);
			// The password is typed in Persian digits, yet the expected SMS holds 12345, so the
			// screen converts the digits before sending.
			Ui.type(screen, R.id.editText_Password, "۱۲۳۴۵");
			Ui.click(screen, R.id.buttonSend);
			assertEquals(Ui.sent(job[1] + "*" + CARD + "*12345"), Ui.sms());
		}
	}

	@Test
	public void cardChecksLengthPrefixAndSecondPassword() {
		// One rejected input per row: a 15-digit card, a 16-digit card with prefix 610433 instead
		// of 603799, and a four-digit second password. The three message ids after the id list are
		// the errors expected for those rows, in the same order.
		String[][] cases = { { "603799123456789", "12345" }, { "6104331234567890", "12345" }, { CARD, "1234" } };
		Ui.rejects(Ui.start(Card_Balance.class), R.id.buttonSend, new int[] { R.id.editText_CardNumber, R.id.editText_Password },
				cases, R.string.card_number_must_be_16_chars, R.string.card_does_not_belong_to_this_bank, R.string.fill_pin2);
	}

	@Test
	public void billPaymentReadsCompanyAndAmountThenPays() {
		Card_Bill_Payment step1 = Ui.start(Card_Bill_Payment.class);
		Ui.type(step1, R.id.editTextBill_Iddentity, "9174639504124");
		Ui.type(step1, R.id.editTextBillPayment, "12000112");
		Ui.click(step1, R.id.next);
		// Step 2 is started by step 1 without any SMS. It shows the company and the amount worked
		// out from the two ids typed in step 1, and its payment SMS appends both ids after the
		// card and password.
		Card_Bill_Payment_Step2 step2 = Ui.next(Card_Bill_Payment_Step2.class);
		assertEquals("Electricity", Ui.text(step2, R.id.companyName));
		assertEquals("120,000 Rials", Ui.text(step2, R.id.amount));
		Ui.type(step2, R.id.cardNumber, CARD);
		Ui.type(step2, R.id.secondPass, "12345");
		Ui.click(step2, R.id.paybtn);
		assertEquals(Ui.sent("cbp*" + CARD + "*12345*9174639504124*12000112"), Ui.sms());
	}

	@Test
	public void barcodeFillsTheBillIds() {
		Card_Bill_Payment screen = Ui.start(Card_Bill_Payment.class);
		Ui.click(screen, R.id.barcodeBtn);
		// The barcode button must start the scanner for result with request code 11. In the
		// 24-digit result, the first 13 digits, 9174639504124, fill the bill id. The remaining 11
		// digits, 00012000112, appear in the payment field as 12000112.
		assertEquals(11, shadowOf(screen).getNextStartedActivityForResult().requestCode);
		shadowOf(screen).receiveResult(new Intent(BarcodeClickListener.ACTION_SCAN), Activity.RESULT_OK,
				new Intent().putExtra("BARCODE", "917463950412400012000112"));
		assertEquals("9174639504124", Ui.text(screen, R.id.editTextBill_Iddentity));
		assertEquals("12000112", Ui.text(screen, R.id.editTextBillPayment));
	}

	@Test
	public void simChargeOffersEachOperatorsAmounts() {
		CardSimCredit screen = Ui.start(CardSimCredit.class);
		// The Taliya operator icon is hidden. The default operator offers five amounts and Rightel
		// offers four, so the amount spinner is refilled when the operator changes.
		assertEquals(View.GONE, screen.findViewById(R.id.imgTaliya).getVisibility());
		Spinner amounts = screen.findViewById(R.id.amount);
		assertEquals(5, amounts.getAdapter().getCount());
		Ui.click(screen, R.id.imgRightel);
		assertEquals(4, amounts.getAdapter().getCount());
		// Under Rightel, spinner position 1 sends operator code 2 and amount 50000 in the SMS.
		amounts.setSelection(1);
		Ui.type(screen, R.id.cardNumber, CARD);
		Ui.type(screen, R.id.secondPass, "12345");
		Ui.click(screen, R.id.paybtn);
		assertEquals(Ui.sent("scc*" + CARD + "*12345*2*50000"), Ui.sms());
	}

	@Test
	public void topUpChecksTheMobileAndSendsTheAmount() {
		TopUpChargeActivity screen = Ui.start(TopUpChargeActivity.class);
		Ui.type(screen, R.id.cardNumber, CARD);
		Ui.type(screen, R.id.secondPass, "12345");
		// A ten-digit mobile number is refused with the format error. An eleven-digit one typed in
		// Persian digits is accepted and sent as ASCII digits.
		Ui.type(screen, R.id.mobileEdittext, "0912123456");
		Ui.click(screen, R.id.paybtn);
		assertEquals(Ui.error(screen, R.string.incorrect_mobile_no_format), Ui.dialog());
		Ui.type(screen, R.id.mobileEdittext, "۰۹۱۲۱۲۳۴۵۶۷");
		// Spinner position 2 sends 100000. Once amountEdittext holds 30000, the typed amount is
		// sent instead of the spinner's.
		Ui.select(screen, R.id.amount, 2);
		Ui.click(screen, R.id.paybtn);
		assertEquals(Ui.sent("tup*" + CARD + "*12345*09121234567*100000"), Ui.sms());
		Ui.type(screen, R.id.amountEdittext, "30000");
		Ui.click(screen, R.id.paybtn);
		assertEquals(Ui.sent("tup*" + CARD + "*12345*09121234567*30000"), Ui.sms());
	}

	@Test
	public void buyCreditsByDateWaitsForTheReply() {
		BuyCreditsByDate screen = Ui.start(BuyCreditsByDate.class);
		Ui.type(screen, R.id.edtDate1, "1402");
		Ui.type(screen, R.id.edtDate2, "5");
		Ui.type(screen, R.id.edtDate3, "1");
		Ui.click(screen, R.id.buttonSend);
		// Year 1402, month 5 and day 1 go out as 1402/05/01, with month and day padded to two
		// digits.
		assertEquals(Ui.sent("bcd*1402/05/01"), Ui.sms());
		// After the screen is covered, an unrelated mxt reply leaves the progress dialog showing.
		// Only the matching bcd reply closes it.
		Ui.cover(screen);
		Ui.reply("mxt*0*500,000,000");
		assertTrue(screen.progressDialog.isShowing());
		Ui.reply("bcd*0*1234567890");
		assertFalse(screen.progressDialog.isShowing());
	}

	@Test
	public void buyCreditsDateRanges() {
		// Rejected dates, with messages in the same order: all fields empty, years 1349 and 1491
		// (both outside the accepted range), months 13 and 0, and day 32.
		String[][] cases = { { "", "", "" }, { "1349", "5", "1" }, { "1491", "5", "1" }, { "1402", "13", "1" },
				{ "1402", "0", "1" }, { "1402", "5", "32" } };
		Ui.rejects(Ui.start(BuyCreditsByDate.class), R.id.buttonSend, new int[] { R.id.edtDate1, R.id.edtDate2, R.id.edtDate3 },
				cases, R.string.enterDate, R.string.invalid_year, R.string.invalid_year, R.string.invalid_month,
				R.string.invalid_month, R.string.invalid_day);
	}
}
