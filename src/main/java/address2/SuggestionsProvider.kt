/*
 * Builds the address suggestion list for an address picker as an RxJava Single. getAddresses picks
 * one of three paths: a preset empty state, an empty list for another city's center, or a merged
 * list of favorites and recents. In the main path, saved places are fetched and mapped to
 * favorites, and recent order addresses follow them. When there are no recents, dropoff
 * recommendations near the route estimate's address can take their place. An around-town entry may
 * be appended last, depending on the Param flags and whether the rider has favorite addresses.
 */
package address2

import app.address.UIAddress
import app.address.suggest.EmptyStateProvider
import app.address.suggest.EmptyStateProvider.EmptyStateParam
import app.address.suggest.FavoritesListProvider
import app.address.suggest.RecentAddressSource
import app.address.suggest.RecentAddressSource.RecentParam
import app.home.GetFavoritesUseCase
import app.mapper.DropoffMapper
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.AppRepository.RiderRepository
import app.resources2.ResourceHelper
import app.ride2.DropoffRecommendationsUseCase
import app.util3.ioToMainSingle
import order4.OrderFacade.RouteEstimateApi
import address.Address2
import route.model.SavedPlace
import ua.com.renritra.R
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.address.DropoffRecommendation
import ua.com.renritra.domain.models.location.Location
import io.reactivex.rxjava3.core.Single

