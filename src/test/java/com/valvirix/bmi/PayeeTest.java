/*
 * Tests for the five payee list screens, which share one layout. The first add tap reveals a
 * hidden form, and the second saves the typed number and title through BillRepository under the
 * list's BillType. A row's second child deletes the entry from both adapter and repository. The
 * table test checks each list's number rule and the normalised form it stores.
 */
package com.valvirix.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.view.View;
import android.view.ViewGroup;

import com.com.isc.data.BillRepository;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.util.IbanUtil;
import com.com.isc.util.LanguageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PayeeTest {

	@Before
	public void english() {
		LanguageUtil.setLanguage(Ui.app(), 2);
	}

	/** Opens the add form, types the payee and taps add again. */
	static void add(ListActivity screen, String number, String title) {
		Ui.click(screen, R.id.add);
		Ui.type(screen, R.id.payee_number, number);
		Ui.type(screen, R.id.payee_title, title);
		Ui.click(screen, R.id.add);
	}

	static String saved(BillType type) {
		ArrayList<Bill> bills = BillRepository.getBills(Ui.app(), type);
		// Number of the last saved payee of that type, or null when there is none. The table test
		// uses it to see whether a refused entry was stored.
		return bills.isEmpty() ? null : bills.get(bills.size() - 1).getNumber();
	}

	@Test
	public void addListsThePayeeAndItsRowRemovesIt() {
		PayeeAccounts screen = Ui.start(PayeeAccounts.class);
		Ui.click(screen, R.id.add);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearhidden).getVisibility());
		Ui.type(screen, R.id.payee_number, "0101234567890");
		Ui.type(screen, R.id.payee_title, "Rent");
		Ui.click(screen, R.id.add);
		assertEquals(View.GONE, screen.findViewById(R.id.linearhidden).getVisibility());
		// The entry is stored with its title, and the list adapter then holds exactly one row
		// built from it.
		assertEquals("Rent", BillRepository.getBills(screen, BillType.ACCOUNT).get(0).getTitle());
		assertEquals(1, screen.getListAdapter().getCount());
		ViewGroup row = (ViewGroup) screen.getListAdapter().getView(0, null, null);
		row.getChildAt(1).performClick();
		assertEquals(0, screen.getListAdapter().getCount());
		assertTrue(BillRepository.getBills(screen, BillType.ACCOUNT).isEmpty());
	}

	@Test
	public void eachListChecksItsKindOfNumber() {
		// The IBAN is built from a valid account, so only the altered check digits in "IR99" make
		// the rejected case fail.
		String sheba = IbanUtil.fromAccount("0101234567890");
		// Each row holds the screen, its type, a refused number, its error, an accepted number and
		// the form stored. Dashes leave card numbers, a lower-case IBAN is stored without its
		// first two characters, and Persian digits become ASCII. Bill id 9174639504104 is refused
		// while 9174639504124 is accepted.
		Object[][] cases = {
				{ PayeeAccounts.class, BillType.ACCOUNT, "0401234567890", "Account number is invalid.", "0101234567890", "0101234567890" },
				{ PayeeCards.class, BillType.CARD, "603799111234567", "Card number must be 16 digits.", "6037-9911-1234-5678", "6037991112345678" },
				{ PayeeShaba.class, BillType.SHEBA, "IR99" + sheba.substring(4), "IBAN format is invalid.", sheba.toLowerCase(), sheba.substring(2) },
				{ PayeeGhabz.class, BillType.GHABZ, "9174639504104", "Bill ID is invalid.", "9174639504124", "9174639504124" },
				{ PayeeTashilat.class, BillType.TASHILAT, "12a4", "The number is invalid.", "۱۲۳۴", "1234" } };
		for (Object[] c : cases) {
			@SuppressWarnings("unchecked")
			ListActivity screen = Ui.start((Class<ListActivity>) c[0]);
			// After the refusal the form stays open, so only the number is retyped. The save with
			// an empty title shows that no title is required.
			add(screen, (String) c[2], "");
			assertEquals("Error: " + c[3], Ui.dialog());
			assertEquals(null, saved((BillType) c[1]));
			Ui.type(screen, R.id.payee_number, (String) c[4]);
			Ui.click(screen, R.id.add);
			assertEquals(c[5], saved((BillType) c[1]));
		}
	}
}
