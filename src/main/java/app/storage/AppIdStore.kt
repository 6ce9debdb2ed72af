/*
 * Keeps the app id in the "id" shared preferences file, and getAppId falls back to an empty string
 * until saveAppId stores a value in the background with apply().
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import ua.com.evrivel.analytics.app.AppIdProvider

private const val APP_ID_KEY = "app_id"

class AppIdStore(context: Context) : AppIdProvider {

    override fun getAppId(): String = preferences.getString(APP_ID_KEY, "")!!
    private val preferences: SharedPreferences = context.getSharedPreferences("id", 0)

    fun saveAppId(value: String) {
        preferences.edit().putString(APP_ID_KEY, value).apply()
    }
}