class SuggestionsProvider(
    private val handleFavoritesListUseCase: FavoritesListProvider,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val getRecentOrdersUseCase: RecentAddressSource,
    private val getAutocompleteEmptySuggestionsUseCase: EmptyStateProvider,
    private val resourceHelper: ResourceHelper,
    private val userSection: RiderRepository,
    private val getDropoffRecommendationsUseCase: DropoffRecommendationsUseCase,
    private val routeSection: RouteEstimateApi,
    private val remoteConfigSection: AppSettingsRepository
) {

    /**
     * True only when the extra address carries a city id that differs from the selected city. For
     * example, address city 5 against selected city 7 gives true, a missing address or city id
     * gives false, and a null selected city with a non-null address city gives true.
     */
    private fun isOtherCity(param: Param): Boolean {
        val cityIdAddress = param.additionalAddress?.cityId
        val cityIdUser = userSection.getSelectedCity()?.id
        return cityIdAddress != null && cityIdAddress != cityIdUser
    }

    // Appends dropoff recommendations for the current route point to the given addresses
    private fun withRouteSuggestions(favorites: List<UIAddress>): Single<List<UIAddress>> {
        return routeSection.getRouteEstimatesList()
            .flatMap { wrapper ->
                val address: Address2 = wrapper.data ?: return@flatMap Single.just(emptyList<UIAddress>())
                getDropoffRecommendationsUseCase
                    .loadDropoffRecommendations(
                        DropoffRecommendationsUseCase.DropoffParam(
                            location = Location(
                                latitude = address.lat,
                                longitude = address.lng
                            )
                        )
                    )
                    .ioToMainSingle()
                    .map { dropoffRecommendations ->
                        val mapper: BaseMapper<DropoffRecommendation, UIAddress> =
                            DropoffMapper(R.drawable.ic_address_universal_autocomplete)
                        // Entries with an empty address are dropped before the cap is applied, so
                        // the cap counts only usable items; the cap comes from the remote-config
                        // getter.
                        mapper.mapList(dropoffRecommendations)
                            .filter { it.address.isNotEmpty() }
                            .take(remoteConfigSection.getUberAddressComment())
                    }
                    .map { favorites + it }
            }
    }

    data class Param(
        val selectStartAddress: Boolean,
        val multiRoutePoints: Boolean,
        val needsEmptyView: Boolean,
        val additionalAddress: UIAddress?,
        val isCenterOfAnotherCity: Boolean,
        val canFetchDropoffRecommendations: Boolean
    )

    private fun getEmptySuggestions(): Single<List<UIAddress>> {
        return getAutocompleteEmptySuggestionsUseCase.getEmptyState(EmptyStateParam(isFavoritesEnabled = true))
    }

    private fun getRecentOrderAddresses(
        param: Param,
        recentParam: RecentParam,
        canFetchDropoffRecommendations: Boolean
    ): Single<List<UIAddress>> {
        // Recents and their recommendation fallback are skipped entirely for an address in another
        // city.
        return if (isOtherCity(param)) {
            Single.just(emptyList())
        } else {
            getRecentsOrDropoffRecommendations(recentParam, canFetchDropoffRecommendations)
        }
    }

    // Falls back to dropoff recommendations when there are no recent addresses
    private fun getRecentsOrDropoffRecommendations(
        recentParam: RecentParam,
        canFetchDropoffRecommendations: Boolean
    ): Single<List<UIAddress>> {
        // Recommendations are fetched only when the history is empty and the caller allows it; a
        // non-empty history is emitted unchanged.
        return getRecentOrdersUseCase.getHistoryAddresses2(recentParam)
            .flatMap { recentAddresses ->
                if (recentAddresses.isEmpty() && canFetchDropoffRecommendations) {
                    withRouteSuggestions(recentAddresses)
                } else Single.just(recentAddresses)
            }
    }

    private fun getSuggestions3(param: Param): Single<List<UIAddress>> {
        return if (isOtherCity(param)) {
            getSuggestions(
                favorites = emptyList(),
                param = param
            )
        } else {
            // A failure loading saved places degrades to no favorites instead of failing the whole
            // list; in another city, saved places are not requested at all.
            getFavoritesUseCase.sessionHistory
                .onErrorReturn { emptyList() }
                .flatMap { getSuggestions(it, param) }
        }

    }

    private fun getSuggestions(
        favorites: List<SavedPlace>,
        param: Param
    ): Single<List<UIAddress>> {
        val recentParam = RecentParam(filterGeocode = false, favorites)
        // concat subscribes to the two sources one after the other and keeps their order, so
        // toList yields [favorites, recents]. For example, favorites [A, B] and recents [C]
        // flatten to [A, B, C]. Only the favorites source has an error fallback, so a recents
        // failure fails the result.
        return Single.concat(
            handleFavoritesListUseCase.getFavorites(favorites)
                .onErrorReturn { emptyList() },
            getRecentOrderAddresses(param, recentParam, param.canFetchDropoffRecommendations)
        )
            .toList()
            .map(this::mergeAddresses)
            .map { handleAddressAroundTownPoint(list = it, param = param) }
    }

    private fun handleAddressAroundTownPoint(list: List<UIAddress>, param: Param): List<UIAddress> {
        // The around-town item always goes after all other suggestions.
        return mutableListOf<UIAddress>().apply {
            addAll(list)
            if (shouldShowOrdersCity(param)) {
                add(UIAddress.aroundTownAddress(resourceHelper.getString(R.string.orders_city)))
            }
        }
    }

    fun getAddresses(param: Param): Single<List<UIAddress>> {
        // Branch order matters: needsEmptyView wins even when isCenterOfAnotherCity is also set.
        return when {
            param.needsEmptyView -> getEmptySuggestions()
            param.isCenterOfAnotherCity -> getEmptyListForAnotherCity()
            else -> getSuggestions3(param)
        }
    }

    private fun shouldShowOrdersCity(param: Param): Boolean {
        // All three conditions must hold: the start point is not being picked, the route has a
        // single point, and the rider has favorite addresses.
        return !param.selectStartAddress && !param.multiRoutePoints && userSection.hasFavoriteAddresses()
    }

    private fun mergeAddresses(addresses: List<List<UIAddress>>): List<UIAddress> {
        // Flattening keeps the order that concat produced.
        return addresses.flatten()
    }

    private fun getEmptyListForAnotherCity() = Single.just(emptyList<UIAddress>())
}
