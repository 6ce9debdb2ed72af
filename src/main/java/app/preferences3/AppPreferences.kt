/*
 * Stores app settings in SharedPreferences through JsonPreferences: flags, counters and strings
 * use typed put/get helpers, while structured values such as cities, tokens and notification
 * settings are written as gson JSON and read back with getEncryptedString. Every value sits under
 * a fixed string key, so each getter and its setter must use the same key. Readers return null or
 * an empty list when nothing is stored, and setters with a privacyEncrypted argument pass it on to
 * the storage helper.
 */
package app.preferences3

import android.content.SharedPreferences
import android.text.TextUtils
import app.city2.City
import app.city2.UserPreferences as AutosendRideReportPreferences
import app.city2.UserCityPreferences
import app.prefs2.JsonPreferences
import app.util.replaceFirstMatch
import auth3.Token
import notification.LongWaitingNotificationSettings
import com.google.gson.reflect.TypeToken
import ua.com.renritra.data.local.TokenType
import ua.com.renritra.data.local.sharedpreferences.valueOrNull

class AppPreferences(
    sharedPreferences: SharedPreferences,
    private val defaultBaseUrl: String
) : JsonPreferences(sharedPreferences) {

    fun setCities(cities: List<City>, lang: String) {
        // The language is appended to the key, so lang "uk" saves under "citiesuk" and each
        // language keeps its own list.
        saveObjectAsJson("cities$lang", cities)
    }

    fun getCities(lang: String): List<City> {
        val json = getEncryptedString("cities$lang")

        // Null or empty JSON returns an empty list without reaching gson.
        if (json.isNullOrEmpty()) {
            return emptyList()
        }

        // gson gives null for the JSON literal null, which the elvis turns into an empty list.
        return gson.fromJson(json, CitiesTypeToken().type) ?: emptyList()
    }

    fun getAppBaseUrl(): String {
        // Falls back to the defaultBaseUrl passed to the constructor until setAppBaseUrl has
        // stored a value.
        return getString("appBaseUrl", defaultBaseUrl)
    }

    fun setAppBaseUrl(baseUrl: String) {
        putString("appBaseUrl", baseUrl)
    }

    fun getReferralUserId(): String? {
        return getString("keyReferralUserId")
    }

    fun clearReferralUserId() {
        remove("keyReferralUserId")
    }

    fun setReferralUserId(referUserId: String) {
        putString("keyReferralUserId", referUserId)
    }

    val token: Token?
        get() {
            val json = getEncryptedString("token")
            // The JSON is parsed again on every read; nothing is cached.
            return if (!TextUtils.isEmpty(json)) gson.fromJson(json, Token::class.java) else null
        }

    fun setToken(token: Token?, privacyEncrypted: Boolean) {
        saveObjectAsJson("token", token, privacyEncrypted)
    }

    fun clearToken() {
        // Writes null through saveNullableObjectAsJson instead of removing the key the way
        // clearUserCityPreferences does.
        saveNullableObjectAsJson("token", null)
    }

    fun hasValidToken(): Boolean {
        val token = this.token
        // A stored token whose isTaxiDriver is false also counts as not valid.
        return token != null && token.isTaxiDriver
    }

    val userCityPreferences: UserCityPreferences?
        get() {
            val json = getEncryptedString("userCityPreferences")
            // The TypeToken subclass supplies the full type to gson for deserialising.
            return if (!TextUtils.isEmpty(json)) gson.fromJson(json, UserCityPreferencesTypeToken().type) else null
        }

    fun setUserCityPreferences(preferences: UserCityPreferences) {
        saveObjectAsJson("userCityPreferences", preferences)
    }

    fun clearUserCityPreferences() {
        remove("userCityPreferences")
    }

    // corporate token
    fun getCorporateToken(): Token? {
        val json = getEncryptedString("token_corporate")
        return if (!TextUtils.isEmpty(json)) gson.fromJson(json, Token::class.java) else null
    }

    fun setCorporateToken(token: Token?, privacyEncrypted: Boolean) {
        // Uses its own key, token_corporate, so the corporate token and the main token are stored
        // independently.
        saveObjectAsJson("token_corporate", token, privacyEncrypted)
    }

    fun clearTokenCorporate() {
        saveNullableObjectAsJson("token_corporate", null)
    }

    fun setRiderHasDriverAccount(riderHasDriverAccount: Boolean) {
        putBoolean("keyRiderHasDriverAccount", riderHasDriverAccount)
    }

    fun getRiderHasDriverAccount(): Boolean {
        return getBoolean("keyRiderHasDriverAccount")
    }

    fun getCurrentTokenType(): TokenType? {
        val type = getString("token_current").valueOrNull()
        // A stored name that matches no TokenType constant makes valueOf throw
        // IllegalArgumentException, so renaming a constant breaks existing data.
        return if (type != null) TokenType.valueOf(type) else null
    }

    fun setCurrentTokenType(tokenType: TokenType, privacyEncrypted: Boolean) {
        putString("token_current", tokenType.name, privacyEncrypted)
    }

    var donateNewLabelShown: Boolean
        get() = getBoolean("keyDonateNewLabelShown")
        set(shown) = putBoolean("keyDonateNewLabelShown", shown)

    var userAcquaintedVersion: Int
        get() = getInt("userAcquaintedVersion", 0)
        set(userAcquaintedVersion) = putInt("userAcquaintedVersion", userAcquaintedVersion)

    var orderFlowOpenTimes: Int
        get() = getInt("orderFlowOpenTimes")
        set(times) = putInt("orderFlowOpenTimes", times)
    fun isAmplitudeFirstLaunch(): Boolean {
        // Reads true until resetAmplitudeFirstLaunch writes false; nothing in this class sets it
        // back to true.
        return getBoolean("amplitude.firstlaunch", true)
    }

    fun resetAmplitudeFirstLaunch() {
        putBoolean("amplitude.firstlaunch", false)
    }

    fun isActiveOrderBottomSheetAnimationShown(): Boolean {
        return getBoolean("keyActiveOrderBottomSheetAnimationShown")
    }

    fun setActiveOrderBottomSheetAnimationShown(shown: Boolean) {
        putBoolean("keyActiveOrderBottomSheetAnimationShown", shown)
    }

    fun isVibrationOnOrderEnabled(): Boolean {
        // Defaults to true, so vibration counts as enabled until it is turned off.
        return getBoolean("keyVibrationOnOrderEnabled", true)
    }

    fun setVibrationOnOrderEnabled(enabled: Boolean) {
        putBoolean("keyVibrationOnOrderEnabled", enabled)
    }

    fun setAnalyticsBaseUrl(baseUrl: String) {
        putString("analyticsBaseUrl", baseUrl)
    }

    fun setIncreasedDemandNotificationShown(shown: Boolean) {
        putBoolean("keyShowIncreasedDemandNotification", shown)
    }

    fun isIncreasedDemandNotificationShown(): Boolean {
        // Defaults to true when the key is missing.
        return getBoolean("keyShowIncreasedDemandNotification", true)
    }

    fun resetAvailablePromoNotificationShown() {
        putBoolean("keyAvailablePromoNotificationShown", false)
    }

    fun setHoldInfoDuration(limit: Long) {
        putLong("holdInfoDuration", limit)
    }

    var holdInfoLastTime: Long
        get() = getLong("holdInfoLastTime")
        set(lastTime) {
            putLong("holdInfoLastTime", lastTime)
        }

    var rateAppLastOfferDate: Long
        get() = getLong("rateAppLastOfferDate")
        set(date) = putLong("rateAppLastOfferDate", date)

    var accessTokenLifetimeSeconds: Int
        get() = getInt("keyAccessTokenLifetimeSeconds")
        set(seconds) = putInt("keyAccessTokenLifetimeSeconds", seconds)

    var refreshTokenLifetimeSeconds: Int
        get() = getInt("keyRefreshTokenLifetimeSeconds")
        set(seconds) = putInt("keyRefreshTokenLifetimeSeconds", seconds)

    fun setLongWaitingNotificationSettings(settings: LongWaitingNotificationSettings) {
        // Rewrites the whole list: it loads the stored entries, lets replaceFirstMatch swap in
        // settings for the entry whose orderId matches, and saves the result under the same key.
        saveObjectAsJson("long_waiting_notification_settings",
            getLongWaitingNotificationSettings().toMutableList().replaceFirstMatch(settings) {
                it.orderId == settings.orderId
            }
        )
    }

    fun getLongWaitingNotificationSettings(): List<LongWaitingNotificationSettings> {
        val json = getEncryptedString("long_waiting_notification_settings")
        return if (!TextUtils.isEmpty(json)) {
            gson.fromJson(json, SettingsListTypeToken().type) ?: emptyList()
        } else emptyList()
    }

    fun removeLongWaitingNotificationSettings(orderUid: String) {
        val settings = getLongWaitingNotificationSettings()
        // Drops every entry with this orderId; if none match, the unchanged list is saved again.
        val updatedSettings = settings.filter { it.orderId != orderUid }
        saveObjectAsJson("long_waiting_notification_settings", updatedSettings)
    }

    /**
     * Generic type arguments are erased at runtime, so these TypeToken subclasses carry the full
     * List type that gson needs to build typed elements.
     */
    class CitiesTypeToken : TypeToken<List<City?>?>()

    class UserCityPreferencesTypeToken : TypeToken<UserCityPreferences>()

    class SettingsListTypeToken : TypeToken<List<LongWaitingNotificationSettings?>?>()

    fun setDeviceAppUid(deviceAppUid: String) {
        /**
         * Passes true in the same argument position that setToken fills from privacyEncrypted.
         */
        putString("deviceAppUid", deviceAppUid, true)
    }

    val deviceAppUid: String?
        get() = getString("deviceAppUid")

    /**
     * AutosendRideReportPreferences is the import alias for app.city2.UserPreferences, not the
     * UserPreferences class in this package.
     */
    val autosendRideReport: AutosendRideReportPreferences?
        get() {
            val json = getEncryptedString("autosendRideReport")
            return if (!TextUtils.isEmpty(json)) gson.fromJson(
                json, AutosendRideReportTypeToken().type
            ) else null
        }

    fun setAutosendRideReport(reportPreferences: AutosendRideReportPreferences) {
        saveObjectAsJson("autosendRideReport", reportPreferences)
    }

    fun clearAutosendRideReport() {
        remove("autosendRideReport")
    }

    class AutosendRideReportTypeToken : TypeToken<AutosendRideReportPreferences>()
}
