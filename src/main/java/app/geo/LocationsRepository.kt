/*
 * Serves cities, saved places, dial codes and ticket submission for AppRepository.CityRepository,
 * using the remote and local sources from BaseSection. Cities sit in a CopyOnWriteArrayList seeded
 * from local storage for the current locale. They are fetched remotely when asked or when the list
 * is empty, and each fetch replaces both the memory list and the stored copy. Saved places go
 * through one cached request that deletes, saves and refreshAll discard. Dial codes come from
 * local storage once and from memory after that.
 */
package app.geo

import app.city2.City
import app.favorites.mapper.FavoriteFromResponseMapper
import app.favorites.mapper.FavoriteToAddRequestMapper
import app.favorites.mapper.FavoriteToUpdateRequestMapper
import app.model.favorite.FavoriteGateway
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository
import app.repository.AppDependencies
import app.ticket.Ticket
import ua.com.renritra.domain.util.replaceContent
import auth3.DialCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.ticket.TicketMapper
import route.model.SavedPlace
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import app.payment.model.CachePolicy
import app.payment.model.CachePolicy.REMOTE_ONLY

class LocationsRepository(
    repositoryProvider: AppDependencies,
    private val appLocaleProvider: AppLocaleProvider
) : BaseSection(repositoryProvider), AppRepository.CityRepository {

    /**
     * null means the next getSavedPlaces call starts a new remote request.
     */
    private var favoritesObservable: Single<List<SavedPlace>>? = null
    /**
     * Seeded once at construction for the locale of that moment; getCachedCities returns this same
     * list object.
     */
    private var cities = CopyOnWriteArrayList<City>(local.getCitiesByName(appLocaleProvider.provideCurrentAppLocale()))
    override fun getCachedCities(): List<City> = cities
    private val dialCodes = ArrayList<DialCode>()
    /**
     * refreshAll swaps in a new subject, so streams taken earlier from observeSavedPlaces stay on
     * the old one and get no further lists.
     */
    var favoritesPublisher: BehaviorSubject<List<SavedPlace>> = BehaviorSubject.create()
        private set

    override fun observeSavedPlaces(): Observable<List<SavedPlace>> = favoritesPublisher

    private fun fetchFavorites(): Single<List<SavedPlace>> =
        remote.getFavoritesAddresses()
            .map { mapFavorites(it) }

    private fun mapFavorites(list: List<FavoriteGateway>): List<SavedPlace> {
        val mapper: BaseMapper<FavoriteGateway, SavedPlace> = FavoriteFromResponseMapper()
        return mapper.mapList(list)
    }

    private fun saveCitiesToCache(list: List<City>): List<City> {
        cities.replaceContent(list)
        local.saveCities(list, appLocaleProvider.provideCurrentAppLocale())
        return list
    }

    /**
     * An empty or null displayName sends an add request; otherwise displayName is passed as the
     * first argument of the update call.
     */
    private fun sendFavoriteRequest(favoriteAddress: SavedPlace): Completable =
        if (favoriteAddress.displayName.isNullOrEmpty()) {
            remote.addFavoriteAddress(FavoriteToAddRequestMapper().map(favoriteAddress))
        } else {
            remote.updateFavoriteAddress(
                favoriteAddress.displayName,
                FavoriteToUpdateRequestMapper().map(favoriteAddress)
            )
        }

    /**
     * Example: with cityId 5, a place in city 5 stays and one in city 7 or with no address is
     * dropped; a null cityId keeps only places without an address or city id.
     */
    private fun filterFavoritesByCity(cityId: Int?, favorites: List<SavedPlace>): List<SavedPlace> {
        val filteredFavorites = ArrayList<SavedPlace>()
        for (favoriteAddress in favorites) {
            if (favoriteAddress.address?.cityId == cityId) filteredFavorites.add(favoriteAddress)

        }
        return filteredFavorites
    }

    /**
     * Returns the selected city's currency symbol; getUserData below returns its currency code,
     * both "" when the city is not cached.
     */
    override fun getCityCode(): String =
        cities.find { it.id == local.cityId }?.currency?.symbol.orEmpty()

    /** The code of the selected city, or "" if the city is not cached. */
    override fun getCurrentCityCode(): String = cities.find { it.id == local.cityId }?.code.orEmpty()

    /**
     * The favorites request is cached and reused until REMOTE_ONLY is requested, clearAll()
     * drops it or the request fails. The city id is captured at call time, so each caller sees
     * favorites filtered by the city selected when it asked.
     */
    override fun getSavedPlaces(dataFetchingPolicy: CachePolicy): Single<List<SavedPlace>> {
        val cityId = local.cityId
        if (dataFetchingPolicy == REMOTE_ONLY || favoritesObservable == null) {
            favoritesObservable =
                fetchFavorites().doOnError { favoritesObservable = null }.cache()
                    .doOnSuccess { favoritesPublisher.onNext(it) }
        }

        // The cache holds the unfiltered list; filtering runs per subscriber with the city id
        // captured above.
        return favoritesObservable!!.map { filterFavoritesByCity(cityId, it) }
    }

    override fun getCityList(fetchPolicy: CachePolicy, lat: Double?, lng: Double?): Single<List<City>> = getAllCitiesList(fetchPolicy, lat, lng)

    override fun getAllCitiesList(dataFetchingPolicy: CachePolicy, lat: Double?, lng: Double?): Single<List<City>> =
        if (dataFetchingPolicy == REMOTE_ONLY || cities.isEmpty()) {
            remote.getCities(lat, lng)
                .flattenAsObservable { it }
                .filter { it.name !== null }
                .toList()
                .map(this::saveCitiesToCache)
        } else {
            Single.just(cities.toList())
        }

    /**
     * Completing clears the cached request so the next getSavedPlaces refetches;
     * favoritesPublisher gets nothing new until then.
     */
    override fun deleteSavedPlace(id: String): Completable =
        remote.removeFavoriteAddressGateway(id).doOnComplete { favoritesObservable = null }

    override fun saveSavedPlace(favoriteAddress: SavedPlace): Completable =
        sendFavoriteRequest(favoriteAddress).doOnComplete { favoritesObservable = null }

    override fun getUserData(): String =
        cities.find { it.id == local.cityId }?.currency?.code.orEmpty()

    override fun refreshAll() {
        favoritesObservable = null
        favoritesPublisher = BehaviorSubject.create()
    }

    /**
     * Local storage is read only while the in-memory list is empty; an empty result keeps it
     * empty, so the next call reads local storage again.
     */
    override fun getDialCodes(): Single<List<DialCode>> =
        if (!dialCodes.isEmpty()) {
            Single.just(dialCodes)
        } else {
            local.observeDialCodes()
                .doOnSuccess(this::updateDialCodes)
        }

    private fun updateDialCodes(list: List<DialCode>) = dialCodes.replaceContent(list)

    override fun sendTicket(param: Ticket): Completable = remote.sendTicket(TicketMapper().map(param))
}
