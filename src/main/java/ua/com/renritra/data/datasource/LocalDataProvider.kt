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

/**
 * Persisted app state. clearData comes from DataClearable and is the last step of
 * DataSourceRepository.clearData.
 */
interface LocalDataProvider : DataClearable {

    val locale: String?
    fun setLocale(locale: String)

    /**
     * Non-null, unlike locale, so an implementation must supply a value before anything is saved.
     */
    val baseApiUrl: String
    fun setBaseUrl(url: String)

    val analyticsUrl: String?
    fun saveAnalyticsUrl(url: String)

    val deviceToken: String
    fun saveDeviceToken(deviceToken: String)

    val session: Session?
    fun saveSession(session: Session)

    /**
     * sync defaults to false, so callers must opt in explicitly to a synchronous write.
     */
    val token: Token?
    fun saveToken(token: Token, sync: Boolean = false)
    /**
     * Only the personal token; the corporate token has its own removal call.
     */
    fun removeToken()

    /**
     * Stored apart from token; currentToken says which of the two is in use.
     */
    val tokenCorporate: Token?
    fun saveTokenCorporate(token: Token, sync: Boolean = false)
    fun removeTokenCorporate()

    /**
     * appUid is non-null while deviceAppUid is nullable, so they are separate values.
     */
    val appUid: String
    fun setDeviceAppUid(uid: String)
    val deviceAppUid: String?

    val user: User?
    fun saveUser(user: User)

    fun isFirstLaunch(): Boolean
    fun setFirstLaunch()

    fun setMapProductsToLowerCase(map: Boolean)
    fun mapProductsToLowerCase(): Boolean

    fun setTotalCancellationsPerDay(cancellationData: CancellationData)

    val cancellationData: CancellationData?

    fun setLastCompletedTripOrderUid(orderUid: String)
    val lastCompletedTripOrderUid: String?

    fun setLastShowRateTripNotificationOrderUid(orderUid: String)
    val lastShowRateTripNotificationOrderUid: String?

    fun wasAppRated(): Boolean
    fun setAppRated()

    /**
     * Cities are stored per language, so a lookup must use the same lang that was used to save.
     */
    fun getCities(lang: String): List<City>
    fun saveCities(citites: List<City>, lang: String)
    val userCity: City?
    fun saveUserCity(city: City)

    val cityId: Int?

    fun saveMoneyHoldTime(time: Long)

    /**
     * Pairs the last feedback id with the time it was saved; setLastFeedbackId accepts a null id.
     */
    val lastFeedbackIdWithTime: Pair<String, Long>
    fun setLastFeedbackId(feedbackId: String?, timeMillis: Long)

    val orderFlowOpenTimes: Int
    fun setOrderFlowOpenTimes(times: Int)

    val timeToShowHoldInfo: Long
    fun setTimeToShowHoldInfo(time: Long)

    fun wasOnboardingShown(): Boolean
    fun setOnboardingShown()

    fun isShakeFeedbackEnabled(): Boolean
    fun setShakeFeedbackEnabled(enabled: Boolean)

    val whatsNewShownVersion: Int
    fun setWhatsNewShownVersion(version: Int)

    /**
     * A property getter paired with two setters, so the flag can be reset, unlike the other
     * shown-once flags.
     */
    val isAvailableNotificationShown: Boolean
    fun setAvailableNotificationShown()
    fun setAvailableNotificationNotShown()

    fun isPoolNotificationShown(): Boolean
    fun setPoolNotificationShown()

    fun isCovidFreeNotificationShown(): Boolean
    fun setCovidFreeNotificationShown()

    fun setHiddenPromoIds(promoIds: List<String>)
    val hiddenPromoIds: List<String>

    /**
     * Delivered as an Rx Single, unlike the other synchronous reads here.
     */
    val countryList: Single<List<DialCode>>

    /**
     * Selects between token and tokenCorporate; sync works as it does in saveToken.
     */
    val currentToken: TokenType
    fun setCurrentToken(type: TokenType, sync: Boolean = false)

    fun wasRideSomeoneElseEnabled(): Boolean
    fun markRideSomeoneElseNotificationAsShown()
    fun markRideSomeoneElseDisabled()
    fun someoneElseNotificationWasShown(): Boolean

    val invalidCity: Boolean
    fun setInvalidCity(value: Boolean)

    val lastUserAcquaintedVersionKey: Int
    fun setLastUserAcquaintedVersionKey(version: Int)

    val holdInfoShownLastTime: Long

    /**
     * Listeners are added and removed explicitly, so each add needs a matching remove.
     */
    fun addUserDataChangeListener(userDataChangeListener: UserDataChangeListener)
    fun removeUserDataChangeListener(userDataChangeListener: UserDataChangeListener)

    /**
     * onUserSave receives the saved User; onUserClear carries no data.
     */
    interface UserDataChangeListener {
        fun onUserSave(user: User)
        fun onUserClear()
    }
}
