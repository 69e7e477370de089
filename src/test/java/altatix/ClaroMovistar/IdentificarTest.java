/*
 * Tests the "Identificar compañía" screen. A number typed into editText1 and submitted with
 * button1 opens contactsList. Badly formed input shows a format message and opens nothing. The
 * result row's dialog calls or texts the number, and for an unidentified number it can also lead
 * to registering its prefix under a company. dialer and type are reused by PrefijosTest to reach
 * the same result screen.
 */
package altatix.ClaroMovistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IdentificarTest {

	@Before
	public void setUp() {
		Screens.deviceContacts();
	}

	static identificarCompanya dialer() {
		return Screens.next(Screens.choose("Identificar compañía"), identificarCompanya.class);
	}

	static void type(identificarCompanya dialer, String number) {
		((EditText) dialer.findViewById(R.id.editText1)).setText(number);
		dialer.findViewById(R.id.button1).performClick();
	}

	@Test
	public void typedNumberOpensItsResultRow() {
		identificarCompanya dialer = dialer();
		// +505 is dropped, so the row shows 23112345, and it names places rather than a company.
		type(dialer, "+50523112345");

		contactsList result = Screens.next(dialer, contactsList.class);
		assertEquals(Arrays.asList("23112345\nEl Sauce, La Paz Centro, León, Malpaisillo, Nagarote, Poneloya, Puerto Sandino, Telica"),
				Screens.rows(result));
	}

	@Test
	public void wrongOrEmptyInputOpensNoResult() {
		identificarCompanya dialer = dialer();

		type(dialer, "");
		// Empty input shows no dialog at all, unlike the badly formed values below.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Each of these is refused: two digits, a dash inside, the country code alone, and the
		// country code followed by only two digits.
		for (String wrong : new String[] {"12", "88-81234", "505", "+50512"}) {
			// Resets the dialog record so lastMessage reads this value's dialog, not the previous
			// one.
			ShadowAlertDialog.reset();
			type(dialer, wrong);
			assertEquals("El valor ingresado no tiene el formato correcto", Screens.lastMessage());
		}
		// None of the inputs started the result screen.
		assertNull(shadowOf(dialer).getNextStartedActivity());
	}

	@Test
	public void rowOptionsCallTextOrRegisterThePrefix() {
		// 22212345 is identified, so its dialog lacks the register option that the unidentified
		// 12012345 gets.
		contactsList known = Screens.result("22212345");
		assertEquals(Arrays.asList("Llamar", "Enviar SMS"), options(known));

		contactsList unknown = Screens.result("12012345");
		assertEquals(Arrays.asList("Llamar", "Enviar SMS", "Registrar prefijo"), options(unknown));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent dial = shadowOf(unknown).getNextStartedActivity();
		// Calling opens the dialer with the number, not a direct call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:12012345"), dial.getData());

		options(unknown);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent sms = shadowOf(unknown).getNextStartedActivity();
		// Texting opens the SMS screen by MIME type, with the number as the "address" extra.
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("12012345", sms.getStringExtra("address"));

		options(unknown);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		// Registering first opens tipoPrefijo to choose a company.
		tipoPrefijo companies = Screens.next(unknown, tipoPrefijo.class);
		ListView names = (ListView) companies.findViewById(R.id.lvTipos);
		assertEquals(Arrays.asList("Cl@r0", "M0vyst@r"), Screens.rows(names));
		Screens.tap(names, "M0vyst@r");
		prefijos prefixes = Screens.next(companies, prefijos.class);
		// The chosen company is passed in lowercase as "tipo", and the number lands in the prefix
		// input field.
		assertEquals("m0vyst@r", prefixes.getIntent().getStringExtra("tipo"));
		assertEquals("12012345", ((EditText) prefixes.findViewById(R.id.txtPrefijos)).getText().toString());
	}

	/** Taps the result row and returns the items of the dialog that it opens. */
	private static java.util.List<String> options(contactsList result) {
		// Each call taps row 0 again, which opens a fresh dialog; the latest one is read.
		shadowOf((ListView) result.findViewById(R.id.lvContacs)).performItemClick(0);
		java.util.List<String> items = new java.util.ArrayList<String>();
		for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems())
			items.add(item.toString());
		return items;
	}
}
