/*
 * Stores the signed-in user, the chosen city, the locale, the device token and feedback and
 * rate-trip markers as preference entries keyed by constants from SharedPrefsKeys. Objects go
 * through the Gson helpers of the base class, while plain strings and longs use the base class's
 * raw getters and save overloads. The two save overloads are picked by the argument's static type,
 * User or City.
 */
package ua.com.renritra.data.local.sharedpreferences

import android.content.SharedPreferences
import ua.com.renritra.data.local.sharedpreferences.abs.AbsGsonBasedSharedPreferences
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.user.User

class SharedPreferencesProvider(sharedPreferences: SharedPreferences) :
    AbsGsonBasedSharedPreferences(sharedPreferences) {

    val user: User?
        get() = objectFromJsonByKey(USER_KEY)

    fun save(user: User) {
        saveObjectAsJson(USER_KEY, user)
    }

    val city: City?
        get() = objectFromJsonByKey(CITY_KEY)

    fun save(city: City) {
        saveObjectAsJson(CITY_KEY, city)
    }

    val locale: String?
        get() = getString(USER_LOCALE_KEY)

    fun setLocale(locale: String) {
        save(USER_LOCALE_KEY, locale, true)
    }

    val deviceToken: String
        get() = getString(DEVICE_TOKEN_KEY)

    fun saveDeviceToken(deviceToken: String) {
        save(DEVICE_TOKEN_KEY, deviceToken)
    }

    val lastShowRateTripNotificationOrderUid: String?
        get() = getString(LAST_SHOW_RATE_TRIP_ORDER_UID_KEY, "").valueOrNull()

    fun setLastShowRateTripNotificationOrderUid(orderUid: String) {
        save(LAST_SHOW_RATE_TRIP_ORDER_UID_KEY, orderUid)
    }

    /**
     * Saving a null id stores "", and valueOrNull turns that back into null, so a null id
     * round-trips as null beside its time.
     */
    val feedbackIdWithTime: Pair<String?, Long>
        get() = getString(FEEDBACK_ID_KEY).valueOrNull() to getLong(FEEDBACK_ID_TIME_KEY)

    fun saveFeedbackIdAndTime(feedbackId: String?, timeMillis: Long) {
        save(FEEDBACK_ID_KEY, feedbackId.orEmpty())
        save(FEEDBACK_ID_TIME_KEY, timeMillis)
    }
}

/**
 * Collapses null, "" and whitespace-only text such as "  " to null; "abc" is returned unchanged.
 */
fun String?.valueOrNull(): String? = if (isNullOrBlank()) null else this
