/*
 * Adds encrypted string reads and writes on top of the base preferences provider, decrypting after
 * each read and encrypting before each write.
 */
package ua.com.renritra.data.local.sharedpreferences

import android.content.SharedPreferences
import app.security.Crypto as EncryptionUtils

abstract class AbsEncryptPreferencesProvider(sharedPreferences: SharedPreferences) : BaseSharedPreferencesProvider(sharedPreferences) {

    protected fun getStringDecrypt(key: String, defValue: String = ""): String {
        return EncryptionUtils.decrypt(getString(key, defValue)) ?: defValue
    }

    protected fun saveEncrypt(key: String, value: String, sync: Boolean = false) {
        // A null result from encrypt is saved as an empty string, so a later getStringDecrypt
        // decrypts that empty value rather than finding the key missing.
        super.save(key, EncryptionUtils.encrypt(value) ?: "", sync)
    }
}
