/*
 * Reads a picked contact's display name and first phone number from the Android contacts provider,
 * using the content URI carried by a result Intent. It returns a Pair of name and phone. The phone
 * holds digits only, and any value not found stays an empty string.
 */
package ua.com.renritra.lib.features.order;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import ua.com.renritra.lib.features.shared.misc.Pair;

public class PhoneCase {
    public Pair<String, String> getNameAndPhone(Context context, Intent data) {
        String phoneNumber = "";
        String name = "";
        Cursor cursorDatas = context.getContentResolver().query(data.getData(), null, null, null, null);
        // A null or empty contact cursor skips everything, so the result is a pair of two empty
        // strings.
        if (cursorDatas != null && cursorDatas.getCount() > 0) {
            cursorDatas.moveToFirst();
            String id = cursorDatas.getString(cursorDatas.getColumnIndex("_id"));
            name = cursorDatas.getString(cursorDatas.getColumnIndex("display_name"));
            String hasNumber = cursorDatas.getString(cursorDatas.getColumnIndex("has_phone_number".trim()));
            // The second query, by contact id, runs only for contacts flagged as having a number
            // and with a name.
            if (hasNumber.equalsIgnoreCase("1") && name != null) {
                Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
                if (phones == null || phones.getCount() <= 0) {
                    phoneNumber = "";
                } else {
                    // Only the first phone row is used. For example, "+1 (555) 010-2030" becomes
                    // "15550102030".
                    phones.moveToFirst();
                    // keep digits only
                    phoneNumber = phones.getString(phones.getColumnIndex("data1")).replaceAll("[^0-9]", "");
                }
                if (phones != null) {
                    phones.close();
                }
            }
        }
        // The contact cursor is closed on every path that opened it, after the phone cursor.
        if (cursorDatas != null) {
            cursorDatas.close();
        }
        return Pair.create(name, phoneNumber);
    }
}
