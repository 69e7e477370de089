// Stand-in for the device's contacts provider (ContactsContract.AUTHORITY), which Robolectric does
// not have: contacts and their phone numbers in an in-memory SQLite database, filled through insert
// and answering the queries that the app makes.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;

public class DeviceContactsProvider extends ContentProvider {

	private static final int CONTACTS = 1;
	private static final int CONTACT = 2;
	private static final int PHONES = 3;
	private static final int PHONE_LOOKUP = 4;

	private final UriMatcher uris = new UriMatcher(UriMatcher.NO_MATCH);
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		uris.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
		uris.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
		uris.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
		uris.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE contacts (" + Contacts._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Contacts.DISPLAY_NAME + " TEXT)");
		db.execSQL("CREATE TABLE phones (" + Phone._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Phone.CONTACT_ID + " INTEGER REFERENCES contacts, " + Phone.NUMBER + " TEXT)");
		db.execSQL("CREATE VIEW contacts_view AS SELECT " + Contacts._ID + ", " + Contacts.DISPLAY_NAME
				+ ", EXISTS (SELECT 1 FROM phones WHERE phones." + Phone.CONTACT_ID + " = contacts." + Contacts._ID
				+ ") AS " + Contacts.HAS_PHONE_NUMBER + " FROM contacts");
		return true;
	}

	/** Contacts.CONTENT_URI takes a DISPLAY_NAME; Phone.CONTENT_URI takes a CONTACT_ID and a NUMBER. */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (uris.match(uri)) {
		case CONTACTS:
			// Inserting straight into Contacts.CONTENT_URI creates a contact here. The device's
			// provider refuses this, because it builds contacts from raw contacts.
			return ContentUris.withAppendedId(uri, db.insertOrThrow("contacts", null, values));
		case PHONES:
			return ContentUris.withAppendedId(uri, db.insertOrThrow("phones", null, values));
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		switch (uris.match(uri)) {
		case CONTACTS:
			return db.query("contacts_view", projection, selection, selectionArgs, null, null, sortOrder);
		case CONTACT:
			return db.query("contacts_view", projection, Contacts._ID + " = ?",
					new String[] {uri.getLastPathSegment()}, null, null, sortOrder);
		case PHONES:
			return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
		case PHONE_LOOKUP:
			// Numbers are compared the way the phone compares them, so a number typed without
			// its country code or spaces still finds the contact.
			MatrixCursor found = new MatrixCursor(new String[] {PhoneLookup.DISPLAY_NAME});
			Cursor all = db.rawQuery("SELECT " + Contacts.DISPLAY_NAME + ", " + Phone.NUMBER
					+ " FROM contacts JOIN phones ON phones." + Phone.CONTACT_ID + " = contacts." + Contacts._ID, null);
			while (all.moveToNext()) {
				if (PhoneNumberUtils.compare(uri.getLastPathSegment(), all.getString(1)))
					found.addRow(new Object[] {all.getString(0)});
			}
			all.close();
			return found;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public String getType(Uri uri) {
		// Gives null for every URI in this stub, unlike the device's contacts provider, which
		// returns the MIME type of its contact and phone URIs.
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Throws for any URI here, unlike the device's provider, which updates the matching rows.
		throw new UnsupportedOperationException("The app does not change contacts");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Throws for any URI here, unlike the device's provider, which deletes the matching rows.
		throw new UnsupportedOperationException("The app does not change contacts");
	}
}
