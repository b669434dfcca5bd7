/*
 * Robolectric tests of the account-based bill, SIM, card-blocking, transfer-limit, installment and
 * loan screens. One saved account is added before every test so each form has a source. Most tests
 * fill the fields, click the action button and compare the outgoing SMS with the expected
 * '*'-joined request. Two-step flows feed a bank reply through Ui.reply and continue on the
 * confirmation screen it opens. Validation tests check the error texts in order and that nothing
 * was sent.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.com.isc.util.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bill payment, SIM charge, lost card, maximum transfer, installments and loans from an account. */
@RunWith(RobolectricTestRunner.class)
public class AccountServices2Test {

	/**
	 * The only saved account; every first-step request below carries it right after the command
	 * code.
	 */
	static final String ACCOUNT = "0101234567890";
	/**
	 * An IBAN the installment screen accepts; the invalid-format case uses the same IBAN with 17
	 * in place of 16.
	 */
	static final String SHEBA = "IR160120000000001234567890";

	@Before
	public void englishAndOneAccount() {
		LanguageUtil.setLanguage(Ui.app(), 2);
		Ui.store().addAccount(ACCOUNT, "Home");
	}

	@Test
	public void billPaymentPaysFromTheAccount() {
		Account_Bill_Payment step1 = Ui.start(Account_Bill_Payment.class);
		// The bill field takes a saved bill as "id : name"; only the 11-digit id reaches the
		// request.
		Ui.type(step1, R.id.editTextBill_Iddentity, "12345678121 : Home");
		Ui.type(step1, R.id.editTextBillPayment, "12503021");
		Ui.click(step1, R.id.next);
		Account_Bill_Payment_Step2 step2 = Ui.next(Account_Bill_Payment_Step2.class);
		// Step 2 shows the company and amount without any bank reply having been fed in.
		assertEquals("Electricity", Ui.text(step2, R.id.companyName));
		assertEquals("125,000 Rials", Ui.text(step2, R.id.amount));
		Ui.type(step2, R.id.secondPass, "1234");
		Ui.click(step2, R.id.paybtn);
		// The pay request carries the account, the step-2 password, then the bill id and payment
		// id.
		assertEquals(Ui.sent("bpa*" + ACCOUNT + "*1234*12345678121*12503021"), Ui.sms());
	}

	/**
	 * The field order that Ui.submit and Ui.rejects fill on both bill screens.
	 */
	static final int[] BILL = { R.id.editTextBill_Iddentity, R.id.editTextBillPayment };

	/** Both bill payments, by account and by card, check the ids. */
	@Test
	public void billIdsAreChecked() {
		// a wrong check digit, type 7 (no company), too short; the payment id's own check digit,
		// the one over both ids, too short
		String[][] cases = { { "12345678122", "12503021" }, { "12345678172", "12503021" }, { "12345", "12503021" },
				{ "12345678121", "12503031" }, { "12345678121", "12503022" }, { "12345678121", "12345" } };
		// Expected messages pair with the cases in order: the first three fail on the bill id, the
		// last three on the payment id.
		int bill = R.string.invalid_bill_id, payment = R.string.invalid_payment_id;
		Ui.rejects(Ui.start(Card_Bill_Payment.class), R.id.next, BILL, cases, bill, bill, bill, payment, payment, payment);
		Account_Bill_Payment screen = Ui.start(Account_Bill_Payment.class);
		Ui.rejects(screen, R.id.next, BILL, cases, bill, bill, bill, payment, payment, payment);
		// An empty bill id gets the fill-all-fields error rather than an id error.
		assertEquals("Error: Please fill in all fields.", Ui.submit(screen, R.id.next, BILL, "", "12503021"));
		// No refused case may open step 2.
		assertNull(Ui.nextScreen());
	}

