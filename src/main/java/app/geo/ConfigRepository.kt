/*
 * Exposes remote-config values as typed properties and implements
 * AppRepository.AppSettingsRepository on top of them. Each remote-config property asks
 * RemoteConfigProvider on every access, and each setter writes straight back to it, so this class
 * holds no copy of any remote value. Two payment properties read a JSON string and parse it with
 * Gson into GooglePayRemoteSettings, giving null when parsing throws. Interface methods forward to
 * those properties, ask AppInfo, or read and write an in-memory map. That map starts empty for
 * each instance, so values set there last only as long as this object.
 */
package app.geo

import app.info.AppInfo
import app.payment.model.AppRepository
import app.repository.AppDependencies
import com.google.gson.Gson
import payment2.GooglePayConfig
import payment2.GooglePayRemoteSettings
import abtest.RemoteConfigKey
import remoteconfig.RemoteConfigProvider

/**
 * Only repositoryProvider goes to BaseSection; the provider, AppInfo and Gson are kept for the
 * property getters and the interface methods below.
 */
class ConfigRepository(
    repositoryProvider: AppDependencies,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val appDataProvider: AppInfo,
    private val gson: Gson
) : BaseSection(repositoryProvider), AppRepository.AppSettingsRepository {

    /**
     * Getter and setter share one key and nothing is stored here; the same pattern holds for each
     * var below unless noted.
     */
    var isCharityAndHelpNotificationEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.IS_CHARITY_AND_HELP_NOTIFICATION_ENABLED, value)

    /**
     * Reads GPAY_PAYMENT_PROVIDER_DONATE, a separate key from paymentConfig, and parses it again
     * on every access, so each read returns a new object and there is no QA override as in
     * paymentConfig.
     */
    val donatePaymentConfig: GooglePayRemoteSettings?
        get() {
            val config = remoteConfigProvider.getString(RemoteConfigKey.GPAY_PAYMENT_PROVIDER_DONATE)
            return try {
                gson.fromJson(config, GooglePayRemoteSettings::class.java)
            } catch (t: Throwable) {
                null
            }
        }

    /**
     * The setter takes the whole JSON string without checking it, so a malformed value shows up
     * only later as a null paymentConfig.
     */
    var googlePayProvider: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.GPAY_PAYMENT_PROVIDER)
        set(config) = remoteConfigProvider.setValue(RemoteConfigKey.GPAY_PAYMENT_PROVIDER, config)

    /**
     * The payment config comes from the remote GPAY_PAYMENT_PROVIDER string, the same key
     * googlePayProvider reads and writes, except when the API base URL is exactly "qaGooglePay",
     * where GooglePayConfig.forBuildType supplies it instead. Any parse failure yields null, so
     * callers must treat null as "no usable config".
     */
    val paymentConfig: GooglePayRemoteSettings?
        get() {
            // The QA environment takes its config from GooglePayConfig instead of remote config
            val config = when (val apiBaseUrl = appDataProvider.getApiBaseUrl()) {
                "qaGooglePay" -> {
                    // The base URL itself is passed, so forBuildType always receives "qaGooglePay"
                    // in this branch.
                    GooglePayConfig.forBuildType(apiBaseUrl)
                }
                else -> {
                    remoteConfigProvider.getString(RemoteConfigKey.GPAY_PAYMENT_PROVIDER)
                }
            }

            // Same parse-or-null rule as donatePaymentConfig; a new object is built on each read.
            return try {
                gson.fromJson(config, GooglePayRemoteSettings::class.java)
            } catch (t: Throwable) {
                null
            }
        }

    var activeCollaboration: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.ACTIVE_COLLABORATION)
        set(collaboration) = remoteConfigProvider.setValue(RemoteConfigKey.ACTIVE_COLLABORATION, collaboration)

    /**
     * Read as an Int and handed out unchanged by getUberAddressComment.
     */
    var dropoffRecommendationsLimit: Int
        get() = remoteConfigProvider.getInt(RemoteConfigKey.DROPOFF_RECOMMENDATIONS_LIMIT_FOR_AUTOCOMPLETE)
        set(value) = remoteConfigProvider.setInt(RemoteConfigKey.DROPOFF_RECOMMENDATIONS_LIMIT_FOR_AUTOCOMPLETE, value)

    /**
     * Renaming the JVM getter to routeChangeEnabled keeps it from clashing with the interface
     * method isRouteChangeEnabled() below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("routeChangeEnabled")
    var isRouteChangeEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.ROUTE_CHANGE_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.ROUTE_CHANGE_ENABLED, value)

    var isNewShareTripLinkEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.NEW_SHARE_TRIP_LINK)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.NEW_SHARE_TRIP_LINK, value)

    /**
     * Returned as is by getLongWaitingNotificationTimeout; no unit conversion happens in this
     * class.
     */
    var longSearchPushNotificationDelayMinutes: Int
        get() = remoteConfigProvider.getInt(RemoteConfigKey.LONG_SEARCH_PUSH_NOTIFICATION_DELAY_MINUTES)
        set(value) = remoteConfigProvider.setInt(RemoteConfigKey.LONG_SEARCH_PUSH_NOTIFICATION_DELAY_MINUTES, value)

    var isVibrationOnStatusChangedOptionEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.IS_VIBRATION_ON_STATUS_CHANGED_OPTION_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.IS_VIBRATION_ON_STATUS_CHANGED_OPTION_ENABLED, value)

    /**
     * Also served unchanged by getChatConfigValue.
     */
    var minimumNumberOfDriverTrips: Int
        get() = remoteConfigProvider.getInt(RemoteConfigKey.MINIMUM_NUMBER_OF_DRIVER_TRIPS)
        set(value) = remoteConfigProvider.setInt(RemoteConfigKey.MINIMUM_NUMBER_OF_DRIVER_TRIPS, value)

    /**
     * The setter stores value.toString(), so "true" or "false", through setValue instead of
     * setBoolean, while the getter reads with getBoolean; reading it back depends on the provider
     * parsing that string.
     */
    var mastercardSoundEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.MASTERCARD_SOUND_ENABLED)
        set(value) = remoteConfigProvider.setValue(RemoteConfigKey.MASTERCARD_SOUND_ENABLED, value.toString())

    var isUnnamedRoadsEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.UNNAMED_ROADS_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.UNNAMED_ROADS_ENABLED, value)

    /**
     * Read-only, like supportArmyLink: there is no setter, so only the remote side can change it.
     */
    val newYearPromocodeValue: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.NEW_YEAR_PROMOCODE_VALUE)

    var isUseAddAddressTickets: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.USE_ADD_ADDRESS_TICKETS)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.USE_ADD_ADDRESS_TICKETS, value)

    /**
     * Same JvmName reason as isRouteChangeEnabled: the interface's isRideConditionsEnabled() would
     * otherwise share its JVM name.
     */
    @get:JvmName("rideConditionsEnabled")
    var isRideConditionsEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.RIDE_CONDITIONS_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.RIDE_CONDITIONS_ENABLED, value)

    var showChangePaymentTypeEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.IS_ACTIVE_ORDER_CHANGE_PAYMENT_TYPE_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.IS_ACTIVE_ORDER_CHANGE_PAYMENT_TYPE_ENABLED, value)

    var routeTimeEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.ROUTE_TIME_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.ROUTE_TIME_ENABLED, value)

    /**
     * The three A/B group strings are exposed under other names: getExtendedGroupTypeName returns
     * this one, getGroupTypeName returns abTestSliderPriceWithPromo and getBasicGroupTypeName
     * returns abTestSliderHotkey.
     */
    var abTestFinalPrice: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.AB_TEST_FINAL_PRICE)
        set(group) = remoteConfigProvider.setValue(RemoteConfigKey.AB_TEST_FINAL_PRICE, group)

    var abTestSliderPriceWithPromo: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.AB_TEST_SLIDER_PRICE_WITH_PROMO)
        set(group) = remoteConfigProvider.setValue(RemoteConfigKey.AB_TEST_SLIDER_PRICE_WITH_PROMO, group)

    var abTestSliderHotkey: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.AB_TEST_SLIDER_HOTKEY)
        set(group) = remoteConfigProvider.setValue(RemoteConfigKey.AB_TEST_SLIDER_HOTKEY, group)

    /**
     * The three support flags back isMessengerViberEnabled, isMessengerFacebookEnabled and
     * isMessengerTelegramEnabled one to one.
     */
    var isSupportByViberEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.SUPPORT_BY_VIBER_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.SUPPORT_BY_VIBER_ENABLED, value)

    var isSupportByFacebookEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.SUPPORT_BY_FACEBOOK_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.SUPPORT_BY_FACEBOOK_ENABLED, value)

    var isSupportByTelegramEnabled: Boolean
        get() = remoteConfigProvider.getBoolean(RemoteConfigKey.SUPPORT_BY_TELEGRAM_ENABLED)
        set(value) = remoteConfigProvider.setBoolean(RemoteConfigKey.SUPPORT_BY_TELEGRAM_ENABLED, value)

    val supportArmyLink: String
        get() = remoteConfigProvider.getString(RemoteConfigKey.SUPPORT_ARMY_LINK)

    // AppRepository.AppSettingsRepository: the remote-config values above under the interface's
    // names; the device-local settings are kept in memory for the session.
    private val localSettings = HashMap<String, Any?>()

    /**
     * Returns the stored value cast to T, or default when the key was never set or holds null.
     * Example: getMapZoom gives 16 until setMapZoom(12) runs, and 12 after that.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> local(key: String, default: T): T = (localSettings[key] as T?) ?: default

    /**
     * The name without parentheses resolves to the property, whose JVM getter was renamed, so this
     * reads remote config and does not call itself.
     */
    override fun isRideConditionsEnabled(): Boolean = isRideConditionsEnabled
    override fun getGroupTypeName(): String = abTestSliderPriceWithPromo
    override fun getBasicGroupTypeName(): String = abTestSliderHotkey
    override fun getExtendedGroupTypeName(): String = abTestFinalPrice
    override fun isMessengerFacebookEnabled(): Boolean = isSupportByFacebookEnabled
    override fun isMessengerViberEnabled(): Boolean = isSupportByViberEnabled
    override fun isMessengerTelegramEnabled(): Boolean = isSupportByTelegramEnabled
    /**
     * Unlike the other local getters, this bypasses local() and has no default, so it returns null
     * until setFlagEnabled has been called once.
     */
    override fun isFlagEnabled(): Boolean? = localSettings["flag"] as Boolean?
    override fun setFlagEnabled(enabled: Boolean) { localSettings["flag"] = enabled }
    /**
     * Always asks AppInfo; no local value can override the version name.
     */
    override fun getAppVersionName(): String = appDataProvider.getVersionName()
    /**
     * The default appDataProvider.getLocale() is evaluated on every call, even when a locale is
     * stored, because Kotlin evaluates arguments before calling local(); nothing in this class
     * writes "locale", so the AppInfo value is what comes back.
     */
    override fun getLocale(): String = local("locale", appDataProvider.getLocale())
    override fun getUserAgent(): String = local("userAgent", "")
    override fun getSessionId(): String = local("sessionId", "")
    override fun getPushToken(): String = local("pushToken", "")
    override fun getFcmToken(): String = local("fcmToken", "")
    override fun getCountryCode(): String = local("countryCode", "")
    /**
     * Both payment getters re-read and re-parse remote config on each call, so repeated calls
     * repeat the parse.
     */
    override fun getGooglePayRemoteSettings(): GooglePayRemoteSettings? = paymentConfig
    override fun getGooglePaySettings(): GooglePayRemoteSettings? = donatePaymentConfig
    /**
     * Sound, favorites, vibration, analytics, ads, notifications and crash reporting default to
     * true; the shown, location, rated and dark theme flags default to false until their setter
     * stores a value.
     */
    override fun isSoundEnabled(): Boolean = local("sound", true)
    override fun isFavoritesEnabled(): Boolean = local("favorites", true)
    override fun isVibrationEnabled(): Boolean = local("vibration", true)
    override fun isAnalyticsEnabled(): Boolean = local("analytics", true)
    override fun isAdsEnabled(): Boolean = local("ads", true)
    override fun isNotificationsEnabled(): Boolean = local("notifications", true)
    override fun isTutorialShown(): Boolean = local("tutorialShown", false)
    override fun isOnboardingShown(): Boolean = local("onboardingShown", false)
    override fun isFeedbackShown(): Boolean = local("feedbackShown", false)
    override fun isLocationAllowed(): Boolean = local("locationAllowed", false)
    override fun isCrashReportingEnabled(): Boolean = local("crashReporting", true)
    /**
     * Shares the "launchCount" key with getAppLaunchCount: true until setAppLaunchCount stores a
     * non-zero count, and setAppLaunchCount(0) makes it true again.
     */
    override fun isFirstRun(): Boolean = local("launchCount", 0) == 0
    override fun isRated(): Boolean = local("rated", false)
    /**
     * Default of 3 until setRetryLimit stores another value; no range is checked, so zero or
     * negative limits are kept as given.
     */
    override fun getRetryLimit(): Int = local("retryLimit", 3)
    override fun getAppLaunchCount(): Int = local("launchCount", 0)
    override fun getMapZoom(): Int = local("mapZoom", 16)
    override fun setCrashReporting(enabled: Boolean) { localSettings["crashReporting"] = enabled }
    override fun setSoundEnabled(enabled: Boolean) { localSettings["sound"] = enabled }
    override fun setVibrationEnabled(enabled: Boolean) { localSettings["vibration"] = enabled }
    override fun setNotificationsEnabled(enabled: Boolean) { localSettings["notifications"] = enabled }
    override fun setAnalyticsEnabled(enabled: Boolean) { localSettings["analytics"] = enabled }
    override fun setAdsEnabled(enabled: Boolean) { localSettings["ads"] = enabled }
    override fun setMapTraffic(enabled: Boolean) { localSettings["mapTraffic"] = enabled }
    override fun setLocationAllowed(allowed: Boolean) { localSettings["locationAllowed"] = allowed }
    override fun setNewsSubscribed(subscribed: Boolean) { localSettings["newsSubscribed"] = subscribed }
    override fun setDarkTheme(enabled: Boolean) { localSettings["darkTheme"] = enabled }
    override fun setFeedbackShown(shown: Boolean) { localSettings["feedbackShown"] = shown }
    /**
     * Writes "tutorialShown", the key isTutorialShown reads, so setShowTutorial(true) makes
     * isTutorialShown() return true.
     */
    override fun setShowTutorial(shown: Boolean) { localSettings["tutorialShown"] = shown }
    override fun setRated(rated: Boolean) { localSettings["rated"] = rated }
    override fun isDarkTheme(): Boolean = local("darkTheme", false)
    override fun setFcmToken(token: String) { localSettings["fcmToken"] = token }
    override fun setSessionId(sessionId: String) { localSettings["sessionId"] = sessionId }
    override fun setAppLaunchCount(count: Int) { localSettings["launchCount"] = count }
    override fun setRetryLimit(limit: Int) { localSettings["retryLimit"] = limit }
    override fun setMapZoom(zoom: Int) { localSettings["mapZoom"] = zoom }
    override fun setUserAgent(userAgent: String) { localSettings["userAgent"] = userAgent }
    override fun setPushToken(token: String) { localSettings["pushToken"] = token }
    override fun setCountryCode(countryCode: String) { localSettings["countryCode"] = countryCode }
    // Addresses on unnamed roads are shown when the remote flag allows them.
    override fun isAddressDebugEnabled(): Boolean = isUnnamedRoadsEnabled
    override fun isMastercardSoundEnabled(): Boolean = mastercardSoundEnabled
    /**
     * Same property-versus-method resolution as isRideConditionsEnabled() above.
     */
    override fun isRouteChangeEnabled(): Boolean = isRouteChangeEnabled
    override fun isActiveOrderVibrationEnabled(): Boolean = isVibrationOnStatusChangedOptionEnabled
    // The active order's change-payment-type offer (CashDiscountEligibility) is the remote flag the service menu sets.
    override fun isCashDiscountEnabled(): Boolean = showChangePaymentTypeEnabled
    override fun getLongWaitingNotificationTimeout(): Int = longSearchPushNotificationDelayMinutes
    // How many address suggestions autocomplete shows.
    override fun getUberAddressComment(): Int = dropoffRecommendationsLimit
    override fun getChatConfigValue(): Int = minimumNumberOfDriverTrips
    // Values with no remote-config key: kept for the session like the device settings.
    override fun getDonateProductId(): String = local("donateProductId", "")
    override fun isCityPromptEnabled(): Boolean = local("cityPrompt", false)
    override fun getFeedbackLimit(): Int = local("feedbackLimit", 0)
    override fun getRemoteLabel(): String = local("remoteLabel", "")
    override fun getRemoteText(): String = local("remoteText", "")
    override fun getConfigInt(): Int = local("tipsPresetsType", 0)
}
