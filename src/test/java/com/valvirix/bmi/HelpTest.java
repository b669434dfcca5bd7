package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.com.isc.app.AppInfo;
import com.valvirix.view.CardtoCardTransferStep2;
import com.valvirix.view.QRCodeRequestMoneyTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	static final Class<?>[] SCREENS = { AppCreatePassword.class, LoginActivity.class, App_Block_Activity.class,
			Main_Activity.class, AboutActivity.class, Inbox_Activity.class, Account_Main.class, Recover_Password_Activity.class,
			TransferAccount.class, CalculateSheba.class, Change_Password.class, UpdateServicesInformation.class,
			Account_Service_Main.class, Account_Balance.class, Account_Cash_Flow.class, BlockCardByAccount.class,
			Card_Services.class, Card_Balance.class, Card_Cash_Flow.class, Card_Bill_Payment.class, CardSimCredit.class,
			TopUpChargeActivity.class, BuyCreditsByDate.class, CardRelativeAccount.class, Cheque_Service_Main.class,
			Cheque_Inquiry.class, Cheque_Registration.class, ChequeDate.class, ChequeTransferToCurrentSim.class,
			OtherServiceMain.class, CurrencyPrice.class, SetAlarm.class, Notification_Main.class, AddOneWayService.class,
			Notification_Move_to_Sim.class, Setting_Main.class, SettingActivity.class, ThemeChanger.class,
			PayeeAccounts.class, PayeeCards.class, PayeeShaba.class, PayeeGhabz.class, PayeeTashilat.class,
			CardtoCardTransferStep2.class, QRCodeRequestMoneyTransferActivity.class, Card_Missing_Report.class,
			AppChangePassword.class };

	/**
	 * Each screen's help icon shows the screen's own help over it; back removes it (a tap on the
	 * request screen, which closes it so) and the screen stays open until the next back.
	 */
	@Test
	public void eachScreenShowsItsHelpUntilBack() {
		HashSet<String> texts = new HashSet<String>();
		for (Class<?> c : SCREENS) {
			Intent intent = new Intent(Ui.app(), c);
			if (c == ThemeChanger.class) {
				intent.putExtra("old_theme", AppInfo.getDefaultTheme());
			} else if (c == CardtoCardTransferStep2.class) {
				intent.putExtra("destCardNo", "6037991234567890");
			}
			Activity screen = Ui.start(intent, c.asSubclass(Activity.class));
			String name = c.getSimpleName();
			ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			Ui.click(screen, R.id.help_icon);
			assertEquals(name, 2, root.getChildCount());
			String help = ((TextView) root.getChildAt(1).findViewById(android.R.id.text1)).getText().toString();
			texts.add(help);
			if (c == Card_Balance.class) {
				assertEquals(screen.getString(R.string.help_card_balance), help);
			}
			if (c == Card_Missing_Report.class || c == AppChangePassword.class) {
				continue; // no back handling of their own: back leaves them, help and all
			}
			if (c == QRCodeRequestMoneyTransferActivity.class) {
				root.getChildAt(1).performClick();
			} else {
				Ui.back(screen);
			}
			assertEquals(name, 1, root.getChildCount());
			assertFalse(name, screen.isFinishing());
			Ui.back(screen); // the next back leaves the screen (home asks first; login sends the app back)
			assertTrue(name, screen.isFinishing() || c == Main_Activity.class || c == LoginActivity.class);
		}
		// the one BaseActivity.showHelp shows each screen's own text
		assertEquals(SCREENS.length, texts.size());
	}
}
