/*
 * Checks that a contact's number and the same number typed give the same company row, across two
 * paths: picking a contact opens contactsList with the contact's numbers, and Screens.result opens
 * contactsList for one typed number.
 */
package altatix.ClaroMovistar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

	/** A contact's number and the same number typed are shown under the same company. */
	@Test
	public void contactAndTypedNumberShowTheSameCompany() {
		Screens.deviceContacts();
		contactsList contact = Screens.next(
				ContactsTest.pick(Screens.addContact("Ana", "75012345", "55012345"), Activity.RESULT_OK), contactsList.class);

		// Both numbers are stored on one contact, and they map to different companies (75012345 to
		// M0vyst@r, 55012345 to Cl@r0).
		assertEquals(Arrays.asList("75012345\nM0vyst@r", "55012345\nCl@r0"), Screens.rows(contact));
		assertEquals(Arrays.asList("75012345\nM0vyst@r"), Screens.rows(Screens.result("75012345")));
		assertEquals(Arrays.asList("55012345\nCl@r0"), Screens.rows(Screens.result("55012345")));
	}
}
