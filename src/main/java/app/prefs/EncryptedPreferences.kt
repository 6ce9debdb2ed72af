/*
 * Layers string encryption over PreferencesStore: values pass through Crypto on write and read,
 * and subclasses reach them only through these protected helpers.
 */
package app.prefs

import android.content.SharedPreferences
import app.security.Crypto

abstract class EncryptedPreferences(
    sharedPreferences: SharedPreferences
) : PreferencesStore(sharedPreferences) {

    protected fun getEncryptedString(key: String, defValue: String = "") =
        Crypto.decrypt(getString(key, defValue)) ?: defValue

    protected fun putEncryptedString(key: String, value: String, commit: Boolean) {
        putString(key, Crypto.encrypt(value) ?: "", commit)
    }

}
