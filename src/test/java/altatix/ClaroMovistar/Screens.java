package altatix.ClaroMovistar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import device.DeviceContactsProvider;

/** Test helpers: the device's contacts, opening the screens the app starts, and reading them. */
final class Screens {

	private Screens() {
	}

	/** Registers the contacts stand-in, as the device has its contacts provider. */
	static void deviceContacts() {
		Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
	}

	static Uri addContact(String name, String... numbers) {
		ContentValues contact = new ContentValues();
		contact.put(Contacts.DISPLAY_NAME, name);
		Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, contact);
		for (String number : numbers) {
			ContentValues phone = new ContentValues();
			phone.put(Phone.CONTACT_ID, uri.getLastPathSegment());
			phone.put(Phone.NUMBER, number);
			RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, phone);
		}
		return uri;
	}

	/** Opens the screen that {@code from} started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent started = shadowOf(from).getNextStartedActivity();
		if (started == null || !started.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + started);
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	/** The result screen for a typed number, as identificarCompanya opens it. */
	static contactsList result(String typed) {
		return Robolectric.buildActivity(contactsList.class, new Intent().putExtra("strName", typed)).setup().get();
	}

	static Principal menu() {
		return Robolectric.buildActivity(Principal.class).setup().get();
	}

	/** Opens the main menu and taps one of its options; returns the menu. */
	static Principal choose(String label) {
		Principal menu = menu();
		tap((ListView) menu.findViewById(R.id.listView1), label);
		return menu;
	}

	static void tap(ListView list, String label) {
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i).toString().equals(label)) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		throw new AssertionError(label + " not in " + rows(list));
	}

	/** Presses the view that shows the given text, as a user would. */
	static void press(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++)
			rows.add(list.getItemAtPosition(i).toString());
		return rows;
	}

	/** The rows of a result screen: each number with its company or zone. */
	static List<String> rows(contactsList result) {
		return rows((ListView) result.findViewById(R.id.lvContacs));
	}

	/** The message of the dialog shown last, or null when none was shown. */
	static String lastMessage() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
