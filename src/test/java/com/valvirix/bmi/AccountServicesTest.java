package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.data.CardStore;
import com.com.isc.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {

	static final String ACCOUNT = "0101234567890";

	static AccountStore store() {
		return AccountStore.getInstance(Ui.app());
	}

	static void openRow(ListView list, int row) {
		list.getAdapter().getView(row, null, list).performClick();
	}

	@Test
	public void homeRowOpensAccountServicesWhoseRowsOpenBalanceAndCashFlow() {
		CardStore.createDefaults(Ui.app());
		Activity home = Ui.start(Activity.class);
		ListView homeList = new ListView(home);
		homeList.setAdapter(new MainListAdapter(home));
		openRow(homeList, 0);
		ListView menu = Ui.next(Account_Service_Main.class).findViewById(R.id.list);
		openRow(menu, 0);
		Ui.next(Account_Balance.class);
		openRow(menu, 1);
		Ui.next(Account_Cash_Flow.class);
	}

	@Test
	public void balanceRequestAndItsReply() {
		store().addAccount("0109876543210", "savings");
		store().addAccount(ACCOUNT, "salary");
		Account_Balance screen = Ui.start(Account_Balance.class);
		screen.accountSpinner.setSelection(1);
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.click(screen, R.id.btnSend);
		assertEquals("30001717: bal*" + ACCOUNT + "*1234", Ui.sms());
		Ui.reply("bal*0*" + ACCOUNT + "*1,250,000");
		Ui.next(Account_responce_result.class);
		assertEquals(Ui.app().getString(R.string.bank_reply) + ": " + ACCOUNT + "\n1,250,000", Ui.dialog());
		assertEquals(1, store().getHistoryByType("bal").size());
	}

	@Test
	public void cashFlowRequestAndItsReply() {
		store().addAccount(ACCOUNT, "salary");
		Account_Cash_Flow screen = Ui.start(Account_Cash_Flow.class);
		Ui.type(screen, R.id.editText_Password, "1234");
		Ui.click(screen, R.id.buttonSend);
		assertEquals("30001717: trn*" + ACCOUNT + "*1234", Ui.sms());
		Ui.reply("trn*0*1402/09/01 -500,000*1402/09/03 +2,000,000");
		Ui.next(Account_responce_result.class);
		assertEquals(1, store().getHistoryByType("trn").size());
	}

	@Test
	public void requestNeedsAnAccountAndAPassword() {
		Account_Balance screen = Ui.start(Account_Balance.class);
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.click(screen, R.id.btnSend);
		assertEquals(screen.getString(R.string.error) + ": " + screen.getString(R.string.no_account_saved), Ui.dialog());
		store().addAccount(ACCOUNT, "salary");
		Account_Cash_Flow cashFlow = Ui.start(Account_Cash_Flow.class);
		Ui.click(cashFlow, R.id.buttonSend);
		assertEquals(screen.getString(R.string.error) + ": " + screen.getString(R.string.insertpassfa), Ui.dialog());
		assertNull(Ui.sms());
	}

	@Test
	public void helpOverlaysShowTheirTextAndBackRemovesThem() {
		Account_Service_Main menu = Ui.start(Account_Service_Main.class);
		Ui.click(menu, R.id.help_icon);
		assertEquals(menu.getString(R.string.help_account_services), helpText(menu.rootFrame));
		menu.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertFalse(menu.popupShowing);
		assertEquals(1, menu.rootFrame.getChildCount());
		Account_Balance balance = Ui.start(Account_Balance.class);
		Ui.click(balance, R.id.help_icon);
		assertEquals(balance.getString(R.string.help_account_balance), helpText(balance.rootLayout));
		balance.onBackPressed();
		assertEquals(1, balance.rootLayout.getChildCount());
		assertFalse(balance.isFinishing());
		Account_Cash_Flow cashFlow = Ui.start(Account_Cash_Flow.class);
		Ui.click(cashFlow, R.id.help_icon);
		assertEquals(cashFlow.getString(R.string.help_account_cash_flow), helpText(cashFlow.rootLayout));
		assertTrue(cashFlow.helpShown);
	}

	static String helpText(FrameLayout root) {
		return ((TextView) root.getChildAt(1).findViewById(android.R.id.text1)).getText().toString();
	}
}
