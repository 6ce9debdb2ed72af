/*
 * Implements LocalDataProvider by sending each read and write to one of two preference stores. The
 * per-user store holds the user, city, locale, device token and feedback data, and clearData wipes
 * it. The permanent store holds tokens, session, server URLs and one-time flags, and these survive
 * a logout. Personal and corporate tokens are kept side by side, and the current TokenType decides
 * which one supplies the appUid and which one clearData drops. Registered listeners are told
 * before a user is saved or cleared, and the dial-code list is parsed from a bundled JSON asset
 * inside a Single.
 */
package ua.com.renritra.data.local

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesPermanentProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesProvider
import ua.com.renritra.data.util.fileAsString
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.domain.models.auth.Token
import ua.com.renritra.domain.models.local.CancellationData
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.util.Session

/**
 * The context is used only to reach the app's assets for the dial-code file.
 */
class LocalDataStorageProvider constructor(
    private val sharedPreferences: SharedPreferencesProvider,
    private val permanentPreferences: SharedPreferencesPermanentProvider,
    private val context: Context,
    private val gson: Gson
) : LocalDataProvider {

    /**
     * mutableSetOf gives an insertion-ordered set, so listeners are called in the order they were
     * added, and adding the same listener twice registers it once.
     */
    private val userDataChangeListeners: MutableSet<LocalDataProvider.UserDataChangeListener> = mutableSetOf()

    /**
     * Reads the whole asset into memory on whatever thread calls it. getCountryList defers this
     * call to subscription time through Single.fromCallable.
     */
    private fun getAssetsAsString(): String = context.assets.fileAsString(PHONES_JSON)

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds DialCode
     * objects instead of untyped maps.
     */
    private fun mapAssetsToCodeList(json: String): List<DialCode> = gson.fromJson<List<DialCode>>(
        json,
        object : TypeToken<List<DialCode>>() {}.type
    )

    /**
     * When no type is stored, this is true, because getCurrentToken defaults to personal.
     */
    private fun isPersonalTokenActive() = getCurrentToken() == TokenType.TOKEN_PERSONAL

    /**
     * Only the current token is consulted. If the personal type is active but only a corporate
     * token exists, the result is null.
     */
    private fun resolveAppUid(): String? {
        return if (isPersonalTokenActive()) {
            getToken()?.appUid
        } else {
            getTokenCorporate()?.appUid
        }
    }

    override fun addUserDataChangeListener(userDataChangeListener: LocalDataProvider.UserDataChangeListener) {
        userDataChangeListeners.add(userDataChangeListener)
    }

    override fun clearData() {
        // Listeners run first, while the user data is still readable.
        userDataChangeListeners.forEach { it.onUserClear() }
        // The locale survives the wipe of the user preferences
        val lastLocale = getLocale()
        // Only the per-user store is wiped, so the tokens in the permanent store have to be
        // cleared explicitly below.
        sharedPreferences.clearData()
        lastLocale?.run { setLocale(this) }

        // Drop the active account's token and switch to the other one
        if (isPersonalTokenActive()) {
            // For example, when personal is active, the personal token becomes null and corporate
            // becomes current, so an existing corporate token takes over. Both writes pass sync as
            // true.
            permanentPreferences.saveToken(null, true)
            setCurrentToken(TokenType.TOKEN_CORPORATE, true)
        } else {
            permanentPreferences.saveTokenCorporate(null, true)
            setCurrentToken(TokenType.TOKEN_PERSONAL, true)
        }
    }

    /**
     * An empty stored string is turned into null, so callers only need a null check.
     */
    override fun getAnalyticsUrl() = permanentPreferences.analyticsUrl.takeIf { it.isNotEmpty() }

    /**
     * Returns an empty string instead of null when the current token is missing or has no appUid.
     */
    override fun getAppUid() = resolveAppUid() ?: ""

    override fun getBaseApiUrl() = permanentPreferences.baseApiUrl

    override fun getCancellationData() = permanentPreferences.getCancellationData()

    override fun getCities(lang: String) = permanentPreferences.getCities(lang)

    /**
     * Returns null until a user has been saved, and again after clearData.
     */
    override fun getCityId(): Int? = getUser()?.cityId

    /**
     * Failures while reading the asset or parsing the JSON reach the subscriber as a Single error
     * rather than being thrown to the caller.
     */
    override fun getCountryList(): Single<List<DialCode>> = Single.fromCallable(::getAssetsAsString)
        .map(::mapAssetsToCodeList)

    /**
     * Falls back to personal when the permanent store has no current type.
     */
    override fun getCurrentToken(): TokenType = permanentPreferences.getCurrentToken() ?: TokenType.TOKEN_PERSONAL

    override fun getDeviceAppUid(): String? = permanentPreferences.deviceAppUid

    override fun getDeviceToken(): String = sharedPreferences.deviceToken

    override fun getHiddenPromoIds(): List<String> = permanentPreferences.hiddenPromoIds

    override fun getHoldInfoShownLastTime(): Long = permanentPreferences.holdInfoShownLastTime

    override fun getInvalidCity(): Boolean = permanentPreferences.invalidCity

    override fun getLastCompletedTripOrderUid(): String? = permanentPreferences.lastCompletedTripOrderUid

    /**
     * Read from the per-user store, so clearData resets it.
     */
    override fun getLastFeedbackIdWithTime(): Pair<String?, Long> = sharedPreferences.feedbackIdWithTime

    override fun getLastShowRateTripNotificationOrderUid(): String? = sharedPreferences.lastShowRateTripNotificationOrderUid

    override fun getLastUserAcquaintedVersionKey(): Int = permanentPreferences.getLastUserAcquaintedVersionKey()

    /**
     * Lives in the per-user store, which is why clearData saves it and writes it back.
     */
    override fun getLocale(): String? = sharedPreferences.locale

    override fun getOrderFlowOpenTimes(): Int = permanentPreferences.orderFlowOpenTimes

    override fun getSession(): Session? = permanentPreferences.getSession()

    override fun getTimeToShowHoldInfo(): Long = permanentPreferences.timeToShowHoldInfo

    override fun getToken(): Token? = permanentPreferences.getToken()

    override fun getTokenCorporate(): Token? = permanentPreferences.getTokenCorporate()

    /**
     * Both the user and the city come from the per-user store and disappear on clearData.
     */
    override fun getUser(): User? = sharedPreferences.user

    override fun getUserCity(): City? = sharedPreferences.city

    override fun getWhatsNewShownVersion(): Int = permanentPreferences.getWhatsNewShownVersion()

    override fun isAvailableNotificationShown(): Boolean = permanentPreferences.isAvailablePromoNotificationShown

    override fun isCovidFreeNotificationShown(): Boolean = permanentPreferences.isCovidFreeNotificationShown

    override fun isFirstLaunch(): Boolean = permanentPreferences.isFirstLaunch

    override fun isPoolNotificationShown(): Boolean = permanentPreferences.isPoolNotificationShown

    override fun isShakeFeedbackEnabled(): Boolean = permanentPreferences.isShakeFeedbackEnabled

    override fun mapProductsToLowerCase(): Boolean = permanentPreferences.mapProductsToLowerCase()

    override fun markRideSomeoneElseDisabled() = permanentPreferences.markRideSomeoneElseDisabled()

    override fun markRideSomeoneElseNotificationAsShown() = permanentPreferences.markRideSomeoneElseNotificationAsShown()

    /**
     * Removal applies only to the personal token. The current type is left unchanged, so getAppUid
     * can then return an empty string.
     */
    override fun removeToken() = permanentPreferences.removeToken()

    override fun removeTokenCorporate() = permanentPreferences.removeTokenCorporate()

    override fun removeUserDataChangeListener(userDataChangeListener: LocalDataProvider.UserDataChangeListener) {
        userDataChangeListeners.remove(userDataChangeListener)
    }

    override fun saveAnalyticsUrl(url: String) = permanentPreferences.saveAnalyticsUrl(url)

    override fun saveCities(citites: List<City>, lang: String) = permanentPreferences.saveCities(citites, lang)

    override fun saveDeviceToken(deviceToken: String) = sharedPreferences.saveDeviceToken(deviceToken)

    override fun saveMoneyHoldTime(time: Long) = permanentPreferences.saveMoneyHoldTime(time)

    override fun saveSession(session: Session) = permanentPreferences.saveSession(session)

    override fun saveToken(token: Token, sync: Boolean) = permanentPreferences.saveToken(token, sync)

    override fun saveTokenCorporate(token: Token, sync: Boolean) = permanentPreferences.saveTokenCorporate(token, sync)

    /**
     * Listeners receive the new user before it is written, so calling getUser inside onUserSave
     * still returns the previous user.
     */
    override fun saveUser(user: User) {
        userDataChangeListeners.forEach {
            it.onUserSave(user)
        }
        // Overwrites any previously stored user.
        sharedPreferences.save(user)
    }

    override fun saveUserCity(city: City) = sharedPreferences.save(city)

    override fun setAppRated() = permanentPreferences.setAppRated()

    override fun setAvailableNotificationNotShown() = permanentPreferences.setAvailablePromoNotificationNotShown()

    override fun setAvailableNotificationShown() = permanentPreferences.setAvailablePromoNotificationShown()

    override fun setBaseUrl(url: String) = permanentPreferences.setBaseUrl(url)

    override fun setCovidFreeNotificationShown() = permanentPreferences.setCovidFreeNotificationShown()

    override fun setCurrentToken(type: TokenType, sync: Boolean) = permanentPreferences.setCurrentToken(type, sync)

    /**
     * The device appUid is kept in the permanent store and is separate from the token-based
     * appUid.
     */
    override fun setDeviceAppUid(uid: String) { permanentPreferences.deviceAppUid = uid }

    override fun setFirstLaunch() = permanentPreferences.setFirstLaunch()

    override fun setHiddenPromoIds(promoIds: List<String>) { permanentPreferences.hiddenPromoIds = promoIds }

    override fun setInvalidCity(value: Boolean) { permanentPreferences.invalidCity = value }

    override fun setLastCompletedTripOrderUid(orderUid: String) = permanentPreferences.setLastCompletedTripOrderUid(orderUid)

    override fun setLastFeedbackId(feedbackId: String?, timeMillis: Long) = sharedPreferences.saveFeedbackIdAndTime(feedbackId, timeMillis)

    override fun setLastShowRateTripNotificationOrderUid(orderUid: String) = sharedPreferences.setLastShowRateTripNotificationOrderUid(orderUid)

    override fun setLastUserAcquaintedVersionKey(version: Int) = permanentPreferences.setLastUserAcquaintedVersionKey(version)

    override fun setLocale(locale: String) = sharedPreferences.setLocale(locale)

    override fun setMapProductsToLowerCase(map: Boolean) = permanentPreferences.setMapProductsToLowerCase(map)

    override fun setOnboardingShown() = permanentPreferences.setOnboardingShown()

    override fun setOrderFlowOpenTimes(times: Int) { permanentPreferences.orderFlowOpenTimes = times }

    override fun setPoolNotificationShown() = permanentPreferences.setPoolNotificationShown()

    override fun setShakeFeedbackEnabled(enabled: Boolean) { permanentPreferences.isShakeFeedbackEnabled = enabled }

    override fun setTimeToShowHoldInfo(time: Long) { permanentPreferences.timeToShowHoldInfo = time }

    /**
     * Writes through saveCancellationData, and getCancellationData reads the value back.
     */
    override fun setTotalCancellationsPerDay(cancellationData: CancellationData) = permanentPreferences.saveCancellationData(cancellationData)

    override fun setWhatsNewShownVersion(version: Int) = permanentPreferences.setWhatsNewShownVersion(version)

    override fun someoneElseNotificationWasShown(): Boolean = permanentPreferences.someoneElseNotificationWasShown()

    override fun wasAppRated(): Boolean = permanentPreferences.wasAppRated()

    override fun wasOnboardingShown(): Boolean = permanentPreferences.wasOnboardingShown()

    override fun wasRideSomeoneElseEnabled(): Boolean = permanentPreferences.wasRideSomeoneElseEnabled()

    companion object {
        // Path is relative to the root of the assets folder.
        private const val PHONES_JSON = "phones.json"
    }
}
