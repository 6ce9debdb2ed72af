/*
 * Runs the add-favorite screen. The view sets `selectedAddress` and `searchQuery`, then calls
 * `search`, `handleResult` or `loadSelectedAddress`. Each request runs through RxJava and ends by
 * posting a `State2` to `viewState`. Autocomplete picks that lack a favorite or history flag are
 * first resolved through `getAddressDetailsUseCase`, while "add unknown address" rows become
 * one-time `AddAddressEvent`s on `events`. `addFavorite` saves a `SavedPlace` and reports success,
 * so the screen can close.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.address.UIAddress
import app.address.suggest.AddressDetailsLoader
import app.address.suggest.AddressSearchUseCase
import app.address.suggest.EmptyStateProvider
import app.address.suggest.RecentAddressSource
import app.analytics5.ScreenTracker
import app.favorites.AddAddressEvent
import app.favorites.OneTimeEvent
import app.favorites.SearchQuery
import app.favorites.State2
import app.home.GetFavoritesUseCase
import app.mapper2.FavoriteAddressDtoMapper
import app.order.ui.Favorite
import app.payment.model.AppRepository
import route.model.SavedPlace
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import favorites3.FavoriteAddressLoader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

@StabilityInferred(parameters = 0)
class AddFavoriteViewModel(
    private val getRecentAddressesUseCase: RecentAddressSource,
    private val getAutocompleteListByQueryUseCase: AddressSearchUseCase,
    private val getAddressDetailsUseCase: AddressDetailsLoader,
    private val addFavoriteAddressUseCase: FavoriteAddressLoader,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val getAutocompleteEmptySuggestionsUseCase: EmptyStateProvider,
    private val addressSection: AppRepository.OrderHistory,
    private val analyticsEventUseCase: ScreenTracker
) : RiderBaseViewModel() {
    /**
     * Every screen state goes here through `postValue`, so posting from a non-main thread is
     * allowed.
     */
    internal val viewState = MutableLiveData<State2>()
    val events = MutableLiveData<OneTimeEvent>()

    /**
     * The previous subscription is disposed before a new one is made, so an older slower response
     * cannot overwrite a newer request.
     */
    private var autocompleteDisposable: Disposable? = null
    private var addressDetailsDisposable: Disposable? = null
    private var selectedAddress: UIAddress? = null
    /**
     * Each search response is kept only if its query equals this value. If the view never calls
     * `setSearchQuery`, it stays empty and every non-empty search result is dropped.
     */
    private var searchQuery: String = ""

    val selectedAddressValue: UIAddress?
        get() = selectedAddress

    fun setSelectedAddress(address: UIAddress?) {
        selectedAddress = address
    }

    fun setAddressFromPlace(place: Favorite?) {
        // A null place clears the selection instead of keeping the old address.
        selectedAddress = place?.let { FavoriteAddressDtoMapper().map(it) }
    }

    fun setSearchQuery(s: String) {
        searchQuery = s
    }

    fun trackEvent(event: String) {
        analyticsEventUseCase.trackScreen(event)
    }

    fun handleResult(result: UIAddress) {
        // An "add unknown address" row emits the typed query as an event. Favorite or history rows
        // are shown as they are, and any other row needs a details lookup. If that row has no
        // `googleData`, nothing is posted.
        when (result.addressType) {
            UIAddress.AddressType.ADD_UNKNOWN_ADDRESS -> {
                events.postValue(AddAddressEvent(searchQuery))
            }

            else -> {
                if (result.isFavorite || result.isFromHistory) {
                    showAddressResult(result)
                } else {
                    result.googleData?.let { fetchAddressDetails(it) }
                }
            }
        }
    }

    private fun fetchAddressDetails(data: UIAddress.UIGoogleData) {
        // The loading state is posted before the old request is cancelled, so the screen shows
        // progress even when a lookup is replaced.
        viewState.postValue(State2.loadingAddress())
        addressDetailsDisposable?.dispose()
        addressDetailsDisposable = getAddressDetailsUseCase.loadAddressDetails(data.toAddressDetailsParams())
            .ioToMainSingle()
            .subscribe({ onAddressDetailsLoaded(it) }, { onAddressDetailsError(it) })
            .addDisposable()
    }

    private fun onAddressDetailsLoaded(address: UIAddress) {
        showAddressResult(address)
    }

    private fun onAddressDetailsError(throwable: Throwable) {
        onError(throwable)
        // `onError` runs first and the details-error state is posted after it.
        viewState.postValue(State2.addressDetailsError())
    }

    private fun UIAddress.UIGoogleData.toAddressDetailsParams() =
        AddressDetailsLoader.AddressDetailsParam(id, originalName, true)

    private fun showAddressResult(address: UIAddress) {
        // For example, an address that is not a place object, has an empty alias and is not from
        // history gives `streetSelected`. An address from history always gives `addressSelected`.
        if (address.needsAddressDetails() && !address.isFromHistory) {
            viewState.postValue(State2.streetSelected(address))
        } else {
            viewState.postValue(State2.addressSelected(address))
        }
    }

    private fun UIAddress.needsAddressDetails(): Boolean {
        return !isPlaceObject && placeAlias.isEmpty()
    }

    fun loadSelectedAddress(forceFavoritesView: Boolean) {
        // History is cleared on every call, before either branch runs.
        addressSection.clearHistory()
        val currentAddress = selectedAddress
        if (currentAddress == null) {
            loadFavorites()
        } else {
            // `forceFavoritesView` shows the list even while an address is being edited.
            if (forceFavoritesView) {
                loadFavorites()
            } else {
                viewState.postValue(State2.editFavorite(currentAddress))
            }
        }
    }

    private fun loadFavorites(): Disposable {
        return loadFavoritesAndRecents()
            .ioToMainSingle()
            .subscribe({ showFavorites(it) }, { onError(it) })
            .addDisposable()
    }

    private fun showFavorites(list: List<UIAddress>) {
        viewState.postValue(State2.favoritesLoaded(list))
    }

    private fun loadFavoritesAndRecents(): Single<List<UIAddress>> {
        // The session history result is passed into the recents request. An error from either step
        // reaches `onError`.
        return getFavoritesUseCase.sessionHistory
            .flatMap {
                getRecentAddressesUseCase.getHistoryAddresses2(RecentAddressSource.RecentParam(true, it))
            }
    }

    fun search(query: String) {
        autocompleteDisposable?.dispose()
        autocompleteDisposable = getSuggestions(query)
            .ioToMainSingle()
            .map { SearchQuery(it, query) }
            .filter { it.query.isActualQuery() }
            .map { it.list }
            .subscribe({ showFavorites(it) }, { onAddressListError(it) })
            .addDisposable()
    }

    private fun String.isActualQuery() = searchQuery == this

    private fun onAddressListError(throwable: Throwable) {
        onError(throwable)
        viewState.postValue(State2.addressListError())
    }

    private fun getSuggestions(query: String): Single<List<UIAddress>> {
        // A two-character query such as "ab" shows favorites and recents, while "abc" queries
        // autocomplete.
        return if (query.length >= 3) {
            loadAutocompleteSuggestions(query)
        } else {
            loadFavoritesAndRecents()
        }
    }

    private fun loadAutocompleteSuggestions(query: String): Single<List<UIAddress>> {
        return getAutocompleteListByQueryUseCase.search(AddressSearchUseCase.SearchParam(query, false))
            .flatMap { list ->
                if (list.isEmpty()) {
                    val emptyStateParam = EmptyStateProvider.EmptyStateParam(true)
                    getAutocompleteEmptySuggestionsUseCase.getEmptyState(emptyStateParam)
                } else {
                    Single.just(list)
                }
            }
    }

    fun updateComment(comment: String) {
        // This does nothing when no address is selected. Otherwise it changes the selected object
        // in place and then posts it.
        selectedAddress?.let {
            it.comment = comment
            viewState.postValue(State2.updateComment(it))
        }
    }

    fun addFavorite(address: SavedPlace): Disposable {
        // Progress is shown on subscribe and hidden only on error. On success, `success()` is
        // posted instead of `hideLoading()`.
        return addFavoriteAddressUseCase.load(FavoriteAddressLoader.Param(address))
            .ioToMainCompletable()
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .subscribe({ prepareClose() }, { onError(it) })
            .addDisposable()
    }

    private fun showProgress() {
        viewState.postValue(State2.loading())
    }

    private fun hideProgress() {
        viewState.postValue(State2.hideLoading())
    }

    private fun prepareClose() {
        viewState.postValue(State2.success())
    }
}
