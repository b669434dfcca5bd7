/*
 * Tests for the other-services menu and its screens: currency price requests, the SMS alarm that
 * posts a notification when a reply arrives, the notification account list, the one-way service
 * form and moving notifications to the SIM. Bank replies are fed in with Ui.reply, and
 * notifications are read from Robolectric's shadow of the system NotificationManager. Errors are
 * compared as the "Error: message" text of the latest dialog, in the English strings selected by
 * language 2.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.com.isc.adapter.MainListAdapter;
import com.com.isc.data.CardStore;
import com.com.isc.util.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherServicesTest {

	static final String ACCOUNT = "0101234567890";

	/**
	 * Every notification posted so far in the test, in posting order; the alarm test reads the
	 * first one.
	 */
	static List<Notification> notifications() {
		return shadowOf(Ui.app().getSystemService(NotificationManager.class)).getAllNotifications();
	}

	@Before
	public void englishAndNoSms() {
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	@Test
	public void homeRowAndMenuOpenTheServices() {
		CardStore.createDefaults(Ui.app());
		OtherServiceMain menu = Ui.start(OtherServiceMain.class);
		// The home row opens OtherServiceMain. Its currency price, SMS alarm and notifications
		// rows each start the matching screen.
		Ui.tap(new MainListAdapter(menu), R.string.otherServices);
		assertEquals("OtherServiceMain", Ui.nextScreen());
		Ui.tap(Ui.list(menu), R.string.currencyPrice);
		assertEquals("CurrencyPrice", Ui.nextScreen());
		Ui.tap(Ui.list(menu), R.string.SMS_Alarm);
		assertEquals("SetAlarm", Ui.nextScreen());
		Ui.tap(Ui.list(menu), R.string.notifications);
		assertEquals("Notification_Main", Ui.nextScreen());
	}

	@Test
	public void currencyPresetIsSent() {
		CurrencyPrice screen = Ui.start(CurrencyPrice.class);
		// The USD preset fills the name view with "US Dollar", and sending then produces cur*USD.
		Ui.click(screen, R.id.btnUsd);
		assertEquals("US Dollar", screen.currencyNameView.getText().toString());
		Ui.click(screen, R.id.buttonSend);
		assertEquals(Ui.sent("cur*USD"), Ui.sms());
	}

	@Test
	public void currencyCodeIsCheckedAfterItsFilter() {
		CurrencyPrice screen = Ui.start(CurrencyPrice.class);
		// With no code entered, send shows the enter-code error. After the EUR preset, typing
		// "u1s" leaves "US": the digit is dropped, the letters are upper-cased and the name view
		// is emptied. That two-letter code is then refused as invalid, and no SMS is sent.
		Ui.click(screen, R.id.buttonSend);
		assertEquals("Error: Please enter the currency code.", Ui.dialog());
		Ui.click(screen, R.id.btnEur);
		Ui.type(screen, R.id.edtCurrencyCode, "u1s");
		assertEquals("US", screen.currencyCodeInput.getText().toString());
		assertEquals("", screen.currencyNameView.getText().toString());
		Ui.click(screen, R.id.buttonSend);
		assertEquals("Error: Currency code is invalid.", Ui.dialog());
		assertNull(Ui.sms());
	}

	@Test
	public void alarmNotifiesArrivingRepliesOnlyWhenOn() {
		// Before the alarm box is clicked, a balance reply posts nothing. Afterwards the same
		// reply posts a notification whose text is the account and the balance on two lines.
		Ui.reply("bal*0*" + ACCOUNT + "*1,250,000");
		assertTrue(notifications().isEmpty());
		Ui.click(Ui.start(SetAlarm.class), R.id.checkBoxAlarm);
		Ui.reply("bal*0*" + ACCOUNT + "*1,250,000");
		assertEquals(ACCOUNT + "\n1,250,000", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// A newly started SetAlarm shows the box checked, so the choice outlives the screen that
		// set it. cancelAll removes the earlier notification, so the final check sees only what
		// the later reply posts.
		CheckBox box = Ui.start(SetAlarm.class).findViewById(R.id.checkBoxAlarm);
		assertTrue(box.isChecked());
		box.performClick();
		Ui.app().getSystemService(NotificationManager.class).cancelAll();
		Ui.reply("bal*1*" + ACCOUNT);
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void notificationListRemovesAndAdds() {
		Ui.store().addNotificationAccount(ACCOUNT);
		Ui.store().addNotificationAccount("0109876543210");
		Notification_Main screen = Ui.start(Notification_Main.class);
		ViewGroup row = (ViewGroup) Ui.list(screen).getView(0, null, null);
		assertEquals(ACCOUNT, ((TextView) row.findViewById(R.id.accountNumber)).getText().toString());
		// The second child of a row removes that account from both the store and the list, leaving
		// only the other account. The add button then opens AddOneWayService.
		row.getChildAt(1).performClick();
		assertEquals(Arrays.asList("0109876543210"), Ui.store().getNotificationAccounts());
		assertEquals(1, Ui.list(screen).getCount());
		Ui.click(screen, R.id.addBtn);
		assertEquals("AddOneWayService", Ui.nextScreen());
	}

	@Test
	public void oneWayServiceIsRequestedAndListed() {
		AddOneWayService screen = Ui.start(AddOneWayService.class);
		// Option 2 is sent as its number, followed by the amount. The request also adds the
		// account to the stored notification accounts.
		Ui.click(screen, R.id.option2);
		Ui.type(screen, R.id.accountNumber, ACCOUNT);
		Ui.type(screen, R.id.password, "1234");
		Ui.type(screen, R.id.price, "500000");
		Ui.click(screen, R.id.btnSend);
		assertEquals(Ui.sent("ows*" + ACCOUNT + "*1234*2*500000"), Ui.sms());
		assertEquals(Arrays.asList(ACCOUNT), Ui.store().getNotificationAccounts());
	}

	/** validateInput with the option tapped (0: none), the fields, and the error it shows (null: valid). */
	static void check(int option, String account, String password, String price, String error) {
		AddOneWayService screen = Ui.start(AddOneWayService.class);
		if (option != 0) {
			Ui.click(screen, option);
		}
		Ui.type(screen, R.id.accountNumber, account);
		Ui.type(screen, R.id.password, password);
		Ui.type(screen, R.id.price, price);
		// validateInput returns true only when no error is expected, and each refusal must leave
		// its message in a dialog.
		assertEquals(error == null, screen.validateInput());
		if (error != null) {
			assertEquals("Error: " + error, Ui.dialog());
		}
	}

	@Test
	public void oneWayServiceValidation() {
		// The cases fix the check order. No option is reported first, then all fields empty, then
		// the account length (an empty or 14-digit account gets the 13-digit message), then a
		// three-digit password. With option 3 an empty amount or "0" asks for the amount, while
		// option 1 passes with no amount.
		check(0, ACCOUNT, "1234", "", "Please choose one option.");
		check(R.id.option1, "", "", "", "Please fill in all fields.");
		check(R.id.option1, "", "1234", "", "Account number must be 13 digits.");
		check(R.id.option1, "01012345678901", "1234", "", "Account number must be 13 digits.");
		check(R.id.option1, ACCOUNT, "123", "", "Password must be at least 4 characters.");
		check(R.id.option3, ACCOUNT, "1234", "", "Please enter the amount.");
		check(R.id.option3, ACCOUNT, "1234", "0", "Please enter the amount.");
		check(R.id.option1, ACCOUNT, "1234", "", null);
	}

	@Test
	public void optionsShowTheAmountOnlyWhenNeeded() {
		AddOneWayService screen = Ui.start(AddOneWayService.class);
		// The amount row shows for option 3 and hides again for option 1.
		Ui.click(screen, R.id.option3);
		assertTrue(screen.findViewById(R.id.priceLayout).isShown());
		Ui.click(screen, R.id.option1);
		assertFalse(screen.findViewById(R.id.priceLayout).isShown());
	}

	@Test
	public void moveToSimChecksAccountAndPassword() {
		Notification_Move_to_Sim screen = Ui.start(Notification_Move_to_Sim.class);
		// The account is typed into spinnerAcountList like a text field. With account "12" and
		// password "1" both wrong, the account error is shown, so the account length is checked
		// before the password length. No SMS goes out until both pass.
		Ui.type(screen, R.id.spinnerAcountList, ACCOUNT);
		Ui.click(screen, R.id.btnSend);
		assertEquals("Error: Please fill in all fields.", Ui.dialog());
		Ui.type(screen, R.id.editTextPassword, "1");
		Ui.click(screen, R.id.btnSend);
		assertEquals("Error: Password must be at least 4 characters.", Ui.dialog());
		Ui.type(screen, R.id.spinnerAcountList, "12");
		Ui.click(screen, R.id.btnSend);
		assertEquals(Ui.error(screen, R.string.account_number_must_be_13_chars), Ui.dialog());
		assertNull(Ui.sms());
		Ui.type(screen, R.id.spinnerAcountList, ACCOUNT);
		Ui.type(screen, R.id.editTextPassword, "1234");
		Ui.click(screen, R.id.btnSend);
		assertEquals(Ui.sent("nms*" + ACCOUNT + "*1234"), Ui.sms());
	}
}