	@Test
	public void barcodeIsSplitIntoBillAndPaymentIds() {
		// in Persian too, the ids are written in ASCII digits
		LanguageUtil.setLanguage(Ui.app(), 1);
		Account_Bill_Payment screen = Ui.start(Account_Bill_Payment.class);
		Ui.click(screen, R.id.barcodeBtn);
		// The scanner is started for a result; its intent is reused to deliver each fake scan.
		Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BARCODE", "0012345678121000012503021"));
		// The 25-digit barcode is split into the 11-digit bill id and the 8-digit payment id.
		assertEquals("12345678121", Ui.text(screen, R.id.editTextBill_Iddentity));
		assertEquals("12503021", Ui.text(screen, R.id.editTextBillPayment));
		// too short for a bill id: both fields stay
		shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BARCODE", "123456"));
		// The short scan leaves the payment field with the earlier scan's value.
		assertEquals("12503021", Ui.text(screen, R.id.editTextBillPayment));
	}

	@Test
	public void simChargeSendsTheOperatorsAmount() {
		AccountSimCredit screen = Ui.start(AccountSimCredit.class);
		assertEquals(View.GONE, screen.findViewById(R.id.imgTaliya).getVisibility());
		Ui.click(screen, R.id.imgRightel);
		Ui.select(screen, R.id.amount, 1);
		Ui.type(screen, R.id.accountPassword, "1234");
		Ui.click(screen, R.id.paybtn);
		// After the password come the operator and amount chosen on screen.
		assertEquals(Ui.sent("sca*" + ACCOUNT + "*1234*2*50000"), Ui.sms());
	}

