/*
 * Tests the contact path and the typed-number title. The menu's "Agenda telefónica" option starts
 * a pick from the device contacts, and the picked contact's numbers open contactsList. A typed
 * number's result screen takes its title from a matching contact, or is titled with the number
 * itself. pick is also used by CompanyTest and PrefijosTest.
 */
package altatix.ClaroMovistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	@Before
	public void setUp() {
		// Must run before Screens.addContact, which inserts through the provider registered here.
		Screens.deviceContacts();
	}

	/** Main menu → "Agenda telefónica" → the contacts app answers with the picked contact. */
	static Principal pick(Uri contact, int resultCode) {
		Principal menu = Screens.choose("Agenda telefónica");
		// The pick request is read from the for-result queue. The next line pops the same start
		// from the plain queue, so Screens.next on the menu then finds the screen that the result
		// opens.
		IntentForResult picker = shadowOf(menu).getNextStartedActivityForResult();
		shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
		// Hands the contact URI back as the contacts app would; RESULT_CANCELED drives the cancel
		// path.
		shadowOf(menu).receiveResult(picker.intent, resultCode, new Intent().setData(contact));
		return menu;
	}

	@Test
	public void agendaListsEachNumberOfThePickedContactWithItsCompany() {
		// The rows at the assertion below show what happens to each number. +50588881234 loses its
		// +505 and shows 88881234. The formatted number is kept as stored. +50512 becomes 12, with
		// No identificado.
		Uri ana = Screens.addContact("Ana López", "+50588881234", "22771234", "(505) 8888-1234", "+50512");
		Screens.addContact("Otro", "55012345");

		contactsList result = Screens.next(pick(ana, Activity.RESULT_OK), contactsList.class);

		assertEquals("Ana López", ((TextView) result.findViewById(R.id.tvContactName)).getText().toString());
		assertEquals(Arrays.asList("88881234\nM0vyst@r", "22771234\nManagua", "(505) 8888-1234\nM0vyst@r",
				"12\nNo identificado"),
				Screens.rows(result));

		// A row's number is dialled whole, as it is stored.
		shadowOf((ListView) result.findViewById(R.id.lvContacs)).performItemClick(2);
		// Item 0 of the row's dialog is the call option.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(Uri.parse("tel:(505) 8888-1234"), shadowOf(result).getNextStartedActivity().getData());
	}

	@Test
	public void contactWithoutNumbersOrCancelledPickOpensNothing() {
		Principal menu = pick(Screens.addContact("Sin Número"), Activity.RESULT_OK);
		// A contact with no numbers gives a toast and no result screen.
		assertEquals("No hay números de teléfonos encontrados para este contacto", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		ShadowToast.reset();
		// A cancelled pick shows no toast and opens nothing, even for a contact that has a number.
		menu = pick(Screens.addContact("Ana", "88881234"), Activity.RESULT_CANCELED);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void typedNumberIsTitledWithItsContactOrItself() {
		// The number is stored with a country code and spaces. The typed 88881234 still finds Ana,
		// because the phone lookup compares numbers as the phone does.
		Screens.addContact("Ana", "+505 8888 1234");

		assertEquals("Ana", title("88881234"));
		// With no matching contact, the title is the typed text itself.
		assertEquals("22334455", title("22334455"));
	}

	private static String title(String typed) {
		return ((TextView) Screens.result(typed).findViewById(R.id.tvContactName)).getText().toString();
	}
}
