/*
 * Loads saved places and publishes them to the screen as FavoriteListState values through
 * favoritesLiveData. An empty query fetches the whole list from sessionHistory, and any other
 * query goes to searchFavorites. Each request runs through ioToMainSingle and is registered with
 * addDisposable, and errors go to defaultHandleException. The first load picks its state by list
 * size, while search results always use displayItems. Picking a place sends an analytics event
 * unless the order system is DELIVERY, then posts closeWithResult. Call setOrderSystem and
 * setSearchMode before selectFavorite so the event reflects them.
 */
package ua.com.renritra.screen.flow.favoriteslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.MapEventTracker
import favorites.FavoriteListState
import app.util.formatFullAddress
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.mapper5.RideMapper
import app.order4.OrderSystem
import route.model.SavedPlace
import app.rx.schedulers.ioToMainSingle
import favorites3.FavoriteAddressSearch
import app.analytics3.TrackingHelper
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.home.GetFavoritesUseCase
import app.user.sections.GetCachedCityUseCase

class FavoriteListViewModel(
        private val getFavoritesAddressesUseCase: GetFavoritesUseCase,
        private val getFavoritesAddressesBySearchQuery: FavoriteAddressSearch,
        private val evrivelAnalyticsEventParamsUseCase: MapEventTracker,
        private val getCachedCityUseCase: GetCachedCityUseCase,
        private val appLocaleProvider: AppLocaleProvider
) : RiderBaseViewModel() {

    /**
     * Read only when the analytics event name is built; stays false until setSearchMode is called.
     */
    private var isSearchMode: Boolean = false
    /**
     * Defaults to RIDE; when it is DELIVERY, trackAddressSelected sends nothing.
     */
    private var orderSystem: OrderSystem = OrderSystem.RIDE

    private val favoritesList: MutableLiveData<FavoriteListState> = MutableLiveData()
    val favoritesLiveData: LiveData<FavoriteListState>
        get() = favoritesList

    private fun trackAddressSelected(place: SavedPlace) {
        if (orderSystem != OrderSystem.DELIVERY) {
            val instance = TrackingHelper
            val eventName = instance.getSelectedEventName(isSearchMode, "Favourites")

            // Final Address falls back to an empty string when the place has no address, and
            // CityID does the same when no cached city is available.
            val params = instance.buildParams(mapOf(
                    "Source" to "Favourites",
                    "Query" to "",
                    "Type" to instance.getAddressKind(place),
                    "Final Address" to (place.address?.formatFullAddress() ?: ""),
                    "intermediate_choise" to "false",
                    "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                    "language" to appLocaleProvider.provideCurrentAppLocale(),
                    "section" to ""
            ), eventName)

            // The same event name goes both into the params and into MapParams.
            evrivelAnalyticsEventParamsUseCase.send(MapEventTracker.MapParams(eventName, params))
        }
    }

    fun search(query: String) {
        addDisposable(getSingle(query)
                .ioToMainSingle()
                .subscribe({ displayFavoritesList(it) }, { defaultHandleException(it) }))
    }

    // An empty query loads all favorites
    private fun getSingle(query: String = ""): Single<List<SavedPlace>> {
        // search("") takes this branch too, so it returns the full list just as loadFavorites
        // does.
        return if (query.isEmpty())
            getFavoritesAddressesUseCase.sessionHistory
        else
            getFavoritesAddressesBySearchQuery.searchFavorites(query)
    }

    fun loadFavorites() {
        addDisposable(getSingle()
                .ioToMainSingle()
                .subscribe({ onFavoritesListLoaded(it) }, { defaultHandleException(it) }))
    }

    private fun onFavoritesListLoaded(favorites: List<SavedPlace>) {
        // Exactly 10 favorites still gives displayItemsWithoutSearch; 11 or more gives
        // displayItems.
        if(favorites.size > 10) {
            favoritesList.postValue(FavoriteListState.displayItems(favorites))
        } else {
            favoritesList.postValue(FavoriteListState.displayItemsWithoutSearch(favorites))
        }
    }

    private fun displayFavoritesList(favorites: List<SavedPlace>) {
        // Search results use displayItems whatever their count, unlike the first load.
        favoritesList.postValue(FavoriteListState.displayItems(favorites))
    }

    fun selectFavorite(favoriteAddress: SavedPlace) {
        // Tracking runs before the close state is posted and reads the current orderSystem and
        // isSearchMode.
        trackAddressSelected(favoriteAddress)
        favoritesList.postValue(FavoriteListState.closeWithResult(RideMapper().map(favoriteAddress)))
    }

    fun setOrderSystem(orderSystem: OrderSystem) {
        this.orderSystem = orderSystem
    }

    fun setSearchMode(isSearchMode: Boolean) {
        this.isSearchMode = isSearchMode
    }
}
