/*
 * Supplies up to three recent addresses, computed again each time the start route point changes.
 * Each start point is combined with the latest recent addresses and saved places. History is
 * deduplicated by full address, home and work are removed, and favorites get their icon and name.
 * When nothing remains and the start point has an address, dropoff recommendations for that point
 * are requested once and kept in locationCache, so later emissions for the same point reuse them.
 */
package app.ride2

import address.Address2
import androidx.annotation.DrawableRes
import app.address.UIAddress
import app.holiday.HolidayTheme
import app.mapper.DropoffMapper
import app.mapper5.AddressMapper
import app.mapping.OrderTextFormatter
import ua.com.renritra.util.toLocation
import app.payment.model.AppRepository.CityRepository
import app.payment.model.AppRepository.NotificationsRepository
import app.util.formatAddressLine
import app.util.formatFullAddress
import app.util3.ioToMainFlowable
import app.util3.ioToMainSingle
import com.google.android.gms.maps.model.LatLng
import easteregg2.GetHolidayUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import order4.OrderFacade.DriverStatsApi
import resource.DataWrapper
import route.model.SavedPlace
import data.location.StartRouteObserver
import ua.com.renritra.R
import ua.com.renritra.domain.models.address.DropoffRecommendation
import java.util.concurrent.ConcurrentHashMap

