/*
 * Keeps the signed-in user and their city in memory and publishes city changes through a
 * BehaviorSubject. At construction the subject gets the locally stored city, or the built-in
 * default, which is also saved. A remote profile fetch is zipped with the city list; mapUser then
 * resolves the user against those cities, pushes a changed city to the subject and local storage,
 * updates cityId and stores the user. Profile updates go to the remote gateway, and setLocale and
 * updateCity also change local state, but only after the request completes.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.UserMapper
import ua.com.renritra.data.remote.rest.request.UserUpdateRequest
import ua.com.renritra.data.remote.rest.response.UserRemote
import ua.com.renritra.data.util.PhoneFormatter
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.location.Currency
import ua.com.renritra.domain.models.location.route.LatLngPoint
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.util.toLocaleCode

internal class UserRepository(repositoryProvider: RepositoryProvider,
                              private val userDataSection: DataSource.UserDataSection,
                              private val phoneFormatter: PhoneFormatter) :
        BaseRepository(repositoryProvider), DataSource.UserSection {

    companion object {
        /**
         * Fallback city when nothing is stored locally; its id 1 matches the initial cityId and
         * the default that mapUser uses.
         */
        private val kievCity = City(1, "Киев", "kiev", 3, "UA",
                Currency("UAH", "₴", 1f), LatLngPoint(50.44984, 30.523155))
    }

    /**
     * Null until a fetch succeeds and again after clearSessionCache or clearUserCache; getMeLocal
     * requires it to be set.
     */
    private var user: User? = null
    /**
     * Replays the latest city to new subscribers; clearSessionCache pushes an empty wrapper to it.
     */
    private var citySubject: BehaviorSubject<DataWrapper<City>> = BehaviorSubject.create()
    private var cityId = 1

    init {
        val cachedCity = local.getUserCity()
        if (cachedCity != null) {
            citySubject.onNext(DataWrapper(cachedCity))
            cityId = cachedCity.id
        } else {
            setDefaultCity()
        }
    }

    /**
     * Used by zip to map the fetched user against the fetched city list.
     */
    private fun createUserCombiner(): BiFunction<UserRemote, List<City>, User> =
            BiFunction { user: UserRemote, cities: List<City> ->
                mapUser(cities, user)
            }

    override fun getCachedCity(): City? = local.getUserCity()

    private fun fetchCities() = userDataSection.getCityList().handleApiException()
    private fun fetchMe(): Single<UserRemote> = remote.getMe().handleApiException()
    /**
     * zip emits only when both requests succeed; if either fails, the whole fetch fails and no
     * user is stored.
     */
    private fun fetchUser(): Single<User> =
            Single.zip(fetchMe(), fetchCities(), createUserCombiner()).handleApiException()

    private fun setDefaultCity() {
        val defaultCity = kievCity
        citySubject.onNext(DataWrapper(defaultCity))
        local.saveUserCity(defaultCity)
    }

    private fun saveUser(user: User): User {
        this.user = user
        local.saveUser(user)
        return user
    }

    /**
     * Clears the base data first, then drops the user and empties the city subject.
     */
    override fun clearData() {
        super.clearData()
        clearSessionCache()
    }

    override fun clearSessionCache() {
        user = null
        citySubject.onNext(DataWrapper.empty())
    }

    /**
     * Unlike clearSessionCache, leaves the city subject and cityId unchanged.
     */
    override fun clearUserCache() {
        user = null
    }

    override fun confirmEmail(confirmationCode: String): Completable {
        return remote.confirmEmail(confirmationCode).handleApiException()
    }

    override fun getMe(dataFetchingPolicy: DataFetchingPolicy): Single<User> {
        val cachedUser = user
        // Any policy other than REMOTE_ONLY is served from the in-memory user when present
        return if ((dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY
                        || dataFetchingPolicy == DataFetchingPolicy.LOCAL_ONLY)
                && cachedUser != null) {
            Single.just(cachedUser)
        } else {
            // Also taken when no user is cached, so even a LOCAL_ONLY read can go to the network.
            fetchUser()
        }
    }

    override fun getMeLocal(): User {
        // Throws NullPointerException if no user has been loaded or the cache was cleared.
        return user!!
    }

    override fun getUserCityId(): Single<Int> {
        // Returns the cached user's city id, fetching the profile remotely when no user is cached.
        return getMe(DataFetchingPolicy.LOCAL_ONLY)
                .map { it.cityId }
    }

    /**
     * Kept in step by init, mapUser and updateCity.
     */
    override fun getUserCityIdValue(): Int {
        return cityId
    }

    override fun setLocale(locale: String): Completable {
        val localeId = locale.toLocaleCode()
        // The locale is stored locally only after the server accepts it; errors pass through
        // without handleApiException.
        return remote.updateUserGateway(UserUpdateRequest(localeId = localeId))
                .doOnComplete { local.setLocale(locale) }
    }

    override fun updateCity(city: City): Completable {
        return remote.updateUserGateway(UserUpdateRequest(cityId = city.id))
                .doOnComplete {
                    // Publishes and persists the new city, then drops the cached user so the next
                    // getMe refetches it.
                    citySubject.onNext(DataWrapper(city))
                    local.saveUserCity(city)
                    cityId = city.id
                    clearUserCache()
                }
                .handleApiException()
    }

    override fun updateEmail(email: String): Completable {
        return remote.updateEmail(email)
                .handleApiException()
    }

    override fun updateName(name: String): Completable {
        return remote.updateUserGateway(UserUpdateRequest(firstName = name))
                .handleApiException()
    }

    override fun updatePhone(phone: String, code: String): Completable {
        return remote.updateUserGateway(UserUpdateRequest(phone = phone, phoneConfirmationCode = code))
                .handleApiException()
    }

    override fun getUserCityObservable(): BehaviorSubject<DataWrapper<City>> {
        return citySubject
    }

    private fun mapUser(cities: List<City>, userRemote: UserRemote): User {
        val user = UserMapper(phoneFormatter, cities).map(userRemote)
        updateCitySubject(user.city)
        // A user without a city gets id 1, the same as the default city.
        cityId = user.city?.id ?: 1
        return saveUser(user)
    }

    private fun updateCitySubject(city: City?) {
        // Emits and saves only when the id differs from the subject's current city, so refetching
        // the same city causes no extra emission or write; when the subject holds no city id, any
        // city is emitted.
        if (city != null && citySubject.value?.data?.id != city.id) {
            citySubject.onNext(DataWrapper(city))
            local.saveUserCity(city)
        }
    }
}