	@Test
	public void lostCardBlocksTheChosenCard() {
		BlockCardByAccount screen = Ui.start(BlockCardByAccount.class);
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.type(screen, R.id.cardPin1text, "4321");
		Ui.click(screen, R.id.btnSend);
		assertEquals(Ui.sent("lc1*" + ACCOUNT + "*1234*4321"), Ui.sms());
		// The reply lists the cards separated by commas. Spinner row 1 is the second card, which
		// is the one lc2 carries.
		Ui.reply("lc1*0*Home*6037991112345678,6037991187654321");
		BlockCardConfirmation confirm = Ui.next(BlockCardConfirmation.class);
		Ui.select(confirm, R.id.spinnerCardList, 1);
		Ui.type(confirm, R.id.cardPin1text, "432");
		Ui.click(confirm, R.id.btn_ok);
		// A 3-digit card PIN is refused before anything is sent.
		assertEquals("Error: Card PIN must be at least 4 digits.", Ui.dialog());
		Ui.type(confirm, R.id.cardPin1text, "4321");
		Ui.click(confirm, R.id.btn_ok);
		assertEquals(Ui.sent("lc2*6037991187654321*4321"), Ui.sms());
		// Sending the block request closes the confirmation screen.
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void maxTransferWaitsForTheReply() {
		MaxMoneyTransfer screen = Ui.start(MaxMoneyTransfer.class);
		Ui.type(screen, R.id.edtPassword, "1234");
		Ui.type(screen, R.id.edtPrice, "1000");
		Ui.click(screen, R.id.buttonSend);
		assertEquals(Ui.sent("mxt*" + ACCOUNT + "*1234*1000"), Ui.sms());
		// The progress dialog stays up while the screen waits for the bank.
		assertTrue(screen.progressDialog.isShowing());
		Ui.cover(screen);
		Ui.reply("mxt*0*500,000,000");
		// The mxt reply dismisses the progress dialog.
		assertFalse(screen.progressDialog.isShowing());
	}

	@Test
	public void maxTransferChecksPinAndAmount() {
		MaxMoneyTransfer screen = Ui.start(MaxMoneyTransfer.class);
		// Each row holds a password, an amount and the expected text. These errors arrive as
		// toasts, not as the dialogs other screens use.
		String[][] cases = { { "", "1000", "Please enter your PIN." }, { "123", "1000", "PIN is invalid." },
				{ "1234", "0", "Please enter the amount." } };
		for (String[] c : cases) {
			Ui.type(screen, R.id.edtPassword, c[0]);
			Ui.type(screen, R.id.edtPrice, c[1]);
			Ui.click(screen, R.id.buttonSend);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// Both fields are retyped each round, and none of the three rounds sends.
		assertNull(Ui.sms());
	}

	/**
	 * Fills the installment form in field order with a fixed payment id and returns whatever text
	 * Ui.submit reports.
	 */
	static String installment(Facility_Installment screen, String sheba, String amount, String pin, String token) {
		int[] fields = { R.id.autocompleteitem, R.id.paymentId, R.id.price, R.id.PIN, R.id.tokenEditText };
		return Ui.submit(screen, R.id.button, fields, sheba, "998877", amount, pin, token);
	}

	@Test
	public void installmentPaysWithPinOrToken() {
		Facility_Installment screen = Ui.start(Facility_Installment.class);
		installment(screen, SHEBA, "2500000", "", "123456");
		// The empty PIN stays as an empty field between the amount and the token, which gives the
		// "**".
		assertEquals(Ui.sent("fip*" + ACCOUNT + "*" + SHEBA + "*998877*2500000**123456"), Ui.sms());
	}

	@Test
	public void installmentChecksShebaAmountAndPasswords() {
		Facility_Installment screen = Ui.start(Facility_Installment.class);
		assertEquals("Error: IBAN format is invalid.", installment(screen, "IR170120000000001234567890", "2500000", "1234", ""));
		// An amount of "0" fails on its leading zero.
		assertEquals("Error: Amount cannot start with zero.", installment(screen, SHEBA, "0", "1234", ""));
		assertEquals("Error: Please fill in one of the password fields.", installment(screen, SHEBA, "2500000", "", ""));
		// PIN and token are mutually exclusive; exactly one must be filled.
		assertEquals("Error: Please fill in only one of the password fields.", installment(screen, SHEBA, "2500000", "1234", "123456"));
		assertEquals("Error: Token PIN must be at least 6 digits.", installment(screen, SHEBA, "2500000", "", "12345"));
		assertNull(Ui.sms());
	}

	@Test
	public void installmentInsideBankConfirmsTheBanksDetails() {
		FacilityInstallmentInsideBank screen = Ui.start(FacilityInstallmentInsideBank.class);
		Ui.type(screen, R.id.sheba, "5566 : Car");
		Ui.type(screen, R.id.editPassword, "1234");
		Ui.click(screen, R.id.button);
		assertEquals(Ui.sent("fb1*" + ACCOUNT + "*5566*1234"), Ui.sms());
		// The second field after the status is shown as the current installment, and the last
		// field, REF77, comes back first in fb2.
		Ui.reply("fb1*0*5566*1500000*1402/01/15*12*18000000*REF77");
		Facility_InstallmentInsideBankConfirmation confirm = Ui.next(Facility_InstallmentInsideBankConfirmation.class);
		assertEquals("Current Installment Amount : 1500000 Rials", Ui.text(confirm, R.id.message2));
		Ui.type(confirm, R.id.account_amount, "1500000");
		Ui.type(confirm, R.id.account_password, "1234");
		Ui.click(confirm, R.id.btn_ok);
		// fb2 carries the reference, loan number, typed amount and password, but not the account.
		assertEquals(Ui.sent("fb2*REF77*5566*1500000*1234"), Ui.sms());
	}

	@Test
	public void receiveLoanSendsTheRequest() {
		ReceiveLoan screen = Ui.start(ReceiveLoan.class);
		Ui.type(screen, R.id.sheba, "7788");
		Ui.type(screen, R.id.editPassword, "1234");
		Ui.click(screen, R.id.button);
		assertEquals(Ui.sent("rln*" + ACCOUNT + "*7788*1234"), Ui.sms());
	}

	@Test
	public void formsNeedAnAccountAFieldAndAPassword() {
		ReceiveLoan screen = Ui.start(ReceiveLoan.class);
		Ui.type(screen, R.id.editPassword, "1234");
		Ui.click(screen, R.id.button);
		assertEquals("Error: Please fill in all fields.", Ui.dialog());
		Ui.type(screen, R.id.sheba, "7788");
		// With the loan field filled, a 3-character password is the error shown.
		Ui.type(screen, R.id.editPassword, "123");
		Ui.click(screen, R.id.button);
		assertEquals("Error: Password must be at least 4 characters.", Ui.dialog());
		Ui.store().removeAccount(ACCOUNT);
		Ui.click(Ui.start(ReceiveLoan.class), R.id.button);
		// Without a saved account, a newly started screen refuses the click even with every field
		// empty.
		assertEquals("Error: No account is saved. Add one in Account Management.", Ui.dialog());
		assertNull(Ui.sms());
	}
}
