package ua.com.renritra.util

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.address.Contact

object ContactsUtil {

    /**
     * The name and phone number of the contact row the phone picker returned (its data uri); an
     * empty contact when the row cannot be read.
     */
    fun getNameAndPhone(context: Context, data: Intent): Contact {
        val uri = data.data ?: return Contact("", emptyList())
        context.contentResolver.query(uri, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return Contact(cursor.getString(0).orEmpty(), listOfNotNull(cursor.getString(1)))
            }
        }
        return Contact("", emptyList())
    }
}
