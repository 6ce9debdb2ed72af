/*
 * Serves reference data (cities, dial codes, country info) and the user's favorite addresses,
 * reading in-memory copies first and falling back to local or remote sources. Cities are loaded
 * from local storage for the locale current at construction. A remote city fetch replaces them
 * both in memory and in local storage. Favorites are held as one shared, replayed Single that
 * clearSessionCache drops, and a successful add or remove clears it so the next read requests
 * again. Dial codes are filled from local storage on the first successful read.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.Single
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.TicketMapper
import ua.com.renritra.data.models.mapper.favorites.AddFavoriteGatewayMapper
import ua.com.renritra.data.models.mapper.favorites.FavoriteGatewayMapper
import ua.com.renritra.data.models.mapper.favorites.UpdateFavoriteGatewayMapper
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.tickets.Ticket
import ua.com.renritra.domain.util.replaceContent

internal class UserDataRepository(repositoryProvider: RepositoryProvider,
                                  private val appLocaleProvider: AppLocaleProvider) : BaseRepository(repositoryProvider),
        DataSource.UserDataSection {

    /**
     * Shared, replayed favorites request; null means the next read starts a new request.
     */
    private var favoritesCache: Single<List<FavoriteAddress>>? = null

    /**
     * Read once with the locale current at construction; only a remote fetch through
     * saveCitiesToCache replaces its content later.
     */
    private val cities = local
            .getCities(appLocaleProvider.provideCurrentAppLocale())
            .toMutableList()

    private val dialCodes = arrayListOf<DialCode>()

    override fun clearSessionCache() {
        favoritesCache = null
    }

    override fun getAllCitiesList(fetchPolicy: DataFetchingPolicy): Single<List<City>> {
        return getCityList(fetchPolicy)
    }

    override fun getAllCitiesListCache(): List<City> {
        return cities
    }

    override fun getCityList(dataFetchingPolicy: DataFetchingPolicy): Single<List<City>> {
        // Any policy except REMOTE_ONLY returns a copy of the in-memory list, but an empty list
        // always goes remote, so LOCAL_ONLY with no stored cities still calls the network.
        return if (dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY
                && cities.isNotEmpty()) {
            Single.just(cities.toList())
        } else {
            remote.getCities()
                    .map(this::saveCitiesToCache)
        }
    }

    override fun getCountryCodesList(): Single<List<DialCode>> {
        return if (dialCodes.isNotEmpty()) {
            // Hands out the live mutable list itself rather than a copy.
            Single.just(dialCodes)
        } else {
            // On success the result replaces the list content, so later calls skip the local read;
            // calls made before the first one succeeds each read locally.
            local.getCountryList()
                    .doOnSuccess(dialCodes::replaceContent)
        }
    }

    override fun getCountryInfo(): CountryInfo {
        // Looks up the stored city id among in-memory cities, then picks the CountryInfo whose
        // currency code equals the city's, ignoring case; an unknown id or an unmatched currency
        // gives UKRAINE.
        val city = cities.firstOrNull { it.id == local.getCityId() }
        if (city != null) {
            CountryInfo.values()
                    .firstOrNull { it.currencyCode.equals(city.currency.code, ignoreCase = true) }
                    ?.let { return it }
        }
        return CountryInfo.UKRAINE
    }

    override fun getFavoritesAddresses(dataFetchingPolicy: DataFetchingPolicy): Single<List<FavoriteAddress>> {

        if (dataFetchingPolicy == DataFetchingPolicy.REMOTE_ONLY
                || favoritesCache == null) {
            // cache() sits before handleApiException; a failed request clears the stored Single
            // so the next call requests again.
            favoritesCache = getFavoritesRemote()
                    .doOnError { favoritesCache = null }
                    .cache()
                    .handleApiException()
        }
        return favoritesCache!!
    }

    override fun addFavoriteAddress(favoriteAddress: FavoriteAddress): Completable {
        // The favorites cache is cleared only on completion, so a failed save keeps the previously
        // cached list.
        return saveFavoriteAddress(favoriteAddress)
                .handleApiException()
                .doOnComplete(this::clearSessionCache)
    }

    override fun removeFavorite(id: String): Completable {
        return remote.removeFavoriteAddressGateway(id)
                .handleApiException()
                .doOnComplete(this::clearSessionCache)
    }

    override fun sendTicket(param: Ticket) = remote.sendTicket(TicketMapper().map(param))
            .handleApiException()

    /**
     * Replaces the in-memory list and persists it under the current locale, then returns the same
     * list so map emits it unchanged.
     */
    private fun saveCitiesToCache(list: List<City>): List<City> {
        cities.replaceContent(list)
        local.saveCities(list, appLocaleProvider.provideCurrentAppLocale())
        return list
    }

    private fun getFavoritesRemote(): Single<List<FavoriteAddress>> {
        return remote.getFavoritesAddresses()
                .map {
                    FavoriteGatewayMapper().mapList(it)
                }
    }

    private fun saveFavoriteAddress(address: FavoriteAddress): Completable {
        // A null or empty gatewayId is treated as a new favorite; any other value updates the
        // entry with that id.
        return if (address.gatewayId.isNullOrEmpty()) {
            remote.addFavoriteAddressGateway(AddFavoriteGatewayMapper().map(address))
        } else {
            remote.updateFavoriteAddressGateway(address.gatewayId!!,
                    UpdateFavoriteGatewayMapper().map(address))
        }
    }
}
