/*
 * Builds up to five autocomplete suggestions from the route points of past orders. The stream
 * reads the history list and flattens it into route points. It drops repeated full addresses,
 * optionally drops geocode-typed points, and drops points matching a favorite. The rest become UI
 * addresses with the history icon.
 */
package ua.com.renritra.usecase

import io.reactivex.Single
import io.reactivex.functions.Function
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.getFullAddress
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.UiAddressMapper

class GetRecentOrdersForAutocompleteSuggestionsUseCase(private val historySection: DataSource.HistorySection) :
        UseCase.SingleUseCaseWithParams<GetRecentOrdersForAutocompleteSuggestionsUseCase.Param, List<UIAddress>> {

    companion object

    data class Param(val filterGeocode:Boolean, val favorites: List<FavoriteAddress>)

    override fun execute(param: Param): Single<List<UIAddress>> {
        /**
         * Unwrapping favorites inside fromCallable means a favorite without an address fails the
         * returned Single instead of throwing when execute is called.
         */
        return Single.fromCallable { param.favorites.map { it.address!! } }
                .flatMap { loadSuggestions(param.filterGeocode, it) }
    }

    private fun loadSuggestions(filterGeocode: Boolean, favoriteAddresses: List<Address>): Single<List<UIAddress>> {
        // distinct keeps the first occurrence in history order, and take(5) runs after both
        // filters, so up to five addresses survive; empty history yields an empty list.
        return historySection.getHistoryOrders().toObservable().flatMapIterable(PassThroughListFunction)
                .flatMapIterable(this::extractRoutePoints).distinct(FullAddressFunction)
                .filter { filterAddressTypeGeocode(filterGeocode, it) }
                .filter { address -> favoriteAddresses.all { getFullAddress(it) != getFullAddress(address) } }
                .take(5)
                .map(this::convertToUIAddress)
                .toList().map(this::setIcon)
    }

    private fun filterAddressTypeGeocode(filterGeocode: Boolean, it: Address): Boolean {
        if (filterGeocode) {
            return it.aType != "geocode"
        }
        return true
    }

    private fun extractRoutePoints(history: HistoryOrder): MutableList<Address> {
        val route = history.route
        // Indexing the first element expects at least one route point.
        val routePoints = route.routePoints.toMutableList()
        // the entrance applies to the first route point only
        routePoints[0] = routePoints[0].copy(entrance = route.entrance)
        return routePoints
    }

    private fun convertToUIAddress(it: Address): UIAddress {
        return UiAddressMapper(true, true).map(it)
    }

    private fun setIcon(it: MutableList<UIAddress>): List<UIAddress> {
        it.forEach {
            // The icon is set on the mapped objects in place.
            it.iconResId = R.drawable.ic_history
        }
        return it
    }

    /**
     * Key shared by distinct and the favorites comparison, so equality means equal full address
     * text.
     */
    private object FullAddressFunction : Function<Address, String> {
        override fun apply(it: Address) = getFullAddress(it)
    }

    /**
     * Identity function that lets flatMapIterable emit each order of the loaded list.
     */
    private object PassThroughListFunction : Function<List<HistoryOrder>, List<HistoryOrder>> {
        override fun apply(t: List<HistoryOrder>): List<HistoryOrder> = passThrough(t)

        fun passThrough(it: List<HistoryOrder>) = it
    }

}