class RecentAddressesProvider(
    private val recentSection: NotificationsRepository,
    private val userDataSection: CityRepository,
    private val userSection: DriverStatsApi,
    private val subscribeStartRoutePointUpdateUseCase: StartRouteObserver,
    private val getDropoffRecommendationsUseCase: DropoffRecommendationsUseCase,
    private val getHolidayUseCase: GetHolidayUseCase,
) {

    /**
     * An empty list is stored before the request starts, so repeat emissions for the same point do
     * not fire duplicate requests. Only a placeholder whose request is cancelled or fails is removed.
     */
    private val locationCache = ConcurrentHashMap<LatLng, List<UIAddress>>()

    /**
     * The first switchMap drops the previous combination when a new start point arrives. The
     * second cancels a pending recommendation request when a newer list comes in, which fires its
     * doOnDispose cleanup.
     */
    fun observeRecentAddresses(): Observable<List<UIAddress>> = subscribeStartRoutePointUpdateUseCase
            .observeStartRoute()
            .switchMap { getRecentAddresses(it) }
            .ioToMainFlowable()
            .switchMap { resolveRecentsOrRecommendations(it) }

    /**
     * combineLatest emits only after both the recent addresses and the saved places have given a
     * value, and then again whenever either changes.
     */
    private fun getRecentAddresses(dwLocation: DataWrapper<Address2?>) = Observable.combineLatest(
            recentSection.getRecentAddresses().toObservable(),
            userDataSection.observeSavedPlaces(),
            BiFunction { historyOrders: List<Address2>, favorites: List<SavedPlace> ->
                combineHistoryAndFavorites(
                    dwLocation,
                    historyOrders,
                    favorites
                )
            })

    /**
     * Example: history A, B, A, C, D with D matching home becomes A, B, C after deduplication and
     * home removal, and take keeps at most three.
     */
    private fun combineHistoryAndFavorites(
        dwLocation: DataWrapper<Address2?>,
        historyOrders: List<Address2>,
        favorites: List<SavedPlace>,
    ): Pair<List<UIAddress>, Address2?> {
        val uniqueHistoryOrders = hashSetOf<String>()
        val orders = mutableListOf<Address2>()

        historyOrders.forEach {
            // add returns false for a full address already seen, so only its first occurrence in
            // history order is kept.
            if (uniqueHistoryOrders.add(it.formatFullAddress())) {
                orders.add(it)
            }
        }

        // Favorites are marked on every item before take trims the list, and the start address is
        // passed along unchanged for the recommendation step.
        return markFavoriteAddresses(
                toRecentItems(excludeHomeAndWork(orders, favorites)),
                favorites
        ).take(HISTORY_MAX_SIZE) to dwLocation.data
    }

    /**
     * Recommendations are considered only when there are no recents and the start point carries an
     * address; in every other case the recents are emitted as they are.
     */
    private fun resolveRecentsOrRecommendations(result: Pair<List<UIAddress>, Address2?>): Observable<List<UIAddress>> {
        val recents = result.first
        val location = result.second

        if (recents.isEmpty() && location != null) {
            val latLng = location.toLatLng()
            // A cached key means a request for this point is running or has finished, so no second
            // request is made.
            if (!locationCache.isLocationCached(latLng)) {
                locationCache[latLng] = emptyList()
                // remove with a value deletes the entry only while it still equals an empty list,
                // so a stored merge survives. onErrorReturnItem turns a failure into the unchanged
                // empty recents.
                return getDropoffRecommendationsUseCase
                        .loadDropoffRecommendations(
                                DropoffRecommendationsUseCase.DropoffParam(
                                        location = latLng.toLocation()
                                )
                        )
                        .ioToMainSingle()
                        .doOnDispose { locationCache.remove(latLng, emptyList<UIAddress>()) }
                        .map { mergeRecommendationsIntoCache(recents, latLng, it) }
                        .doOnError { locationCache.remove(latLng, emptyList<UIAddress>()) }
                        .onErrorReturnItem(recents)
                        .toObservable()
            } else {
                // While the first request is still running this emits the empty placeholder; after
                // it succeeds, it emits the merged list.
                return Observable.just(locationCache[location.toLatLng()] ?: recents)
            }
        }

        return Observable.just(recents)
    }

    private fun ConcurrentHashMap<LatLng, List<UIAddress>>.isLocationCached(latLng: LatLng) = containsKey(latLng)

    /**
     * The merged list replaces the empty placeholder, so later emissions for this point read it
     * without a new request.
     */
    private fun mergeRecommendationsIntoCache(
        recents: List<UIAddress>,
        latLng: LatLng,
        recommendations: List<DropoffRecommendation>,
    ): List<UIAddress> {
        return mergeRecentsAndDropoffRecommendations2(recommendations, recents).also { finalRecents ->
            locationCache[latLng] = finalRecents
        }
    }

    /**
     * Recents come first, then recommendations whose mapped address is not empty, cut to three.
     * Example: with no recents and five usable recommendations, the first three are kept.
     */
    private fun mergeRecentsAndDropoffRecommendations2(
        recommendations: List<DropoffRecommendation>,
        recents: List<UIAddress>,
    ): List<UIAddress> = (recents + DropoffMapper(R.drawable.ic_address_universal_home_screen)
            .mapList(recommendations)
            .filter { it.address.length > 0 }
    ).take(HISTORY_MAX_SIZE)

    /**
     * Home and work are the first saved places the formatter recognises as such. A history entry
     * is removed when its full address equals that place's address line, and a missing home or
     * work removes nothing.
     */
    private fun excludeHomeAndWork(
        orders: List<Address2>,
        favorites: List<SavedPlace>,
    ): List<Address2> {
        val home = favorites.firstOrNull { OrderTextFormatter.isHome(it) }
        val work = favorites.firstOrNull { OrderTextFormatter.isWork(it) }
        return orders.filter { it.formatFullAddress() != home?.let(SavedPlace::formatAddressLine) }
                .filter { it.formatFullAddress() != work?.let(SavedPlace::formatAddressLine) }
    }

    /**
     * The given items are changed in place. An item is a favorite when some saved place's address
     * line equals its full address, and the first such place supplies favoriteName.
     */
    private fun markFavoriteAddresses(
        recentList: List<UIAddress>,
        favorites: List<SavedPlace>,
    ): List<UIAddress> {
        recentList.forEach { address ->
            val f = favorites.firstOrNull { it.formatAddressLine() == address.fullAddress }
            val isFavorite = f != null
            address.iconResId = getRecentIconRes(isFavorite, address.isDropoffRecommendation)
            address.addressData.favorite = isFavorite
            address.addressData.favoriteName = f?.name
        }

        return recentList
    }

    private fun Address2.toLatLng() = LatLng(lat, lng)

    private fun toRecentItems(orders: List<Address2>) = AddressMapper(
        isFavorite = true,
        useDisplayName = true
    ).mapList(orders)

    @DrawableRes
    private fun getRecentIconRes(
        isFavorite: Boolean,
        isDropoffRecommendation: Boolean,
    ): Int {
        // The NewYear2023 theme overrides every other icon, favorites included. Otherwise a
        // favorite beats a recommendation, and any other address gets the recent icon.
        return if (getHolidayUseCase.currentState() == HolidayTheme.NewYear2023Theme) {
            R.drawable.ic_recent_snow
        } else if (isFavorite) {
            R.drawable.ic_address_favorite_home_screen
        } else if (isDropoffRecommendation) {
            R.drawable.ic_address_universal_home_screen
        } else {
            R.drawable.ic_address_recent_home_screen
        }
    }

    private companion object {
        /**
         * The same limit applies to the history list and to the merged list with recommendations.
         */
        const val HISTORY_MAX_SIZE = 3
    }

}
