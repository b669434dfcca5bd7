/*
 * Robolectric tests of reaching the balance and cash-flow screens from the home list, and of their
 * request and reply round trip. Each screen sends a '*'-joined request over SMS. The bank reply,
 * fed in through Ui.reply, opens Account_responce_result and is saved to history under its command
 * code. A last test checks the missing-account and missing-password errors.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListAdapter;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.data.CardStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {

	static final String ACCOUNT = "0101234567890";

	@Test
	public void homeRowOpensAccountServicesWhoseRowsOpenBalanceAndCashFlow() {
		// The home list is built from these defaults; its row 0 leads to the account services
		// menu.
		CardStore.createDefaults(Ui.app());
		Ui.row(new MainListAdapter(Ui.start(Activity.class)), 0);
		ListAdapter menu = Ui.list(Ui.next(Account_Service_Main.class));
		// Both menu rows are clicked on the same adapter, and each must open its own screen.
		Ui.row(menu, 0);
		Ui.next(Account_Balance.class);
		Ui.row(menu, 1);
		Ui.next(Account_Cash_Flow.class);
	}

	@Test
	public void balanceRequestAndItsReply() {
		Ui.store().addAccount("0109876543210", "savings");
		Ui.store().addAccount(ACCOUNT, "salary");
		Account_Balance screen = Ui.start(Account_Balance.class);
		// Selecting the second account shows the request takes the spinner's choice, not the first
		// saved account.
		screen.accountSpinner.setSelection(1);
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.click(screen, R.id.btnSend);
		assertEquals(Ui.sent("bal*" + ACCOUNT + "*1234"), Ui.sms());
		Ui.reply("bal*0*" + ACCOUNT + "*1,250,000");
		Ui.next(Account_responce_result.class);
		// The dialog shows the reply's fields after the status: the account, then the balance on a
		// new line.
		assertEquals(Ui.app().getString(R.string.bank_reply) + ": " + ACCOUNT + "\n1,250,000", Ui.dialog());
		// Each reply is stored once, under its command code.
		assertEquals(1, Ui.store().getHistoryByType("bal").size());
	}

	@Test
	public void cashFlowRequestAndItsReply() {
		Ui.store().addAccount(ACCOUNT, "salary");
		Account_Cash_Flow screen = Ui.start(Account_Cash_Flow.class);
		Ui.type(screen, R.id.editText_Password, "1234");
		Ui.click(screen, R.id.buttonSend);
		assertEquals(Ui.sent("trn*" + ACCOUNT + "*1234"), Ui.sms());
		// A cash-flow reply holds several '*'-separated entries, and it is still saved as one
		// history item.
		Ui.reply("trn*0*1402/09/01 -500,000*1402/09/03 +2,000,000");
		Ui.next(Account_responce_result.class);
		assertEquals(1, Ui.store().getHistoryByType("trn").size());
	}

	@Test
	public void requestNeedsAnAccountAndAPassword() {
		Account_Balance screen = Ui.start(Account_Balance.class);
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.click(screen, R.id.btnSend);
		assertEquals(Ui.error(screen, R.string.no_account_saved), Ui.dialog());
		Ui.store().addAccount(ACCOUNT, "salary");
		Account_Cash_Flow cashFlow = Ui.start(Account_Cash_Flow.class);
		Ui.click(cashFlow, R.id.buttonSend);
		// With an account saved, the empty password is what the cash-flow screen reports.
		assertEquals(Ui.error(screen, R.string.insertpassfa), Ui.dialog());
		assertNull(Ui.sms());
	}
}
