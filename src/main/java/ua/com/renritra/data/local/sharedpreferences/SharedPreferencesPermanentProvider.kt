/*
 * Keeps app state that survives sessions: auth tokens, the session, service URLs, cached cities
 * and one-time UI flags. Scalars go through the base class's typed getters and save overloads.
 * Objects are written as JSON with saveObjectAsJson, then read back through getStringDecrypt and
 * parsed with gson, where an empty string means "absent". All keys live in the nested Keys object.
 * The inherited clearData wipes every one of these keys at once.
 */
package ua.com.renritra.data.local.sharedpreferences

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import ua.com.renritra.data.local.TokenType
import ua.com.renritra.data.local.sharedpreferences.abs.AbsGsonBasedSharedPreferences
import ua.com.renritra.data.remote.rest.Urls
import ua.com.renritra.domain.models.auth.Token
import ua.com.renritra.domain.models.local.CancellationData
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.util.Session

class SharedPreferencesPermanentProvider(sharedPreferences: SharedPreferences) : AbsGsonBasedSharedPreferences(sharedPreferences) {

    fun removeToken() {
        // Stores a null object under the token key, which the Gson-based parent handles; getToken
        // returns null only once the stored string is empty.
        saveNullableObjectAsJson(Keys.TOKEN, null)
    }

    fun removeTokenCorporate() {
        saveNullableObjectAsJson(Keys.TOKEN_CORPORATE, null)
    }

    fun setCurrentToken(type: TokenType, sync: Boolean = false) {
        // Stores the enum constant's name, so getCurrentToken can rebuild it with valueOf.
        save(Keys.CURRENT_TOKEN, type.name, sync)
    }

    /**
     * A stored name that matches no TokenType constant makes valueOf throw
     * IllegalArgumentException.
     */
    fun getCurrentToken() = getString(Keys.CURRENT_TOKEN).valueOrNull()?.let { TokenType.valueOf(it) }

    /**
     * Defaults to 60 days in milliseconds (60 × 86,400,000 = 5,184,000,000) when nothing has been
     * saved.
     */
    var timeToShowHoldInfo
        get() = getLong(Keys.HAZE_SHOWN_DURATION, TimeUnit.DAYS.toMillis(60))
        set(time) {
            save(Keys.HAZE_SHOWN_DURATION, time)
        }

    fun saveMoneyHoldTime(time: Long) = save(Keys.HAZE_SHOWN_LAST_TIME, time)

    /**
     * Reads 0 until saveMoneyHoldTime has run once.
     */
    val holdInfoShownLastTime get() = getLong(Keys.HAZE_SHOWN_LAST_TIME)

    fun saveSession(session: Session) {
        saveObjectAsJson(Keys.SESSION, session)
    }

    fun setBaseUrl(url: String) {
        save(Keys.APP_BASE_URL, url)
    }

    /**
     * Falls back to Urls.DEFAULT_BASE_URL until setBaseUrl stores another value.
     */
    val baseApiUrl get() = getString(Keys.APP_BASE_URL, Urls.DEFAULT_BASE_URL)

    /**
     * Empty when saveAnalyticsUrl has never been called.
     */
    val analyticsUrl get() = getString(Keys.ANALYTICS_BASE_URL)

    fun saveAnalyticsUrl(url: String) {
        save(Keys.ANALYTICS_BASE_URL, url)
    }

    fun saveToken(token: Token?, sync: Boolean = false) {
        saveObjectAsJson(Keys.TOKEN, token, sync)
    }

    fun saveTokenCorporate(token: Token?, sync: Boolean = false) {
        saveObjectAsJson(Keys.TOKEN_CORPORATE, token, sync)
    }

    fun setLastCompletedTripOrderUid(orderUid: String) {
        save(Keys.LAST_COMPLETED_TRIP_ORDER_UID, orderUid)
    }

    val lastCompletedTripOrderUid get() = getString(Keys.LAST_COMPLETED_TRIP_ORDER_UID, "").valueOrNull()

    fun saveCities(cities: List<City>, lang: String) {
        // Each language gets its own key made by appending lang. For example, lang "en" is stored
        // under "citiesen", so lists for different languages never overwrite each other.
        saveObjectAsJson(Keys.CITIES + lang, cities)
    }

