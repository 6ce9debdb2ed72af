/*
 * Wraps a SharedPreferences instance with protected typed getters and setters for subclasses, and
 * implements Clearable by wiping every stored key. Most setters take a commit flag choosing
 * between a blocking commit and a background apply.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.payment.model.Clearable

@SuppressLint("ApplySharedPref")
open class PreferencesStore(private val preferences: SharedPreferences) : Clearable {

    /**
     * With commit true the write finishes before returning; otherwise apply queues it and returns
     * at once.
     */
    protected fun putString(key: String, value: String, commit: Boolean = false) {
        val editor = preferences.edit().putString(key, value)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    protected fun putInt(key: String, value: Int, commit: Boolean = false) {
        val editor = preferences.edit().putInt(key, value)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    protected fun putBoolean(key: String, value: Boolean, commit: Boolean = false) {
        val editor = preferences.edit().putBoolean(key, value)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    override fun clearCache() {
        // Committed synchronously so the store is empty as soon as clearCache returns.
        preferences.edit().clear().commit()
    }

    /**
     * SharedPreferences returns the non-null default for a missing key, so the assertion holds in
     * that case.
     */
    protected fun getString(key: String, defValue: String = "") =
        preferences.getString(key, defValue)!!

    protected fun getInt(key: String, defValue: Int = 0) = preferences.getInt(key, defValue)

    protected fun getLong(key: String, defValue: Long = 0) = preferences.getLong(key, defValue)

    protected fun getBoolean(key: String, defValue: Boolean = false) =
        preferences.getBoolean(key, defValue)

    protected fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Unlike the other setters, always commits synchronously.
     */
    protected fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

}
