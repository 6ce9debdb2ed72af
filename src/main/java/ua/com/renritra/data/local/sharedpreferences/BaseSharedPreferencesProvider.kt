/*
 * Wraps a SharedPreferences instance with typed getters that fill in defaults and typed save
 * overloads for subclasses. For String, Int and Boolean, the caller's sync flag picks a blocking
 * commit() or a background apply(). Float writes always use apply() and Long writes always use
 * commit(). clearData empties the whole file synchronously.
 */
package ua.com.renritra.data.local.sharedpreferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import ua.com.renritra.domain.contract.DataClearable

/**
 * Lint's ApplySharedPref warning is suppressed because several writes use commit(), which blocks
 * until the data is on disk.
 */
@SuppressLint("ApplySharedPref")
open class BaseSharedPreferencesProvider(private val sharedPreferences: SharedPreferences) : DataClearable {

    override fun clearData() {
        clearSharedPrefsData()
    }

    protected fun getBoolean(key: String, defValue: Boolean = false) = sharedPreferences.getBoolean(key, defValue)

    protected fun getFloat(key: String, defValue: Float = 0f) = sharedPreferences.getFloat(key, defValue)

    protected fun getInt(key: String, defValue: Int = 0) = sharedPreferences.getInt(key, defValue)

    protected fun getLong(key: String, defValue: Long = 0) = sharedPreferences.getLong(key, defValue)

    /**
     * Because the default passed in is non-null, a missing key returns defValue, so the !! only
     * fails if a stored value itself comes back null.
     */
    protected fun getString(key: String, defValue: String = "") = sharedPreferences.getString(key, defValue)!!

    protected fun save(key: String, value: String, sync: Boolean = false) {
        // Inside Kotlin's apply block, commit() and apply() resolve to the Editor's own methods,
        // not the scope function. With sync = true the caller waits for the disk write.
        sharedPreferences.edit().putString(key, value).apply {
            if (sync) commit()
            else apply()
        }
    }

    protected fun save(key: String, value: Int, sync: Boolean = false) {
        sharedPreferences.edit().putInt(key, value).apply {
            if (sync) commit()
            else apply()
        }
    }

    protected fun save(key: String, value: Boolean, sync: Boolean = false) {
        sharedPreferences.edit().putBoolean(key, value).apply {
            if (sync) commit()
            else apply()
        }
    }

    /**
     * Float writes ignore sync and are always asynchronous.
     */
    protected fun save(key: String, value: Float) =
            sharedPreferences
                    .edit()
                    .putFloat(key, value)
                    .apply()

    /**
     * Long writes are always synchronous commits, so timestamps and durations are on disk before
     * the call returns.
     */
    protected fun save(key: String, value: Long) {
        sharedPreferences
                .edit()
                .putLong(key, value)
                .commit()
    }

    /**
     * Removes every key in this preferences file, not just those of one subclass, and waits for
     * the write to finish.
     */
    private fun clearSharedPrefsData() {
        sharedPreferences.edit().clear().commit()
    }
}
