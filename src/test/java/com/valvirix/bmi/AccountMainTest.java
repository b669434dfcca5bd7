/*
 * Robolectric tests of the account management screen and the screens its menu opens. They cover
 * adding and removing saved accounts, plus the recover-password, transfer, IBAN and
 * change-password forms. Each form test first feeds invalid input, checks the error text and that
 * no SMS went out. It then submits valid input and compares the outgoing SMS with the expected
 * request, whose fields are joined by '*'. The Ui helpers drive the views and read the stored
 * accounts and the last SMS.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.com.isc.util.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountMainTest {

	@Before
	public void english() {
		// The app language is set before every test, since several assertions compare whole
		// message texts.
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	@Test
	public void panelAddsValidAccountsAndRowsRemoveThem() {
		Account_Main screen = Ui.start(Account_Main.class);
		View panel = screen.findViewById(R.id.linearhidden);
		Ui.click(screen, R.id.viewkhare);
		assertEquals(View.VISIBLE, panel.getVisibility());
		int[] fields = { R.id.editText1, R.id.editText2 };
		// Each row pairs with the message at the same position in the rejects call: both empty, a
		// 12-digit account, a 3-character password, and a 13-digit number that is still refused as
		// invalid.
		String[][] bad = { { "", "" }, { "010123456789", "1234" }, { "0101234567890", "123" }, { "0401234567890", "1234" } };
		Ui.rejects(screen, R.id.addAccount, fields, bad, R.string.fill_all_fields, R.string.account_number_must_be_13_chars,
				R.string.passlenghtfa, R.string.invalidAccountNumber);
		// None of the rejected inputs may reach the store.
		assertEquals(0, Ui.store().getAccounts().size());
		Ui.submit(screen, R.id.addAccount, fields, "0101234567890", "1234");
		assertEquals("0101234567890", Ui.store().getAccounts().get(0).getAccountNumber());
		// A successful add hides the entry panel again.
		assertEquals(View.GONE, panel.getVisibility());
		ListView list = screen.findViewById(R.id.accountList);
		// getView with a null convertView builds the first row as the list would, so its remove
		// button can be clicked directly.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("0101234567890", ((TextView) row.findViewById(R.id.accountNumber)).getText().toString());
		row.findViewById(R.id.remove).performClick();
		assertEquals(0, Ui.store().getAccounts().size());
		// Removal must update both the store and the list's adapter.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		Account_Main screen = Ui.start(Account_Main.class);
		String[] items = { "Recover Password", "Transfer Accounts", "Calculate IBAN", "Update Account", "Change Account Password" };
		Class<?>[] screens = { Recover_Password_Activity.class, TransferAccount.class, CalculateSheba.class,
				UpdateServicesInformation.class, Change_Password.class };
		// Menu titles and target screens pair by index; the started screen is compared by simple
		// class name.
		for (int i = 0; i < items.length; i++) {
			Ui.menu(screen, items[i]);
			assertEquals(screens[i].getSimpleName(), Ui.nextScreen());
		}
	}

	@Test
	public void recoverPasswordChecksCardAndPinThenAsksTheBank() {
		Recover_Password_Activity screen = Ui.start(Recover_Password_Activity.class);
		int[] fields = { R.id.editTextCardNumber, R.id.secondpass };
		// The card is checked before the PIN: first a 15-digit number, then 16 digits the screen
		// says belong to another bank, then a valid card with a 4-digit PIN.
		assertEquals("Error: Card number must be 16 digits.", Ui.submit(screen, R.id.button, fields, "603799123456789", "12345"));
		assertEquals("Error: This card does not belong to this bank.", Ui.submit(screen, R.id.button, fields, "6104331234567890", "12345"));
		assertEquals("Error: Please enter your second PIN (at least 5 digits).", Ui.submit(screen, R.id.button, fields, "6037991234567890", "1234"));
		// None of the three refused tries may send an SMS.
		assertNull(Ui.sms());
		Ui.submit(screen, R.id.button, fields, "6037991234567890", "12345");
		// The request is the code rpw, then the card and PIN.
		assertEquals(Ui.sent("rpw*6037991234567890*12345"), Ui.sms());
	}

	@Test
	public void transferAccountChecksThenAsksTheBank() {
		TransferAccount screen = Ui.start(TransferAccount.class);
		int[] fields = { R.id.spinnerAcountList, R.id.editTextPassword };
		assertEquals("Error: Account number is invalid.", Ui.submit(screen, R.id.btnSend, fields, "0501234567890", "1234"));
		assertNull(Ui.sms());
		Ui.submit(screen, R.id.btnSend, fields, "0201234567890", "1234");
		assertEquals(Ui.sent("tas*0201234567890*1234"), Ui.sms());
	}

	@Test
	public void shebaOfAnAccount() {
		CalculateSheba screen = Ui.start(CalculateSheba.class);
		int[] fields = { R.id.Account };
		// A 12-digit account is refused before any IBAN is shown.
		assertEquals("Error: Account number must be 13 digits.", Ui.submit(screen, R.id.OKBtn, fields, "010123456789"));
		Ui.submit(screen, R.id.OKBtn, fields, "0101234567890");
		// The expected IBAN ends with the 13-digit account number that was typed.
		assertEquals("IR110170000000101234567890", Ui.text(screen, R.id.shebaTextView));
	}

	@Test
	public void changePasswordOfAChosenAccount() {
		int[] fields = { R.id.editText1, R.id.editText2, R.id.editText3 };
		Change_Password screen = Ui.start(Change_Password.class);
		// With no account stored, the form refuses even valid passwords with the choose-one-option
		// error.
		assertEquals("Error: Please choose one option.", Ui.submit(screen, R.id.button, fields, "1234", "5678", "5678"));
		Ui.store().addAccount("0101234567890", "0101234567890");
		// A new screen is started after the account is added, because the one already open was
		// started with none.
		screen = Ui.start(Change_Password.class);
		assertEquals("Error: Password must be at least 4 characters.", Ui.submit(screen, R.id.button, fields, "1234", "567", "567"));
		assertEquals("Error: New passwords do not match.", Ui.submit(screen, R.id.button, fields, "1234", "5678", "5679"));
		assertNull(Ui.sms());
		Ui.submit(screen, R.id.button, fields, "1234", "5678", "5678");
		// The request carries the account, then the old password, then the new one.
		assertEquals(Ui.sent("cap*0101234567890*1234*5678"), Ui.sms());
	}
}