    fun getCities(lang: String): List<City> {
        val citiesString = getStringDecrypt(Keys.CITIES + lang)
        return if (citiesString.isNotEmpty()) {
            // The anonymous TypeToken keeps the generic List<City> type for Gson. A JSON null
            // parses to null and is turned into an empty list.
            val cities: List<City>? = gson.fromJson(citiesString, object : TypeToken<List<City>>() {}.type)
            if (cities == null) listOf() else cities
        } else listOf()
    }

    fun wasAppRated() = getBoolean(Keys.APP_WAS_RATED, false)

    fun setAppRated() {
        save(Keys.APP_WAS_RATED, true)
    }

    fun getCancellationData(): CancellationData? {
        return getStringDecrypt(Keys.CANCELLATION_DATA).let {
            // An empty decrypted string means no cancellation data was saved, so the method
            // returns null without calling Gson.
            if (it.isNotEmpty()) gson.fromJson(it, object : TypeToken<CancellationData>() {}.type) else null
        }
    }

    fun saveCancellationData(cancellationData: CancellationData) {
        // Written synchronously, so the data is persisted before the caller continues.
        saveObjectAsJson(Keys.CANCELLATION_DATA, cancellationData, true)
    }

    var invalidCity
        get() = getBoolean(Keys.INVALID_CITY)
        set(value) {
            save(Keys.INVALID_CITY, value)
        }

    fun mapProductsToLowerCase() = getBoolean(Keys.PRODUCTS_TO_LOWERCASE)

    fun setMapProductsToLowerCase(map: Boolean) = save(Keys.PRODUCTS_TO_LOWERCASE, map)

    /**
     * getSession, getToken and getTokenCorporate all treat an empty decrypted string as "not
     * stored" and return null; any other content is parsed into the given class.
     */
    fun getSession() = getStringDecrypt(Keys.SESSION).let {
        if (it.isNotEmpty()) gson.fromJson(it, Session::class.java) else null
    }

    fun getToken() = getStringDecrypt(Keys.TOKEN).let {
        if (it.isNotEmpty()) gson.fromJson(it, Token::class.java) else null
    }

    fun getTokenCorporate() = getStringDecrypt(Keys.TOKEN_CORPORATE).let {
        if (it.isNotEmpty()) gson.fromJson(it, Token::class.java) else null
    }

    val isAvailablePromoNotificationShown
        get() = getBoolean(Keys.AVAILABLE_PROMO_NOTIFICATION_SHOWN)

    fun setAvailablePromoNotificationShown() = save(Keys.AVAILABLE_PROMO_NOTIFICATION_SHOWN, true)

    fun setAvailablePromoNotificationNotShown() = save(Keys.AVAILABLE_PROMO_NOTIFICATION_SHOWN, false)

    val isPoolNotificationShown get() = getBoolean(Keys.POOL_NOTIFICATION_SHOWN)

    fun setPoolNotificationShown() = save(Keys.POOL_NOTIFICATION_SHOWN, true)

    val isCovidFreeNotificationShown get() = getBoolean(Keys.COVID_FREE_NOTIFICATION_SHOWN)

    fun setCovidFreeNotificationShown() = save(Keys.COVID_FREE_NOTIFICATION_SHOWN, true)

    fun markRideSomeoneElseDisabled() {
        save(Keys.RIDE_SOMEONE_ELSE_DISABLED, true)
    }

    /**
     * Reads the same flag that markRideSomeoneElseDisabled sets, and is false until that call.
     */
    fun wasRideSomeoneElseEnabled() = getBoolean(Keys.RIDE_SOMEONE_ELSE_DISABLED)

    fun markRideSomeoneElseNotificationAsShown() {
        save(Keys.RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN, true)
    }

    fun someoneElseNotificationWasShown(): Boolean = getBoolean(Keys.RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN)

    fun getLastUserAcquaintedVersionKey(): Int = getInt(Keys.USER_ACQUAINTED_VERSION)

    fun setLastUserAcquaintedVersionKey(version: Int) {
        save(Keys.USER_ACQUAINTED_VERSION, version)
    }

