/*
 * Keeps the signed-in user, the chosen city and a few device strings in SharedPreferences via
 * JsonPreferences. User and city are stored as gson JSON and read back as null when absent, while
 * locale, device token and the last rated order uid are stored as plain strings.
 */
package app.preferences3

import android.content.SharedPreferences
import android.text.TextUtils
import app.city2.City
import app.city2.User
import app.prefs2.JsonPreferences
import ua.com.renritra.data.local.sharedpreferences.valueOrNull

class UserPreferences(sharedPreferences: SharedPreferences) : JsonPreferences(sharedPreferences) {

    val user: User?
        get() {
            val json = getEncryptedString("user")
            return if (!TextUtils.isEmpty(json)) gson.fromJson(json, User::class.java) else null
        }

    fun setUser(user: User) {
        saveObjectAsJson("user", user)
    }

    val city: City?
        get() {
            // The city uses the key "city_v2", so the getter and setCity must both keep that key.
            val json = getEncryptedString("city_v2")
            return if (!TextUtils.isEmpty(json)) gson.fromJson(json, City::class.java) else null
        }

    fun setCity(city: City) {
        saveObjectAsJson("city_v2", city)
    }

    val lastShowRateTripOrderUid: String?
        get() = getString("lastShowRateTripOrderUid", "").valueOrNull()

    fun setLastShowRateTripOrderUid(orderUid: String) {
        putString("lastShowRateTripOrderUid", orderUid)
    }

    val userLocale: String?
        get() = getString("userLocale")

    fun setUserLocale(locale: String) {
        // Passes true as the third argument, which setDeviceToken does not do.
        putString("userLocale", locale, true)
    }

    //PUSH NOTIFICATION
    val deviceToken: String?
        get() = getString("deviceToken")

    fun setDeviceToken(deviceToken: String) {
        putString("deviceToken", deviceToken)
    }
}
