/*
 * Holds the rider's profile, city, preferences, wallet balance and city settings in memory. It
 * fetches them through the inherited remote store and copies selected values into the local store.
 * The selected city is published through a BehaviorSubject, which the constructor seeds from local
 * storage and falls back to defaultCity. Loading the user zips the remote user with the city list,
 * and the combiner saves the user, the city and the wallet balance along the way; this completes
 * the SingleSubject that getWalletBalance hands out. Preferences are cached from the server and
 * reconciled with locally edited copies by comparing updatedAt timestamps, and city settings are
 * fetched once and shared until cleared.
 */
package app.geo

import app.city2.City
import app.city2.CitySettings
import app.city2.Currency
import app.city2.GeoPoint
import app.city2.User
import app.city2.UserCityPreferences
import app.city2.UserDetails
import app.city2.UserPreferences
import app.payment.model.CachePolicy
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.AppRepository.CityRepository
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.ReactiveSources
import app.repository.AppDependencies
import app.ride.support.ServiceCodeLookup
import app.ui.currentTimeSeconds
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import data.mapper.CitySettingsConverter
import data.mapper.CitySettingsMapper
import user.mapper.UserMapper
import payment2.WalletBalance
import resource.DataWrapper
import ua.com.renritra.base.data.remote.rest.request.UserUpdateRequest
import ua.com.renritra.base.data.remote.rest.response.CitySettingsResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserCityPreferencesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserDetailsResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserPreferencesResponse
import ua.com.renritra.base.data.remote.rest.response.user.UserRemote
import user.mapper.UserCityPreferencesMapper
import user.mapper.UserDetailsMapper
import user.mapper.UserDetailsRequestMapper
import user.mapper.UserPreferencesMapper
import user.mapper.UserPreferencesRequestMapper
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import ua.com.renritra.data.util.PhoneFormatter
import java.util.Date

