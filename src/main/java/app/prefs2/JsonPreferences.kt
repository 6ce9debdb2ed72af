/*
 * A base class for preference stores that serialize objects to JSON with the shared Gson from
 * GsonUtil. The JSON is written through putEncryptedString, with optional encryption.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs.EncryptedPreferences
import com.google.gson.Gson
import ua.com.renritra.base.data.util.GsonUtil

abstract class JsonPreferences(sharedPreferences: SharedPreferences) :
    EncryptedPreferences(sharedPreferences) {
    val gson: Gson = GsonUtil.getGson()

    protected fun saveObjectAsJson(key: String, data: Any?, encrypt: Boolean = false) {
        // Gson writes a null object as the string "null".
        putEncryptedString(key, gson.toJson(data), encrypt)
    }

    protected fun saveNullableObjectAsJson(key: String, data: Any?, encrypt: Boolean = false) {
        putEncryptedString(key, gson.toJson(data), encrypt)
    }
}
