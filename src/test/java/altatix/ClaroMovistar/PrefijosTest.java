/*
 * Tests prefijos, the per-company prefix list reached from the menu's "Prefijos …" options. Values
 * live in SharedPreferences named after the company, so they outlive the screen and stay apart per
 * company. Values are shown sorted, and malformed or taken values are refused. Rows can be ticked
 * one by one or all at once and deleted together. Once saved, a prefix decides the company shown
 * by both lookup paths. open builds a fresh screen from the intent the menu starts, and tests
 * destroy a screen through its controller before opening another.
 */
package altatix.ClaroMovistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrefijosTest {

	/** Main menu → "Prefijos <company>". */
	private static ActivityController<prefijos> open(String label) {
		// setup runs create, start and resume with the menu's intent, which carries the company.
		return Robolectric.buildActivity(prefijos.class, shadowOf(Screens.choose(label)).getNextStartedActivity()).setup();
	}

	private static void add(prefijos screen, String value) {
		((EditText) screen.findViewById(R.id.txtPrefijos)).setText(value);
		Screens.press(screen, "Agregar");
	}

	private static ListView list(prefijos screen) {
		return (ListView) screen.findViewById(R.id.lvPrefijos);
	}

	@Test
	public void addedPrefixesAreSavedAndShownAgain() {
		ActivityController<prefijos> controller = open("Prefijos Cl@r0");
		prefijos screen = controller.get();
		// The title ends with the company in lowercase.
		assertTrue(screen.getTitle().toString().endsWith(" cl@r0"));

		add(screen, "456");
		add(screen, "123");
		// 456 then 123 are shown as 123, 456, so the list is kept sorted.
		assertEquals(Arrays.asList("123", "456"), Screens.rows(list(screen)));
		// The input field is emptied after a successful add.
		assertEquals("", ((EditText) screen.findViewById(R.id.txtPrefijos)).getText().toString());

		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back starts Principal rather than only finishing.
		assertEquals(Principal.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop().destroy();

		// A new screen for the same company shows the saved values, and the other company's list
		// stays empty.
		assertEquals(Arrays.asList("123", "456"), Screens.rows(list(open("Prefijos Cl@r0").get())));
		assertEquals(Collections.emptyList(), Screens.rows(list(open("Prefijos M0vyst@r").get())));
	}

	@Test
	public void addRefusesWrongRepeatedAndTakenValues() {
		// Seeds the other company's preferences with 321, in the count and value_i keys, so that
		// 321 is taken elsewhere.
		RuntimeEnvironment.getApplication().getSharedPreferences("m0vyst@r", 0).edit()
				.putInt("count", 1).putString("value_0", "321").commit();
		prefijos screen = open("Prefijos Cl@r0").get();
		add(screen, "456");

		// Each value with its message. 45 is too short. 550, 750 and 222 are prefixes the app
		// already identifies: elsewhere they show Cl@r0, M0vyst@r and a place. 456 is already in
		// this list, and 321 is in the other company's list.
		String[][] refused = {
				{"45", "Ingrese un valor válido de 3 dígitos"},
				{"550", "El valor ya ha sido previamente agregado"},
				{"750", "El valor ya ha sido previamente agregado"},
				{"222", "El valor ya ha sido previamente agregado"},
				{"456", "El valor ya existe"},
				{"321", "El valor ya existe en otra compañía"}};
		for (String[] value : refused) {
			add(screen, value[0]);
			// value[0] names the failing case in the assertion message.
			assertEquals(value[0], value[1], Screens.lastMessage());
		}
		// Only the first add went through.
		assertEquals(Arrays.asList("456"), Screens.rows(list(screen)));
	}

	@Test
	public void selectAllAndDeleteTheTickedRows() {
		prefijos screen = open("Prefijos M0vyst@r").get();
		CheckBox all = (CheckBox) screen.findViewById(R.id.cbAll);

		// On an empty list the select-all tick is undone and a message asks for a value.
		all.performClick();
		assertFalse(all.isChecked());
		assertEquals("Lista vacía. Ingrese un valor válido de 3 dígitos", Screens.lastMessage());
		// Deleting with nothing ticked asks for a selection instead.
		Screens.press(screen, "Eliminar");
		assertEquals("Seleecione un elemento para eliminarlo", Screens.lastMessage());

		add(screen, "111");
		add(screen, "333");
		add(screen, "444");
		all.performClick();
		// One click ticks all three rows, and the next clears them all.
		assertEquals(3, list(screen).getCheckedItemCount());
		all.performClick();
		assertEquals(0, list(screen).getCheckedItemCount());
		// Resets the dialog record so the message below comes from this press.
		ShadowAlertDialog.reset();
		Screens.press(screen, "Eliminar");
		assertEquals("Seleecione un elemento para eliminarlo", Screens.lastMessage());

		// Ticking every row one by one also ticks select-all, and unticking row 1 (333) clears it.
		for (int i = 0; i < 3; i++)
			shadowOf(list(screen)).performItemClick(i);
		assertTrue(all.isChecked());
		shadowOf(list(screen)).performItemClick(1);
		assertFalse(all.isChecked());

		ShadowAlertDialog.reset();
		// Rows 0 and 2 (111 and 444) are ticked, so deleting leaves 333 and shows no dialog.
		Screens.press(screen, "Eliminar");
		assertEquals(Arrays.asList("333"), Screens.rows(list(screen)));
		assertEquals(null, Screens.lastMessage());

		// A value added before a ticked row: the tick stays on its value, and not all are ticked.
		shadowOf(list(screen)).performItemClick(0);
		add(screen, "300");
		assertFalse(all.isChecked());
		Screens.press(screen, "Eliminar");
		assertEquals(Arrays.asList("300"), Screens.rows(list(screen)));
	}

	@Test
	public void savedPrefixGivesItsCompany() {
		// lookUp picks a contact, so the contacts provider is needed.
		Screens.deviceContacts();
		ActivityController<prefijos> controller = open("Prefijos M0vyst@r");
		add(controller.get(), "124");
		// The prefix screen is destroyed before the lookups run.
		controller.pause().stop().destroy();

		Uri ana = Screens.addContact("Ana", "12487654");
		// 124 is saved under M0vyst@r, so both a contact's 12487654 and the typed 12412345 show
		// it.
		assertEquals(Arrays.asList("12487654\nM0vyst@r", "12412345\nM0vyst@r"), lookUp(ana, "12412345"));

		// Once removed, the prefix no longer gives its company.
		controller = open("Prefijos M0vyst@r");
		// Row 0 holds 124, the only value saved in this test.
		shadowOf(list(controller.get())).performItemClick(0);
		Screens.press(controller.get(), "Eliminar");
		controller.pause().stop().destroy();
		// Without the prefix, both numbers fall back to No identificado.
		assertEquals(Arrays.asList("12487654\nNo identificado", "12412345\nNo identificado"), lookUp(ana, "12412345"));
	}

	/** The rows for a picked contact, followed by those for a typed number. */
	private static List<String> lookUp(Uri contact, String number) {
		// Both paths start from a new menu, so they read the same stored prefixes.
		List<String> rows = new ArrayList<String>(Screens.rows(
				Screens.next(ContactsTest.pick(contact, Activity.RESULT_OK), contactsList.class)));
		identificarCompanya dialer = IdentificarTest.dialer();
		IdentificarTest.type(dialer, number);
		rows.addAll(Screens.rows(Screens.next(dialer, contactsList.class)));
		return rows;
	}
}