class UserProfilePresenter(
    repositoryProvider: AppDependencies,
    private val schedulerProvider: ReactiveSources,
    private val userDataSection: CityRepository,
    private val phoneFormatter: PhoneFormatter,
    private val remoteConfigSection: AppSettingsRepository
) : BaseSection(repositoryProvider), RiderRepository {
    /**
     * Null means not loaded or cleared; isAuthorized reports this, and getCurrentUser throws on
     * it.
     */
    private var user: User? = null
    private var citySettings: CitySettings = CitySettings()
    private var remoteUserPreferences: UserPreferences? = null
    private var remoteUserCityPreferences: UserCityPreferences? = null
    /**
     * The shared city-settings request, built lazily by getCitySettings and dropped by
     * refreshCitySettings and clearUserData so that the next call fetches again.
     */
    private var cachedCitySettings: Single<CitySettings>? = null
    /**
     * Starts at 1, the id of defaultCity, and follows each city that is loaded, mapped or set; the
     * city preference requests are scoped by it.
     */
    private var userCityId: Int = 1
    /**
     * Written only in cacheCitySettings and never reset here, so these two keep the last loaded
     * settings' values across refreshCitySettings and clearUserData.
     */
    private var cachedCityLimit: Int = 0
    private var cachedCityFlag: Boolean = false
    private var citySettingsLoaded: Boolean = false
    /**
     * Set by refreshAll so that the next getWalletBalance call reloads the user, unless that call
     * is LOCAL_ONLY with no balance yet, which fills from the cached user instead.
     */
    private var walletRefreshRequired: Boolean = false
    /**
     * A SingleSubject delivers one value or error only once, so it is replaced with a fresh
     * instance whenever a new balance must be delivered; callers holding the old instance keep its
     * earlier result.
     */
    private var walletBalanceSubject: SingleSubject<WalletBalance> = SingleSubject.create()
    /**
     * Replays the latest city to each new subscriber; an empty DataWrapper means no city is
     * selected.
     */
    private val citySubject: BehaviorSubject<DataWrapper<City>> = BehaviorSubject.create()

    init {
        // Reads the stored city on the io scheduler and handles the result on the main scheduler.
        // The !! turns a missing city into a NullPointerException, which onCityLoadFailed turns
        // into defaultCity.
        Single.fromCallable { getLocalCity()!! }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ onCityLoaded(it) }, { onCityLoadFailed(it) })
    }

    private fun getLocalCity(): City? = local.selectedCity

    private fun onCityLoaded(city: City?) {
        when {
            city == null -> useDefaultCity()
            else -> {
                citySubject.onNext(DataWrapper(city))
                userCityId = city.id
            }
        }
    }

    // A missing local city surfaces as a NullPointerException from fromCallable
    private fun onCityLoadFailed(error: Throwable) {
        // Errors other than NullPointerException are dropped, which leaves citySubject without a
        // value.
        when (error) {
            is NullPointerException -> useDefaultCity()
        }
    }

    /**
     * Keeps two raw response values for isCashlessPaymentEnabled and getHistoryLimit. Because the
     * .cache() in getCitySettings comes before this map, it runs again for each subscriber of the
     * shared Single.
     */
    private fun cacheCitySettings(citySettingsResponse: CitySettingsResponse): CitySettingsResponse {
        citySettingsLoaded = true
        cachedCityLimit = citySettingsResponse.orderSettings.cityLimit
        cachedCityFlag = citySettingsResponse.paymentSettings.walletSettings.enabled
        return citySettingsResponse
    }

    private fun getLocalCities(): Single<List<City>> = userDataSection.getCityList(CachePolicy.SESSION_CACHE_OR_REMOTE, null, null)

    private fun getRemoteUser(): Single<UserRemote> = remote.getUser()

    /**
     * Zip emits only when both requests succeed. An error from either source passes through
     * onMeFullFailed before it reaches the subscriber.
     */
    private fun getMeFullRemote(): Single<User> = Single.zip(getRemoteUser(), getLocalCities(), meCombiner)
        .doOnError(::onMeFullFailed)

    private fun onMeFullFailed(error: Throwable) {
        // A subject that already holds a balance is left alone, since a SingleSubject cannot
        // change its result. Otherwise the error goes to current waiters, and a fresh subject
        // takes its place, so a later getWalletBalance call does not return the failed one.
        if (walletBalanceSubject.hasValue()) return
        walletBalanceSubject.onError(error)
        walletBalanceSubject = SingleSubject.create()
    }

    private fun getRemoteCitySettings(): Single<CitySettingsResponse> = remote.getCitySettings()

    private fun saveCity(city: City?) {
        val savedCity = city ?: return
        val cityId = citySubject.value?.data?.id
        // Publishing only on an id change keeps subscribers from seeing the same city twice:
        // current id 3 with saved id 3 does nothing, while no current city, or current id 5,
        // publishes and stores the saved city.
        if (cityId == null || cityId != savedCity.id) {
            citySubject.onNext(DataWrapper(savedCity))
            local.setSelectedCity(savedCity)
        }
    }

    private fun saveUser(user: User): User {
        this.user = user
        local.setUser(user)
        return user
    }

    private fun mapAndSaveUser(cities: List<City>, userRemote: UserRemote): User {
        // UserMapper receives the city list and defaultCity. The wallet subject is completed with
        // the user's balance or WalletBalance.empty; if the subject already holds a value, this
        // onSuccess has no effect.
        val user = UserMapper(phoneFormatter, cities, defaultCity).map(userRemote)
        saveCity(user.city)
        userCityId = user.city.id
        walletBalanceSubject.onSuccess(user.walletBalance ?: WalletBalance.Companion.empty)
        return saveUser(user)
    }

    /**
     * Publishes and stores defaultCity but leaves userCityId as it was.
     */
    private fun useDefaultCity() {
        val city = defaultCity
        citySubject.onNext(DataWrapper(city))
        local.setSelectedCity(city)
    }

    /**
     * Unlike saveCity, this publishes even when the id is unchanged, and it also updates
     * userCityId.
     */
    private fun onCityUpdated(city: City) {
        citySubject.onNext(DataWrapper(city))
        local.setSelectedCity(city)
        userCityId = city.id
    }

    /**
     * Stores the server's answer as the remote copy and clears the local edit, so
     * updateUserCityPreferences finds nothing to send next time.
     */
    private fun onCityPreferencesFetched(cityPreferencesResponse: UserCityPreferencesResponse) {
        remoteUserCityPreferences = mapUserCityPreferences(cityPreferencesResponse)
        local.setCityConfig(null)
    }

    /**
     * Clears local.cityPreferences, the store that updateUserPreferences reads, so the uploaded
     * edit is not sent again.
     */
    private fun onUserPreferencesFetched(userPreferencesResponse: UserPreferencesResponse) {
        remoteUserPreferences = mapUserPreferences(userPreferencesResponse)
        local.setCityPreferences(null)
    }

    private fun mapUserDetails(userDetailsResponse: UserDetailsResponse): UserDetails = UserDetailsMapper().map(userDetailsResponse)

    private fun mapUserPreferences(userPreferencesResponse: UserPreferencesResponse): UserPreferences = UserPreferencesMapper().map(userPreferencesResponse)

    private fun mapUserCityPreferences(cityPreferencesResponse: UserCityPreferencesResponse): UserCityPreferences = UserCityPreferencesMapper().map(cityPreferencesResponse)

    private fun mapCitySettings(citySettingsResponse: CitySettingsResponse): CitySettings = CitySettingsMapper(CitySettingsConverter()).map(citySettingsResponse)

    private val meCombiner: BiFunction<UserRemote, List<City>, User>
        get() = BiFunction { user: UserRemote, cities: List<City> ->
            mapAndSaveUser(cities, user)
        }

    private fun updateCityPreferencesCompletable(
        userCityPreferences: UserCityPreferences
    ): CompletableSource = updateUserCityPreferences()

    /**
     * Throws if the field is null; getUserCityPreferences calls it only after
     * saveRemoteCityPreferences has set the field.
     */
    private fun getLocalCityPreferences(): UserCityPreferences = remoteUserCityPreferences!!

    private fun saveRemoteCityPreferences(it: UserCityPreferences) {
        remoteUserCityPreferences = it
    }

    private fun saveRemoteUserPreferences(it: UserPreferences) {
        remoteUserPreferences = it
    }

    private fun updateUserPreferencesCompletable(
        userPreferences: UserPreferences
    ): CompletableSource = updateUserPreferences()

    private fun getLocalUserPreferences(): UserPreferences = remoteUserPreferences!!

    private fun setCitySettings(settings: CitySettings) {
        citySettings = settings
    }

    private fun onLocaleUpdated(locale: String) {
        local.setUserLocale(locale)
    }

    /**
     * Drops the user, the wallet subject, the published city, both preference copies in memory and
     * in the local store, and the city settings; observeCity subscribers end up with an empty
     * value.
     */
    override fun clearCache() {
        super.clearCache()
        clearUserData()
        clearUserPreferences()
        clearUserCityPreferences()
        refreshCitySettings()
    }

    override fun getMe(dataFetchingPolicy: CachePolicy): Single<User> {
        val user = user
        // The condition reduces to: the policy is not REMOTE_ONLY and a user is cached. LOCAL_ONLY
        // with a cached user returns it, LOCAL_ONLY with no user still goes to the network, and
        // REMOTE_ONLY always goes to the network.
        return when {
            (dataFetchingPolicy != CachePolicy.REMOTE_ONLY
                    || dataFetchingPolicy == CachePolicy.LOCAL_ONLY)
                    && user != null -> Single.just(user)
            else -> getMeFullRemote()
        }
    }

    /**
     * The clearing runs when the Completable is subscribed, not when this method is called.
     */
    override fun clearLocalPreferences(): Completable = Completable.fromAction {
        clearUserPreferences()
        clearUserCityPreferences()
    }

    fun clearUserPreferences() {
        remoteUserPreferences = null
        local.setCityPreferences(null)
    }

    fun clearUserCityPreferences() {
        remoteUserCityPreferences = null
        local.setCityConfig(null)
    }

    /**
     * Local city state changes only after the server accepts the new city id; on error nothing is
     * published or stored.
     */
    override fun setSelectedCity(city: City): Completable = remote.updateUser(UserUpdateRequest(
        cityId = city.id
    ))
        .doOnComplete { onCityUpdated(city) }

    override fun getWalletBalance(fetchPolicy: CachePolicy): Single<WalletBalance> {
        // Branches are checked in order. LOCAL_ONLY with an empty subject fills it from the cached
        // user or WalletBalance.empty, with no request. REMOTE_ONLY, or a pending refreshAll,
        // swaps in a fresh subject and starts a background user reload whose combiner completes
        // it; the results are ignored here because they arrive through the subject. Any other call
        // returns the current subject, which may still be waiting.
        when {
            fetchPolicy == CachePolicy.LOCAL_ONLY && !walletBalanceSubject.hasValue() -> {
                val wb = user?.walletBalance
                val safeWb = if (wb != null) {
                    wb
                } else {
                    WalletBalance.Companion.empty
                }
                walletBalanceSubject.onSuccess(safeWb)
            }
            fetchPolicy == CachePolicy.REMOTE_ONLY || walletRefreshRequired -> {
                walletBalanceSubject = SingleSubject.create()
                walletRefreshRequired = false
                getMeFullRemote()
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribe({ }, { })
            }
        }
        // This reads the field after the when, so callers receive the subject created in the
        // refresh branch.
        return walletBalanceSubject
    }

    override fun setUserDetails(userDetails: UserDetails): Completable = remote.updateUserDetails(
        UserDetailsRequestMapper().map(userDetails)
    )

    override fun updateEmail(email: String): Completable = remote.updateEmail(email)

    override fun getUserDetails(dataFetchingPolicy: CachePolicy): Single<UserDetails> = remote.getUserDetails()
        .map(::mapUserDetails)

    override fun updateGender(gender: String): Completable = remote.updateGender(gender)

    /**
     * Unlike clearUserData, this keeps the published city, citySettingsLoaded and the preference
     * copies.
     */
    override fun resetSession() {
        user = null
        walletBalanceSubject = SingleSubject.create()
        refreshCitySettings()
    }

    fun updateUserCityPreferences(): Completable {
        // Uploads only when the local copy is strictly newer, with a missing timestamp counted as
        // 0. Local 120 against remote 100 sends the preselected ride conditions for userCityId,
        // 100 against 100 completes at once, and local 50 with no remote copy sends. If there is
        // no local copy, nothing is sent.
        val localUserCityPreferences = local.cityConfig ?: return Completable.complete()
        val updatedNetwork = remoteUserCityPreferences?.updatedAt ?: 0L
        val updatedLocal = localUserCityPreferences.updatedAt ?: 0L
        return when {
            updatedLocal <= updatedNetwork -> Completable.complete()
            else -> remote.getCityPreferencesForUsers(userCityId, localUserCityPreferences.preselectedRideConditions)
                .doOnSuccess(::onCityPreferencesFetched)
                .ignoreElement()
        }
    }

    override fun refreshAll() {
        // Clears the cached user's balance, so a later LOCAL_ONLY fill from that user yields
        // WalletBalance.empty.
        user?.walletBalance = null
        walletRefreshRequired = true
    }

    override fun getCitySettings(): Single<CitySettings> {
        // The network request runs once per cached Single because .cache() comes right after it,
        // and callers arriving at the same time share it. The maps and doOnSuccess after it run
        // for each subscriber and store the same values again.
        if (cachedCitySettings == null) {
            cachedCitySettings = getRemoteCitySettings()
                .cache()
                .map(::cacheCitySettings)
                .map(::mapCitySettings)
                .doOnSuccess(::setCitySettings)
        }
        return cachedCitySettings!!
    }

    override fun setBirthDate(birthDate: Date): Completable = remote.updateBirthDate(birthDate)

    override fun clearUserData() {
        citySettingsLoaded = false
        cachedCitySettings = null
        user = null
        walletBalanceSubject = SingleSubject.create()
        citySubject.onNext(DataWrapper.Companion.empty())
    }

    override fun refreshCitySettings() {
        // Only the shared request and the mapped settings are reset. citySettingsLoaded stays
        // true, so isCityLoaded keeps reporting a load until clearUserData runs.
        cachedCitySettings = null
        citySettings = CitySettings()
    }

    /** Uploads what the rider changed locally: the city preferences, then the user preferences. */
    override fun syncPreferences(): Completable = updateUserCityPreferences().andThen(updateUserPreferences())

    fun updateUserPreferences(): Completable {
        // Follows the same timestamp rule as updateUserCityPreferences, applied to the copy kept
        // under local.cityPreferences; the upload's response replaces the remote copy through
        // onUserPreferencesFetched.
        val localUserPreferences = local.cityPreferences ?: return Completable.complete()
        val updatedNetwork = remoteUserPreferences?.updatedAt ?: 0L
        val updatedLocal = localUserPreferences.updatedAt ?: 0L
        return when {
            updatedLocal <= updatedNetwork -> Completable.complete()
            else -> remote.updateUserPreferences(UserPreferencesRequestMapper().map(localUserPreferences))
                .doOnSuccess(::onUserPreferencesFetched)
                .ignoreElement()
        }
    }

    override fun setFirstName(name: String): Completable = remote.updateUser(UserUpdateRequest(firstName = name))

    override fun setUserPreferences(userPreferences: UserPreferences) {
        // The caller's object becomes the remote copy as given, while the local copy is stamped
        // with the current time; updateUserPreferences therefore uploads it whenever the given
        // updatedAt is missing or earlier than now.
        remoteUserPreferences = userPreferences
        local.setCityPreferences(userPreferences.copy(updatedAt = currentTimeSeconds()))
    }

    override fun confirmCode(confirmationCode: String) = remote.activatePromoCode(confirmationCode)

    override fun getUserCityPreferences(dataFetchingPolicy: CachePolicy): Single<UserCityPreferences> {
        val cityPreferences = remoteUserCityPreferences
        return when {
            // The fetched copy is saved first because updateUserCityPreferences compares against
            // its updatedAt. If a newer local copy is uploaded, the response replaces the field,
            // and getLocalCityPreferences returns whichever copy ends up there. With a cached copy
            // and any policy but REMOTE_ONLY, no request is made.
            dataFetchingPolicy == CachePolicy.REMOTE_ONLY || cityPreferences == null -> remote.getUserCityPreferences(userCityId)
                .map(::mapUserCityPreferences)
                .doOnSuccess(::saveRemoteCityPreferences)
                .flatMapCompletable(::updateCityPreferencesCompletable)
                .toSingle(::getLocalCityPreferences)
            else -> Single.just(cityPreferences)
        }
    }

    override fun verifyPhone(phone: String, code: String): Completable = remote.updateUser(UserUpdateRequest(
        phone = phone,
        phoneConfirmationCode = code
    ))

    override fun getUserPreferences(dataFetchingPolicy: CachePolicy): Single<UserPreferences> {
        val userPreferences = remoteUserPreferences
        return when {
            // Follows the same flow as getUserCityPreferences, with updateUserPreferences doing
            // the timestamp comparison.
            dataFetchingPolicy == CachePolicy.REMOTE_ONLY || userPreferences == null -> remote.getUserPreferences()
                .map(::mapUserPreferences)
                .doOnSuccess(::saveRemoteUserPreferences)
                .flatMapCompletable(::updateUserPreferencesCompletable)
                .toSingle(::getLocalUserPreferences)
            else -> Single.just(userPreferences)
        }
    }

    /**
     * The locale code is looked up when this method is called, not on subscription; the locale
     * string is stored locally only after the server accepts the id.
     */
    override fun updateLocale(locale: String) = ServiceCodeLookup.lookupCode(locale)
        .let { localeCodeId ->
            remote.updateUser(UserUpdateRequest(localeId = localeCodeId))
        }
        .doOnComplete { onLocaleUpdated(locale) }

    /**
     * Empty until city preferences are loaded, and again after they are cleared.
     */
    override fun getRidePreferences(): List<String> = remoteUserCityPreferences?.preselectedRideConditions
        ?: emptyList()

    override fun getSelectedCity(): City? = getLocalCity()

    fun getUserCityId(): Int = userCityId

    override fun isAuthorized(): Boolean = user != null

    override fun observeCity(): BehaviorSubject<DataWrapper<City>> = citySubject

    /**
     * Reads the same vibration setting in remoteConfigSection that isVibrationEnabled reads and
     * setAutosendFlag writes.
     */
    override fun getAutosendFlag(): Boolean = remoteConfigSection.isVibrationEnabled

    fun isRideByTaximeterOn(): Boolean = citySettings.rideByTaximeterEnabled

    /**
     * Throws a NullPointerException when no user is cached; isAuthorized returns true exactly when
     * this call does not throw.
     */
    override fun getCurrentUser(): User = user!!

    override fun isSearchStarted() = local.isRideActive

    fun isInsuranceOn(): Boolean = citySettings.isInsuranceEnabled

    override fun setAutosendFlag(value: Boolean) {
        remoteConfigSection.setVibrationEnabled(value)
    }

    override fun setPreferredIds(preferences: List<String>) {
        // Stamped with currentTimeSeconds so that updateUserCityPreferences treats this local choice as
        // newer than the server's.
        UserCityPreferences(userCityId, currentTimeSeconds(), preferences)
            .let(local::setCityConfig)
    }

    override fun isCityLoaded(): Boolean = citySettingsLoaded

    fun getMinRidesSomeoneElse(): Int = citySettings.minRidesSomeoneElse

    fun isShowPaymentUserAgreements(): Boolean = citySettings.isShowPaymentUserAgreements

    /**
     * Comes from the wallet flag saved in cacheCitySettings, not from the mapped citySettings.
     */
    override fun isCashlessPaymentEnabled(): Boolean = cachedCityFlag

    override fun isBlacklisted(): Boolean = citySettings.driverBlacklistEnabled

    override fun deleteRiderAccount() = remote.deleteRiderAccount()

    override fun getPreferredIds(): List<String> = getRidePreferences()

    override fun hasDriverAccount(): Boolean = local.hasDriverAccount()

    override fun isFirstLaunch(): Boolean = local.isFirstLaunch

    override fun isNotificationsEnabled(): Boolean = remoteConfigSection.isNotificationsEnabled

    override fun isOnboardingCompleted(): Boolean = remoteConfigSection.isOnboardingShown

    override fun isPhoneVerified(): Boolean = local.isPhoneVerified

    override fun isTermsAccepted(): Boolean = local.isLoggedIn

    override fun hasRideHistory(): Boolean = local.rideCount > 0

    override fun hasFavoriteAddresses(): Boolean = remoteConfigSection.isFavoritesEnabled

    override fun setPhone(phone: String): Completable = remote.updateUser(UserUpdateRequest(phone = phone))

    // The user request carries one name field, so both names go into it.
    override fun updateProfile(firstName: String, lastName: String): Completable =
        setFirstName(listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" "))

    override fun setLanguage(language: String): Completable = updateLocale(language)

    /**
     * Sends the phone of the user that getMe returns; if getMe fails, no verification request is
     * made.
     */
    override fun sendPhoneVerification(): Completable = getMe().flatMapCompletable { remote.verifyPhone(it.phone) }

    /**
     * toInt runs when this method is called, so a non-numeric id throws NumberFormatException here
     * rather than failing the Completable.
     */
    override fun updateCity(cityId: String): Completable = remote.updateUser(UserUpdateRequest(cityId = cityId.toInt()))

    /**
     * The in-memory caches are cleared only after local.logout finishes without throwing.
     */
    override fun logoutRider(): Completable = Completable.fromAction { local.logout() }
        .doOnComplete { clearCache() }

    override fun setPushEnabled(enabled: Boolean) {
        local.setPushEnabled(enabled)
    }

    // Subscribers of observeCity that get no city open the city selector.
    override fun showCitySelector() {
        citySubject.onNext(DataWrapper.Companion.empty())
    }

    override fun clearSelectedCity() = showCitySelector()

    override fun getRetryCount(): Int = remoteConfigSection.retryLimit

    override fun getAttemptCount(): Int = remoteConfigSection.appLaunchCount

    /**
     * Counts as a session whenever a token is stored locally, even if no user has been loaded yet.
     */
    override fun hasActiveUserSession(): Boolean = local.token != null

    override fun isCitySettingsFetched(): Boolean = citySettingsLoaded

    override fun isGooglePaySupported(): Boolean = citySettings.googlePaySupported

    override fun isUwalletEnabled(): Boolean = citySettings.uwalletEnabled

    override fun isVibrationEnabled(): Boolean = remoteConfigSection.isVibrationEnabled

    // The delivery order reads the same stored search flag that the ride order reads.
    override fun isSharedOrderEnabled(): Boolean = isSearchStarted()

    /**
     * The city limit saved from the raw order settings in cacheCitySettings.
     */
    override fun getHistoryLimit(): Int = cachedCityLimit

    override fun refreshRiderState() = refreshAll()

    override fun getRiderState(): AppSettingsRepository = remoteConfigSection

    companion object {
        /**
         * Used by useDefaultCity and passed to each UserMapper; its id matches the initial value
         * of userCityId.
         */
        private val defaultCity: City = City(
            id = 1,
            name = "Киев",
            code = "kiev",
            timeZone = 3,
            countryCode = "UA",
            currency = Currency(
                "UAH",
                "\u20b4",
                1.0f
            ),
            location = GeoPoint(50.44984, 30.523155),
            callingCode = "+380"
        )

        fun getDefaultCity(): City = defaultCity
    }
}
