package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.app.AppInfo;
import com.com.isc.data.CardStore;
import com.com.isc.util.AccountStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChequeTest {

	static final String ACCOUNT = "0101234567890";

	@Before
	public void storeAccount() {
		AccountStore.getInstance(Ui.app()).addAccount(ACCOUNT, "jari");
	}

	/** Types text[i] into ids[i], sends, and returns the SMS sent, or the dialog when none was. */
	static String send(Activity screen, int[] ids, String... text) {
		for (int i = 0; i < ids.length; i++) {
			Ui.type(screen, ids[i], text[i]);
		}
		Ui.click(screen, R.id.buttonSend);
		return Ui.sms() != null ? Ui.sms() : Ui.dialog();
	}

	/** Each case is the fields' texts, then the message its check shows; nothing may be sent. */
	static void rejects(Class<? extends Activity> screen, int[] ids, Object[][] cases) {
		Activity a = Ui.start(screen);
		for (Object[] c : cases) {
			String shown = send(a, ids, (String[]) c[0]);
			assertEquals(a.getString(R.string.error) + ": " + a.getString((Integer) c[1]), shown);
		}
	}

	static final int[] INQUIRY = { R.id.edtChequeNumber, R.id.edtPassword };
	static final int[] REGISTRATION = { R.id.edtChequeNumber, R.id.edtPassword, R.id.edtPrice };
	static final int[] DATE = { R.id.edtChequeNumber, R.id.edtPrice, R.id.edtDate1, R.id.edtDate2, R.id.edtDate3 };
	static final int[] TRANSFER = { R.id.edtAccountNumber, R.id.edtPassword };

	@Test
	public void homeAndServiceMenusOpenTheChequeScreens() {
		CardStore.createDefaults(Ui.app());
		Activity cheque = Ui.start(Cheque_Service_Main.class);
		MainListAdapter home = new MainListAdapter(cheque);
		for (int i = 0; i < home.getCount(); i++) {
			if (home.getItem(i).equals(cheque.getString(R.string.chequeServices))) {
				home.getView(i, null, null).performClick();
			}
		}
		assertEquals("Cheque_Service_Main", Ui.nextScreen());
		ListView list = cheque.findViewById(R.id.list);
		String[] screens = { "Cheque_Inquiry", "Cheque_Registration", "ChequeDate", "ChequeTransferToCurrentSim" };
		for (int i = 0; i < screens.length; i++) {
			list.getAdapter().getView(i, null, list).performClick();
			assertEquals(screens[i], Ui.nextScreen());
		}
	}

	@Test
	public void inquiry() {
		assertEquals(AppInfo.bankNumber + ": chi*" + ACCOUNT + "*123456*1234",
				send(Ui.start(Cheque_Inquiry.class), INQUIRY, "123456", "1234"));
	}

	@Test
	public void registration() {
		assertEquals(AppInfo.bankNumber + ": chr*" + ACCOUNT + "*123456*5000000*1234",
				send(Ui.start(Cheque_Registration.class), REGISTRATION, "123456", "1234", "5000000"));
	}

	@Test
	public void chequeDateSendsThePaddedDate() {
		assertEquals(AppInfo.bankNumber + ": chd*" + ACCOUNT + "*123456*5000000*1402/07/05",
				send(Ui.start(ChequeDate.class), DATE, "123456", "5000000", "1402", "7", "5"));
	}

	@Test
	public void transferToCurrentSim() {
		assertEquals(AppInfo.bankNumber + ": chs*" + ACCOUNT + "*1234",
				send(Ui.start(ChequeTransferToCurrentSim.class), TRANSFER, ACCOUNT, "1234"));
	}

	@Test
	public void inquiryAndRegistrationChecks() {
		rejects(Cheque_Inquiry.class, INQUIRY, new Object[][] {
				{ new String[] { "", "" }, R.string.fill_all_fields },
				{ new String[] { "", "1234" }, R.string.enterChequeNumber },
				{ new String[] { "123456", "" }, R.string.insertpassfa },
				{ new String[] { "123456", "123" }, R.string.passlenghtfa } });
		rejects(Cheque_Registration.class, REGISTRATION, new Object[][] {
				{ new String[] { "", "", "" }, R.string.fill_all_fields },
				{ new String[] { "", "1234", "5" }, R.string.enterChequeNumber },
				{ new String[] { "123456", "", "5" }, R.string.insertpassfa },
				{ new String[] { "123456", "123", "5" }, R.string.passlenghtfa },
				{ new String[] { "123456", "1234", "" }, R.string.enterPrice },
				{ new String[] { "123456", "1234", "0" }, R.string.enteredAmountCantBeZero } });
	}

	@Test
	public void chequeDateChecks() {
		rejects(ChequeDate.class, DATE, new Object[][] {
				{ new String[] { "", "", "1402", "7", "5" }, R.string.fill_all_fields },
				{ new String[] { "", "5", "1402", "7", "5" }, R.string.enterChequeNumber },
				{ new String[] { "123456", "0", "1402", "7", "5" }, R.string.enterPrice },
				{ new String[] { "123456", "5", "", "", "5" }, R.string.enterDate },
				{ new String[] { "123456", "5", "140", "7", "5" }, R.string.invalid_year },
				{ new String[] { "123456", "5", "1349", "7", "5" }, R.string.invalid_year },
				{ new String[] { "123456", "5", "1491", "7", "5" }, R.string.invalid_year },
				{ new String[] { "123456", "5", "1402", "13", "5" }, R.string.invalid_month },
				{ new String[] { "123456", "5", "1402", "", "5" }, R.string.invalid_month },
				{ new String[] { "123456", "5", "1402", "7", "32" }, R.string.invalid_day },
				{ new String[] { "123456", "5", "1402", "7", "0" }, R.string.invalid_day } });
	}

	@Test
	public void transferChecks() {
		rejects(ChequeTransferToCurrentSim.class, TRANSFER, new Object[][] {
				{ new String[] { "", "" }, R.string.fill_all_fields },
				{ new String[] { "", "1234" }, R.string.enterAccountNumberJari },
				{ new String[] { "010123456789", "1234" }, R.string.enterAccountNumberJariCorrectly },
				{ new String[] { "0201234567890", "1234" }, R.string.enteredAccountNumberIsNotJari },
				{ new String[] { "01012345-7890", "1234" }, R.string.invalidAccountNumberJari },
				{ new String[] { ACCOUNT, "" }, R.string.insertpassfa },
				{ new String[] { ACCOUNT, "12" }, R.string.passlenghtfa } });
	}

	@Test
	public void dateFieldsMoveFocus() {
		ChequeDate screen = Ui.start(ChequeDate.class);
		Ui.type(screen, R.id.edtDate1, "1402");
		assertTrue(screen.monthInput.hasFocus());
		Ui.type(screen, R.id.edtDate2, "07");
		assertTrue(screen.dayInput.hasFocus());
		screen.dayInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		assertTrue(screen.monthInput.hasFocus());
	}

	@Test
	public void eachScreenShowsItsHelpUntilBack() {
		Object[][] screens = { { Cheque_Service_Main.class, R.string.help_cheque_service_main },
				{ Cheque_Inquiry.class, R.string.help_cheque_inquiry },
				{ Cheque_Registration.class, R.string.help_cheque_registration },
				{ ChequeDate.class, R.string.help_cheque_date },
				{ ChequeTransferToCurrentSim.class, R.string.help_cheque_transfer_to_current_sim } };
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Activity a = Ui.start((Class<Activity>) s[0]);
			ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
			Ui.click(a, R.id.help_icon);
			TextView help = ((ViewGroup) root.getChildAt(1)).findViewById(android.R.id.text1);
			assertEquals(a.getString((Integer) s[1]), help.getText().toString());
			a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(1, root.getChildCount());
			assertFalse(a.isFinishing());
		}
	}
}
