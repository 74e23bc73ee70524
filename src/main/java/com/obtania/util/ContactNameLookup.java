package com.obtania.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Contacts;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Looks up a phone number from the internal contact storage and
 * provides a contact name if available.
 *
 */
public final class ContactNameLookup {

    /**
     * Find the contact name (if available) for the given phone number.
     * @param phone phone number to lookup
     * @return The contact (display) name or null if not available.
     */
    public static String lookupContactName(final String phone, final Context ctx) {
        String name = null;
        final ContentResolver resolver = ctx.getContentResolver();
        Uri phoneUri = null;
        String numberStr = null;
        String nameStr = null;
        // Defaults to 8 when Build.VERSION.SDK is not a number, which selects the ContactsContract
        // path.
        int androidVersion = 8;
        try {
            androidVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (final NumberFormatException e) {
            // keep the default version
        }
        // SDK 4 and below use the old Contacts.People table and its column names.
        if (androidVersion <= 4) { /* pre Android 2.0 */
            phoneUri = Contacts.People.CONTENT_URI;
            numberStr = "number";
            nameStr = "name";
        } else { /* Android 2.0+ */
            try {
                // Reflection keeps this class loadable where ContactsContract does not exist.
                final Class<?> contacts = Class.forName("android.provider.ContactsContract$CommonDataKinds$Phone");
                final Field uri = contacts.getField("CONTENT_URI");
                phoneUri = (Uri) uri.get(contacts);
                final Field id = contacts.getField("_ID");
                id.get(contacts); // value unused
                final Field displayName = contacts.getField("DISPLAY_NAME");
                nameStr = (String) displayName.get(contacts);
                final Field number = contacts.getField("NUMBER");
                numberStr = (String) number.get(contacts);
            } catch (final Throwable t) {
                Log.e("reflection", "Exception when determining CONTENT_URI", t);
            }
        }
        // The number is compared exactly as a bound argument, so "555-1234" does not match
        // "5551234". With several matches, the alphabetically first name is returned.
        final Cursor cursor =
          resolver.query(phoneUri, new String[]{nameStr}, numberStr + "=?", new String[]{phone}, nameStr + " asc");
        if (cursor != null) {
            final int nameColumn = cursor.getColumnIndex(nameStr);
            // No matching row leaves the name null.
            if (cursor.moveToFirst()) {
                name = cursor.getString(nameColumn);
            }
            cursor.close();
        }
        return name;
    }
}
