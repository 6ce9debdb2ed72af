/*
 * Describes the local key-value store for locale, base URLs, tokens, the saved user, cities,
 * counters and many one-time flags, mostly as get and set pairs. It extends DataClearable, and
 * DataSourceRepository calls its clearData after every section has cleared. Code that needs to
 * react when the saved user changes registers a UserDataChangeListener. Some reads return nullable
 * values when nothing has been stored yet, while others return plain types.
 */
package ua.com.renritra.data.datasource

import io.reactivex.Single

import ua.com.renritra.data.local.TokenType
import ua.com.renritra.domain.contract.DataClearable
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.domain.models.auth.Token
import ua.com.renritra.domain.models.local.CancellationData
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.util.Session

interface LocalDataProvider : DataClearable {

    fun getLocale(): String?
    fun setLocale(locale: String)

    /**
     * Returns a non-null String, unlike getAnalyticsUrl, so callers get a value even before
     * setBaseUrl has been called.
     */
    fun getBaseApiUrl(): String
    fun setBaseUrl(url: String)

    fun getAnalyticsUrl(): String?
    fun saveAnalyticsUrl(url: String)

    fun getDeviceToken(): String
    fun saveDeviceToken(deviceToken: String)

    fun getSession(): Session?
    fun saveSession(session: Session)

    fun getToken(): Token?
    fun saveToken(token: Token, sync: Boolean = false)
    fun removeToken()

    /**
     * Stored apart from the token returned by getToken; setCurrentToken and getCurrentToken record
     * which TokenType is selected.
     */
    fun getTokenCorporate(): Token?
    fun saveTokenCorporate(token: Token, sync: Boolean = false)
    fun removeTokenCorporate()

    /**
     * getAppUid is non-null, while getDeviceAppUid returns null until setDeviceAppUid stores a
     * value.
     */
    fun getAppUid(): String
    fun setDeviceAppUid(uid: String)
    fun getDeviceAppUid(): String?
    fun getUser(): User?
    fun saveUser(user: User)

    fun isFirstLaunch(): Boolean
    fun setFirstLaunch()

    fun setMapProductsToLowerCase(map: Boolean)
    fun mapProductsToLowerCase(): Boolean

    fun setTotalCancellationsPerDay(cancellationData: CancellationData)

    fun getCancellationData(): CancellationData?
    fun setLastCompletedTripOrderUid(orderUid: String)
    fun getLastCompletedTripOrderUid(): String?
    fun setLastShowRateTripNotificationOrderUid(orderUid: String)
    fun getLastShowRateTripNotificationOrderUid(): String?
    fun wasAppRated(): Boolean
    fun setAppRated()

    /**
     * Cities are stored per language, so a list saved with one lang value is read back only with
     * the same lang.
     */
    fun getCities(lang: String): List<City>
    fun saveCities(citites: List<City>, lang: String)
    fun getUserCity(): City?
    fun saveUserCity(city: City)

    fun getCityId(): Int?
    fun saveMoneyHoldTime(time: Long)

    /**
     * The pair holds a possibly null feedback id together with a time in milliseconds;
     * setLastFeedbackId writes both at once.
     */
    fun getLastFeedbackIdWithTime(): Pair<String?, Long>
    fun setLastFeedbackId(feedbackId: String?, timeMillis: Long)

    fun getOrderFlowOpenTimes(): Int
    fun setOrderFlowOpenTimes(times: Int)

    fun getTimeToShowHoldInfo(): Long
    fun setTimeToShowHoldInfo(time: Long)

    fun wasOnboardingShown(): Boolean
    fun setOnboardingShown()

    fun isShakeFeedbackEnabled(): Boolean
    fun setShakeFeedbackEnabled(enabled: Boolean)

    fun getWhatsNewShownVersion(): Int
    fun setWhatsNewShownVersion(version: Int)

    /**
     * Unlike the other shown-once flags, this one can be reset with
     * setAvailableNotificationNotShown.
     */
    fun isAvailableNotificationShown(): Boolean
    fun setAvailableNotificationShown()
    fun setAvailableNotificationNotShown()

    fun isPoolNotificationShown(): Boolean
    fun setPoolNotificationShown()

    fun isCovidFreeNotificationShown(): Boolean
    fun setCovidFreeNotificationShown()

    fun setHiddenPromoIds(promoIds: List<String>)
    fun getHiddenPromoIds(): List<String>
    /**
     * The only call here that returns an RxJava Single, so its result arrives on subscription
     * instead of being returned directly.
     */
    fun getCountryList(): Single<List<DialCode>>
    fun getCurrentToken(): TokenType
    fun setCurrentToken(type: TokenType, sync: Boolean = false)

    fun wasRideSomeoneElseEnabled(): Boolean
    fun markRideSomeoneElseNotificationAsShown()
    fun markRideSomeoneElseDisabled()
    fun someoneElseNotificationWasShown(): Boolean

    fun getInvalidCity(): Boolean
    fun setInvalidCity(value: Boolean)

    fun getLastUserAcquaintedVersionKey(): Int
    fun setLastUserAcquaintedVersionKey(version: Int)

    fun getHoldInfoShownLastTime(): Long
    /**
     * Add and remove should be paired, so a listener that is no longer needed is not kept in the
     * listener set.
     */
    fun addUserDataChangeListener(userDataChangeListener: UserDataChangeListener)
    fun removeUserDataChangeListener(userDataChangeListener: UserDataChangeListener)

    /**
     * Gives a callback for a saved user, which carries that User, and a separate callback for a
     * cleared user, which carries no arguments.
     */
    interface UserDataChangeListener {
        fun onUserSave(user: User)
        fun onUserClear()
    }
}