    var isShakeFeedbackEnabled
        get() = getBoolean(Keys.FEEDBACK_ENABLED, true)
        set(value) {
            save(Keys.FEEDBACK_ENABLED, value)
        }

    /**
     * Returns -1 when nothing is stored, which is below any non-negative version number.
     */
    fun getWhatsNewShownVersion() = getInt(Keys.WHAT_NEW_VERSION_SHOWN, -1)

    fun setWhatsNewShownVersion(version: Int) = save(Keys.WHAT_NEW_VERSION_SHOWN, version)

    var orderFlowOpenTimes
        get() = getInt(Keys.ORDER_FLOW_OPEN_TIMES)
        set(times) = save(Keys.ORDER_FLOW_OPEN_TIMES, times)

    /**
     * The setter commits synchronously; the getter returns an empty string before any uid is
     * saved.
     */
    var deviceAppUid: String
        get() = getString(Keys.DEVICE_APP_UID)
        set(uid) = save(Keys.DEVICE_APP_UID, uid, true)

    var hiddenPromoIds: List<String>
        get() = getStringDecrypt(Keys.HIDDEN_PROMO_IDS).let {
            if (it.isNotEmpty()) {
                // Gson returns null for a JSON null, which is replaced with an empty list; the
                // setter commits synchronously.
                gson.fromJson(it, object : TypeToken<List<String>>() {}.type) ?: emptyList()
            } else emptyList()
        }
        set(promoIds) {
            saveObjectAsJson(Keys.HIDDEN_PROMO_IDS, promoIds, true)
        }

    fun setOnboardingShown() = save(Keys.ONBOARDING_SHOWN, true)

    fun wasOnboardingShown() = getBoolean(Keys.ONBOARDING_SHOWN)

    /**
     * Reads true until setFirstLaunch stores false, so it flips only once per data wipe.
     */
    val isFirstLaunch get() = getBoolean(Keys.FIRST_LAUNCH, true)

    fun setFirstLaunch() {
        save(Keys.FIRST_LAUNCH, false)
    }

    @Suppress("RemoveRedundantQualifierName")
    object Keys {
        /**
         * Only FIRST_LAUNCH uses this prefix; every other key is a plain literal.
         */
        private const val PREFIX = "amplitude."

        const val FIRST_LAUNCH = "${PREFIX}firstlaunch"
        const val USER_ACQUAINTED_VERSION = "userAcquaintedVersion"
        const val HAZE_SHOWN_DURATION = "holdInfoDuration"
        const val HAZE_SHOWN_LAST_TIME = "holdInfoLastTime"
        const val TOKEN = "token"
        const val TOKEN_CORPORATE = "token_corporate"
        const val CURRENT_TOKEN = "token_current"
        const val SESSION = "session"
        const val APP_BASE_URL = "appBaseUrl"
        const val ANALYTICS_BASE_URL = "analyticsBaseUrl"
        /**
         * A base key only: callers append a language code before reading or writing it.
         */
        const val CITIES = "cities"
        const val LAST_COMPLETED_TRIP_ORDER_UID = "lastCompletedTripOrderUid"
        const val APP_WAS_RATED = "appWasRated"
        const val CANCELLATION_DATA = "keyCancellationData"
        const val INVALID_CITY = "invalidCity"
        const val PRODUCTS_TO_LOWERCASE = "productsToLowercase"
        const val AVAILABLE_PROMO_NOTIFICATION_SHOWN = "keyAvailablePromoNotificationShown"
        const val COVID_FREE_NOTIFICATION_SHOWN = "keyCovidFreeNotificationShown"
        const val POOL_NOTIFICATION_SHOWN = "keyPoolNotificationShown"
        const val RIDE_SOMEONE_ELSE_DISABLED = "rideSomeoneElseDisabled"
        const val RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN = "rideSomeoneElseNotificationShown"
        const val FEEDBACK_ENABLED = "settings.feedback_enabled"
        const val WHAT_NEW_VERSION_SHOWN = "what_new.version.shown"
        const val ORDER_FLOW_OPEN_TIMES = "orderFlowOpenTimes"
        const val DEVICE_APP_UID = "deviceAppUid"
        const val HIDDEN_PROMO_IDS = "hiddenPromoIds"
        const val ONBOARDING_SHOWN = "onboarding.shown"
    }
}
