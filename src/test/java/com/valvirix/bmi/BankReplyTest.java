package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;

import com.com.isc.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankReplyTest {

	@Test
	public void replyIsKeptAndShown() {
		Ui.reply("bal*0*0101234567890*1,250,000");
		assertEquals("bal", AccountStore.getInstance(Ui.app()).getAllHistory().get(0).getType());
		Ui.next(Account_responce_result.class);
		assertEquals("Bank reply: 0101234567890\n1,250,000", Ui.dialog());
	}
}
