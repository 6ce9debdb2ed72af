/*
 * Keeps the app id in a private SharedPreferences file, so it persists across process restarts.
 */
package ua.com.evrivel.analytics.app

import android.content.Context
import android.content.SharedPreferences

internal class PrefsAppIdProvider(context: Context) : AppIdProvider {

    private val prefs: SharedPreferences = context.getSharedPreferences(ID_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background, but getAppId sees the new value at once.
     */
    fun setAppId(value: String) {
        prefs.edit()
            .putString(CLIENT_ID, value)
            .apply()
    }

    override fun getAppId(): String {
        return prefs.getString(CLIENT_ID, "")!!
    }
}
