/*
 * Robolectric tests for the money-request screens and the second card-to-card step. request()
 * fills the request screen, qr() renders the request as a QR code and reads it back with ZXing,
 * and check() turns validateInput's result into text. The Beam test checks the NFC error dialogs,
 * then the NDEF record pushed by the Beam screen; step2() starts CardtoCardTransferStep2 with
 * fixed extras for the card tests.
 */
package com.valvirix.view;

import static com.valvirix.bmi.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.ImageView;

import com.com.isc.util.LanguageUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvirix.bmi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class RequestMoneyTest {

	@Before
	public void english() {
		// Runs before each test; the asserts compare against English dialog texts.
		LanguageUtil.setLanguage(app(), 2);
	}

	/** The request screen with its type set and the given number, amount and payment id typed. */
	static QRCodeRequestMoneyTransferActivity request(int type, String number, String amount, String id) {
		QRCodeRequestMoneyTransferActivity s = start(QRCodeRequestMoneyTransferActivity.class);
		// The first idle lets the screen settle; the second lets the spinner's new selection take
		// effect before the fields are typed.
		idle();
		s.inputTypeSpinner.setSelection(type);
		idle();
		type(s, R.id.qrInput, number);
		type(s, R.id.qrAmountInput, amount);
		// Request type 2 uses its own payment-id field; the other types share one.
		type(s, type == 2 ? R.id.identityPaymentForRequestMoneySheba : R.id.identityPaymentForRequestMoney, id);
		return s;
	}

	/** Shows the request as a QR code and reads the code back. */
	static String qr(QRCodeRequestMoneyTransferActivity s) throws Exception {
		click(s, R.id.sendViaQRCode);
		// Sending opens RequestMoneyViaQRCode; its image's pixels are fed to the QR reader, so the
		// test checks the code as a scanner would.
		Bitmap b = ((BitmapDrawable) ((ImageView) next(RequestMoneyViaQRCode.class).findViewById(R.id.qrCode)).getDrawable()).getBitmap();
		int w = b.getWidth(), h = b.getHeight();
		int[] px = new int[w * h];
		b.getPixels(px, 0, w, 0, 0, w, h);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
	}

	/** validateInput's result, or the dialog it showed. */
	static String check(QRCodeRequestMoneyTransferActivity s) {
		// On failure the dialog's "Error: " prefix is stripped, leaving the message alone.
		return s.validateInput() ? "valid" : dialog().replace("Error: ", "");
	}

	@Test
	public void qrCodeCarriesTheRequest() throws Exception {
		// Type 1 yields "C*card*amount*id*", ending with an empty mobile field.
		assertEquals("C*6037991234567890*1250000*42*", qr(request(1, "6037991234567890", "1250000", "42")));
		QRCodeRequestMoneyTransferActivity sheba = request(2, "IR820540102680020817909002", "700", "77");
		click(sheba, R.id.checkBox1);
		type(sheba, R.id.mobileNoInput, "09121234567");
		// The typed "IR" prefix is dropped, and the ticked checkbox adds the mobile as the last
		// field.
		assertEquals("S*820540102680020817909002*700*77*09121234567", qr(sheba));
		store().addAccount("0101234567890", "salary");
		// With type 0 and no number typed, the request carries the account just saved,
		// 0101234567890.
		assertEquals("A*0101234567890*5000*9*", qr(request(0, "", "5000", "9")));
	}

	@Test
	public void validateInputChecksNumberAndAmount() {
		QRCodeRequestMoneyTransferActivity s = request(1, "", "100", "");
		// An empty number fails even with an amount typed.
		assertEquals("Please fill in all fields.", check(s));
		type(s, R.id.qrInput, "603799123456789");
		assertEquals("Card number must be 16 digits.", check(s));
		s.inputTypeSpinner.setSelection(2);
		type(s, R.id.qrInput, "82054010268002081790900");
		assertEquals("IBAN must be 24 digits.", check(s));
		// Changing only the last digit, 2 to 3, makes the 24-digit IBAN fail the format check.
		type(s, R.id.qrInput, "820540102680020817909003");
		assertEquals("IBAN format is invalid.", check(s));
		type(s, R.id.qrInput, "820540102680020817909002");
		type(s, R.id.qrAmountInput, "0500");
		assertEquals("Amount cannot start with zero.", check(s));
		type(s, R.id.qrAmountInput, "");
		// An empty amount passes, as does the empty payment id.
		assertEquals("valid", check(s));
	}

	@Test
	public void validateInputChecksTheTickedMobile() {
		QRCodeRequestMoneyTransferActivity s = request(1, "6037991234567890", "100", "");
		click(s, R.id.checkBox1);
		assertEquals("Please fill in all fields.", check(s));
		for (String wrong : new String[] {"0912123456", "08121234567", "09521234567"}) {
			type(s, R.id.mobileNoInput, wrong);
			// Each wrong number is 10 digits, starts with 08, or starts with 095; the number is
			// passed as the assert message to show which failed.
			assertEquals(wrong, "Mobile number format is incorrect.", check(s));
		}
		type(s, R.id.mobileNoInput, "09351234567");
		assertEquals("valid", check(s));
	}

	@Test
	public void beamPushesTheRequest() {
		ShadowNfcAdapter.setNfcHardwareExists(false);
		click(request(1, "6037991234567890", "100", ""), R.id.sendViaNFC);
		// Without NFC hardware sending shows one error; with hardware and the NFC feature it shows
		// the Beam error instead.
		assertEquals("Error: NFC is not available on this device.", dialog());
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		click(request(1, "6037991234567890", "100", ""), R.id.sendViaNFC);
		assertEquals("Error: Please turn on Android Beam in Settings.", dialog());

		Intent intent = new Intent(app(), RequestMoneyViaAndroidBeam.class).putExtra("type", "C")
				.putExtra("number", "6037991234567890").putExtra("amount", "100").putExtra("identityPayment", "")
				.putExtra("mobileNo", "");
		start(intent, RequestMoneyViaAndroidBeam.class);
		NdefRecord[] records = shadowOf(NfcAdapter.getDefaultAdapter(app())).getNdefPushMessage().getRecords();
		assertEquals("application/vnd.com.valvirix.bmi.request", records[0].toMimeType());
		// The Beam payload uses the same star layout as the QR text, with empty payment id and
		// mobile.
		assertEquals("C*6037991234567890*100**", new String(records[0].getPayload()));
	}

	static CardtoCardTransferStep2 step2(String destCard) {
		Intent intent = new Intent(app(), CardtoCardTransferStep2.class).putExtra("destCardNo", destCard)
				.putExtra("srcTokenNo", "T1").putExtra("amount", "50000").putExtra("destMobileNo", "09121234567")
				.putExtra("identityPayment", "99").putExtra("message", "Send 50,000 to Ali?");
		return start(intent, CardtoCardTransferStep2.class);
	}

	@Test
	public void step2ChecksAndSendsOtherBankCard() {
		// A card of another bank needs pin2, CVV2 and expiry date.
		CardtoCardTransferStep2 s = step2("6219861234567890");
		// Each row is pin2, CVV2, year, month and the expected error; each row fixes the previous
		// row's fault, so the checks run in that order.
		String[][] steps = {{"1234", "123", "05", "7", "Please enter your second PIN (at least 5 digits)."},
				{"12345", "12", "05", "7", "CVV2 must be 3 or 4 digits."},
				{"12345", "123", "5", "7", "Year is invalid."},
				{"12345", "123", "05", "13", "Month is invalid."}};
		for (String[] step : steps) {
			type(s, R.id.pin2, step[0]);
			type(s, R.id.cvv2, step[1]);
			type(s, R.id.edtDate1, step[2]);
			type(s, R.id.edtDate2, step[3]);
			click(s, R.id.buttonSend);
			assertEquals("Error: " + step[4], dialog());
		}
		type(s, R.id.edtDate2, "7");
		click(s, R.id.buttonSend);
		// Year "05" and month "7" become "0507", the month padded to two digits.
		assertEquals(sent("cc2*T1*6219861234567890*50000*12345*123*0507*09121234567*99*"), sms());
		assertTrue(s.isFinishing());
	}

	@Test
	public void step2ForOwnBankCardAsksOnlyPin2() {
		CardtoCardTransferStep2 s = step2("6037991234567890");
		assertEquals("Send 50,000 to Ali?", text(s, R.id.message));
		type(s, R.id.pin2, "12345");
		click(s, R.id.buttonSend);
		// For a card of this bank, CVV2 and date are sent as empty fields.
		assertEquals(sent("cc2*T1*6037991234567890*50000*12345***09121234567*99*"), sms());
	}

	@Test
	public void screenShowingTheRequestHasNoHelp() {
		// The screen that shows the request hides its help icon.
		assertEquals(View.GONE, start(new Intent(app(), RequestMoneyViaQRCode.class), RequestMoneyViaQRCode.class)
				.findViewById(R.id.help_icon).getVisibility());
	}
}
