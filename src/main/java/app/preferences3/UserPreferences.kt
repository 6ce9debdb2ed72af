package app.preferences3

import android.content.SharedPreferences
import android.text.TextUtils
import app.city2.City
import app.city2.User
import app.prefs2.JsonPreferences

class UserPreferences(sharedPreferences: SharedPreferences) : JsonPreferences(sharedPreferences) {

    val user: User?
        get() {
            val json = getEncryptedString("user")
            // An empty or missing value means no user is stored.
            return if (!TextUtils.isEmpty(json)) getGson().fromJson(json, User::class.java) else null
        }

    fun setUser(user: User) {
        saveObjectAsJson("user", user)
    }

    val city: City?
        get() {
            // Reads only the "city_v2" key; a City under any other key is ignored.
            val json = getEncryptedString("city_v2")
            return if (!TextUtils.isEmpty(json)) getGson().fromJson(json, City::class.java) else null
        }

    fun setCity(city: City) {
        saveObjectAsJson("city_v2", city)
    }

    var lastShowRateTripOrderUid: String
        get() = getString("lastShowRateTripOrderUid", "").normalize()
        set(orderUid) {
            putString("lastShowRateTripOrderUid", orderUid)
        }

    val userLocale: String?
        get() = getString("userLocale")

    fun setUserLocale(locale: String) {
        putString("userLocale", locale, true)
    }

    //PUSH NOTIFICATION
    val deviceToken: String?
        get() = getString("deviceToken")

    fun setDeviceToken(deviceToken: String) {
        putString("deviceToken", deviceToken)
    }
}
