/*
 * Drives an address autocomplete screen: it turns typed queries, list clicks and screen-state
 * requests into AddressSearchState values on one LiveData, and sends analytics events along the
 * way. Queries of three or more characters go to the search use case, shorter ones go to the
 * suggestions provider, and an empty search result is replaced by suggestions requested with the
 * empty-view flag. A clicked search result is first loaded in detail, and then processAddressClick
 * decides between a final selection, an intermediate choice or a return to idle. selectAddressData
 * must be set through onSelectAddress before almost any other call, because nearly every path
 * reads it. The query, the intermediateChoice flag and lastSelectedAddress are shared between
 * these calls.
 */
package ua.com.renritra.screen.flow.autocomplete

import address.select.AddressSearchState
import address.select.ItemSelectedState
import address2.AddressLoader
import address2.SuggestionsProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.UIAddress
import app.address.UIAddress.Companion.hasNoHouseNumber
import app.address.UIAddress.Companion.hasNoLatLng
import app.address.suggest.AddressTitleProvider
import app.address.suggest.AddressSearchUseCase as GetAutocompleteListByQueryUseCase
import app.analytics3.TrackingHelper
import app.analytics3.TrackingHelper.withNewsParam
import app.analytics4.AnalyticsTracker
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import convert.toKeyString
import ua.com.renritra.screen.flow.map.v2.util.toLatLng
import app.mapping.getFullAddress
import app.order.GetSelectedProductUseCase
import app.order.ui.RoutePointAction
import app.order.ui.RoutePointType
import app.order.ui.SelectAddress
import app.order.ui.isRoutePointActionDefault
import app.order.ui.isRoutePointDefault
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository
import order4.OrderFacade
import app.user.sections.GetCachedCityUseCase
import app.rx.schedulers.ioToMainSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Keeps at most one tracked query request and one detail request in flight, disposing the previous
 * one before starting another, so an older response cannot overwrite a newer one.
 */
class AutocompleteViewModel constructor(
    private val getAutocompleteListByQueryUseCase: GetAutocompleteListByQueryUseCase,
    private val getAutocompleteSuggestionsUseCase: SuggestionsProvider,
    private val getAddressDetailsUseCase: AddressLoader,
    private val arrivalSelectedEventUseCase: AnalyticsTracker,
    private val autocompleteEventUseCase: ScreenTracker,
    private val autocompleteParamEventUseCase: MapEventTracker,
    private val userSection: OrderFacade.DriverStatsApi,
    private val addressSection: AppRepository.OrderHistory,
    private val getAutocompleteCityNameUseCase: AddressTitleProvider,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val getSelectedProductUseCase: GetSelectedProductUseCase,
    private val userDataSection: AppRepository.CityRepository,
    private val appLocaleProvider: AppLocaleProvider,
) : RiderBaseViewModel() {

    /**
     * Set to true when an address without a house number is picked, and reported as
     * "intermediate_choise" in selection events; only setIntermediateChoice sets it back.
     */
    private var intermediateChoice: Boolean = false
    /**
     * Stored by setIntermediateChoiceAddress so restoreLastSelectedAddress can post it again
     * later.
     */
    private var lastSelectedAddress: UIAddress? = null

    private var searchDisposable: Disposable? = null
    private var addressDetailsDisposable: Disposable? = null
    private val resultData = MutableLiveData<AddressSearchState>()

    /**
     * onQueryChanged does not write this field, so the screen must keep it equal to the typed text
     * for isActualResult to let any result through.
     */
    var query = ""

    /**
     * Reading it before onSelectAddress throws UninitializedPropertyAccessException.
     */
    lateinit var selectAddressData: SelectAddress

    /**
     * Drops responses for text the user has already changed; a result for "kyi" arriving after the
     * field became "kyiv" is filtered out.
     */
    private fun isActualResult(query: String) = this.query == query

    /**
     * False when there is no current point or it has no uiData.
     */
    private fun isObjectAddress() =
        selectAddressData.currentAddressPoint?.uiData?.isCenterOfAnotherCity
            ?: false

    /**
     * Picks the city hint for search: the lowercased original name if the current point is the
     * centre of another city, otherwise the city code of the current point when its city differs
     * from the cached city, otherwise null. With no current point and a cached city, the second
     * branch matches but the let yields null.
     */
    private fun getAnotherCityName(): String? {
        val city = getCachedCityUseCase.getCity()
        val currentAddress = selectAddressData.currentAddressPoint

        return when {
            currentAddress?.uiData?.isCenterOfAnotherCity == true -> {
                currentAddress?.originalName?.lowercase()
            }
            currentAddress?.cityId != city?.id -> {
                currentAddress?.let { getCityNameById(it.cityId) }
            }
            else -> null
        }
    }

    /**
     * Returns an empty string when the city is missing from the cache or has no code.
     */
    private fun getCityNameById(cityId: Int): String {
        return userDataSection.cachedCities.find { it.id == cityId }?.code?.lowercase().orEmpty()
    }

    /**
     * Arguments are positional, so their order must match SuggestionsProvider.Param; the first is
     * true only when the screen was opened to pick the start point.
     */
    fun buildSuggestionsParams(needsEmptyView: Boolean): SuggestionsProvider.Param =
        SuggestionsProvider.Param(
            selectAddressData.openMode == RoutePointType.SelectStartRoutePoint,
            selectAddressData.isRoutePointActionDefault(),
            needsEmptyView,
            selectAddressData.currentAddressPoint,
            isObjectAddress(),
            selectAddressData.fetchDropoffRecommendations
        )

    private fun fetchSuggestions(params: SuggestionsProvider.Param) =
        getAutocompleteSuggestionsUseCase.getAddresses(params)
            .ioToMainSingle()

    private fun getSuggestions(needsEmptyView: Boolean) =
        fetchSuggestions(buildSuggestionsParams(needsEmptyView))

    /**
     * The subscription is not stored in searchDisposable, so a later onQueryChanged does not
     * cancel it.
     */
    private fun loadSuggestions(needsEmptyView: Boolean) {
        fetchSuggestions(buildSuggestionsParams(needsEmptyView))
            .subscribe({ onAutocompleteLoaded(it) }, { defaultHandleException(it) }).addDisposable2()
    }

    /**
     * An empty search result becomes suggestions requested with needsEmptyView = true, so the
     * screen gets an empty-state list instead of a blank one.
     */
    private fun mapAndAddEmptyStateListIfEmpty(addressList: List<UIAddress>): Single<List<UIAddress>> {
        return if (addressList.isNullOrEmpty()) {
            getSuggestions(true)
        } else {
            Single.just(addressList)
        }
    }

    /**
     * The missing-coordinates-and-house-number case must be checked first, because each single
     * check below would also match it. An address with coordinates and a house number is a final
     * selection.
     */
    private fun processAddressClick(
        detailedAddress: UIAddress,
        position: Int,
        update: (ItemSelectedState) -> Unit
    ) {
        // Holds the query at the moment the detail response arrives, not at the moment of the
        // click.
        val enteredQuery: String = query
        when {
            detailedAddress.hasNoLatLng() && detailedAddress.hasNoHouseNumber() -> {
                setIntermediateChoiceAddress(detailedAddress)
                val stubAddress = ItemSelectedState.emptyStubIntermediate(detailedAddress)
                update(stubAddress)
                onAddressChosen(detailedAddress, enteredQuery, position)
            }
            detailedAddress.hasNoLatLng() -> {
                // An address with a house number but no coordinates is neither selected nor
                // tracked; the list just returns to idle.
                resultData.postValue(AddressSearchState.idle())
            }
            detailedAddress.hasNoHouseNumber() -> {
                setIntermediateChoiceAddress(detailedAddress)
                val result = ItemSelectedState.intermediateChoice(detailedAddress)
                update(result)
                onAddressChosen(detailedAddress, enteredQuery, position)
            }
            else -> {
                update(ItemSelectedState.selected(detailedAddress))
                onAddressChosen(detailedAddress, enteredQuery, position)
            }
        }
    }

    /**
     * Posts the list before checking it for the empty stub, so tracking never delays the UI
     * update.
     */
    private fun onAutocompleteLoaded(addressList: List<UIAddress>) {
        resultData.postValue(AddressSearchState.loaded(addressList))

        trackLocationNotFound(addressList)
    }

    /**
     * Replaces the loading state posted by loadAddressDetails, so the screen does not stay in
     * loading after a failure.
     */
    private fun onAddressDetailsError(throwable: Throwable) {
        defaultHandleException(throwable)
        resultData.postValue(AddressSearchState.idle())
    }

    private fun onAddressListError(throwable: Throwable) {
        defaultHandleException(throwable)
        resultData.postValue(AddressSearchState.listError())
    }

    /**
     * Used for favourites, history and drop-off recommendations, which already carry full data and
     * need no detail request.
     */
    private fun selectAddress(data: UIAddress, position: Int) {
        onAddressChosen(data, query, position)
        postSelectedAddress(data)
    }

    fun postSelectedAddress(data: UIAddress) {
        resultData.postValue(AddressSearchState.addressSelected(data))
    }

    /**
     * Posts choiceMade before saving the address, so observers learn of the choice even though
     * lastSelectedAddress is only read later by restoreLastSelectedAddress.
     */
    private fun setIntermediateChoiceAddress(data: UIAddress) {
        resultData.postValue(AddressSearchState.choiceMade())
        lastSelectedAddress = data
        intermediateChoice = true
    }

    fun onQueryChanged(query: String) {
        searchDisposable?.dispose()
        // Short queries show suggestions instead of search results
        val single = if (query.length >= 3) {
            searchAddressByQuery(query)
        } else {
            getSuggestions(false)
        }
        // The filter turns the Single into a Maybe, so a stale response completes without posting
        // anything, while errors still reach onAddressListError whatever the query.
        searchDisposable = single
            .filter { isActualResult(query) }
            .subscribe({ onAutocompleteLoaded(it) }, { onAddressListError(it) })
            .addDisposable2()
    }

    /**
     * Link, unknown-address and around-town items only report through update and record no
     * selection; other items either load details or are selected directly.
     */
    internal fun onAddressClicked(item: UIAddress, adapterPosition: Int, update: (ItemSelectedState) -> Unit) {
        when (item.addressType) {
            UIAddress.AddressType.ALL_FAVORITES_LINK_ADDRESS_TYPE -> {
                trackEvent("All Favourites Screen")
                update(ItemSelectedState.allFavorites(item))
            }
            UIAddress.AddressType.ADD_UNKNOWN_ADDRESS -> {
                resultData.postValue(AddressSearchState.unknownAddress())
                update(ItemSelectedState.unknownAddress(query))
            }
            UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE -> {
                update(ItemSelectedState.aroundTown(item))
            }
            else -> {
                // A search item with no googleData changes nothing, because no details can be
                // requested for it.
                if (!item.isFavorite && !item.isFromHistory && !item.isDropoffRecommendation) {
                    val googleData = item.googleData
                    if (googleData != null) {
                        loadAddressDetails(googleData, adapterPosition, update)
                    }
                } else {
                    selectAddress(item, adapterPosition)
                }
            }
        }
    }

    private fun searchAddressByQuery(query: String): Single<List<UIAddress>> {
        return getAutocompleteListByQueryUseCase
            .search(GetAutocompleteListByQueryUseCase.SearchParam(query, true, getAnotherCityName()))
            .flatMap { mapAndAddEmptyStateListIfEmpty(it) }
            .ioToMainSingle()
    }

    private fun getSelectedProduct() =
        getSelectedProductUseCase.getSelectedProduct()

    /**
     * Builds one selection event from the address, source, query, intermediate flag, cached city
     * (or an empty string) and app locale, plus the news parameter that withNewsParam adds for
     * this event name.
     */
    private fun trackAddressSelected(data: UIAddress, start: Boolean, source: String, query: String) {
        val addressType = TrackingHelper.addressType(data)

        val eventName = TrackingHelper.getSelectedEventName(start, source)
        val params =
            mutableMapOf(
                "Source" to source,
                "Query" to query,
                "Type" to addressType,
                "Final Address" to data.toKeyString(),
                "intermediate_choise" to intermediateChoice,
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                "language" to appLocaleProvider.provideCurrentAppLocale()
            ).withNewsParam(
            eventName
        )

        // The product section pair is added only for search-result and drop-off event names.
        if (TrackingHelper.isSearchResultSelected(eventName) ||
            TrackingHelper.isDropOffSelected(eventName)
        ) {
            val sectionPair = TrackingHelper.getSectionPair(getSelectedProduct())
            params[sectionPair.first] = sectionPair.second
        }

        // Null values become empty strings before sending.
        autocompleteParamEventUseCase.send(MapEventTracker.MapParams(eventName, params.mapValues { it.value ?: "" }))
    }

    /**
     * Source priority is favourite, then history, then around-town, then "Search"; a favourite
     * from history is reported as "Favourites".
     */
    private fun onAddressChosen(data: UIAddress, query: String, adapterPosition: Int) {
        val source = when {
            data.isFavorite -> "Favourites"
            data.isFromHistory -> "Recents"
            data.addressType == UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE -> "Around the city"
            else -> "Search"
        }

        // Drop-off recommendations send only the drop-off event; every other address sends both
        // the arrival event and the selection event.
        if (data.isDropoffRecommendation) {
            trackDropOffSelected(data, adapterPosition)
        } else {
            trackArrivalSelected(source, data)
            trackAddressSelected(data, selectAddressData.isRoutePointDefault(), source, query)
        }
    }

    /**
     * The stub must be the first item; the event ends in "From" when the screen was opened for the
     * start point and in "To" otherwise.
     */
    private fun trackLocationNotFound(list: List<UIAddress>) {
        val trackFrom = selectAddressData.openMode == RoutePointType.SelectStartRoutePoint
        if (list.isNotEmpty() && list[0].addressType == UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE) {
            val eventAction = if (trackFrom) "Location Not Found From" else "Location Not Found To"

            val params = mapOf(
                "address" to query,
                "CityID" to userSection.driverInfo.userCityIdValue
            )
            autocompleteParamEventUseCase.send(MapEventTracker.MapParams(eventAction, params))
        }
    }


    /**
     * A null address falls back to the current route point; the tracking subscription is not
     * stored, and errors go to defaultHandleException.
     */
    private fun trackArrivalSelected(source: String, data: UIAddress?) {
        val point = data ?: selectAddressData.currentAddressPoint
        if (point != null) {
            val type = if (point.isPlaceObject) "Object" else "Address"
            arrivalSelectedEventUseCase.track(
                AnalyticsTracker.Param(
                    "Arrival Selected",
                    source,
                    type
                )
            )
                .subscribe({}, { defaultHandleException(it) })
        }
    }

    /**
     * Posts loading first, then disposes any earlier detail request, so the last clicked item is
     * the only one processed.
     */
    private fun loadAddressDetails(
        data: UIAddress.UIGoogleData,
        adapterPosition: Int,
        update: (ItemSelectedState) -> Unit
    ) {
        resultData.postValue(AddressSearchState.loading())
        addressDetailsDisposable?.dispose()
        addressDetailsDisposable = getAddressDetailsUseCase.loadAddress(getAddressDetailsParams(data))
            .ioToMainSingle()
            .subscribe({ processAddressClick(it, adapterPosition, update) }, { onAddressDetailsError(it) })
            .addDisposable2()
    }

    /**
     * Branch order matters: entrance selection wins over everything, then the default route-point
     * action, then an existing current point.
     */
    fun loadSuggestionsForState(isSelectCityAction: Boolean) {
        when {
            selectAddressData.isEntranceSelected -> {
                resultData.postValue(AddressSearchState.entrance(selectAddressData.currentAddressPoint))
            }
            selectAddressData.routePointAction == RoutePointAction.Default -> {
                loadSuggestions(isSelectCityAction)
            }
            // With a current point, the address is shown, and suggestions are loaded too only when
            // the screen came from the main screen.
            selectAddressData.currentAddressPoint != null -> {
                resultData.postValue(
                    AddressSearchState.withAddress(
                        selectAddressData.currentAddressPoint!!,
                        !selectAddressData.fromMainScreen
                    )
                )
                if (selectAddressData.fromMainScreen) {
                    loadSuggestions(isSelectCityAction)
                }
            }
            else -> {
                loadSuggestions(isSelectCityAction)
            }
        }
    }

    private fun getAddressDetailsParams(data: UIAddress.UIGoogleData): AddressLoader.LoadParam {
        return AddressLoader.LoadParam(
            data.id,
            data.originalName,
            false,
            false
        )
    }

    /**
     * Null when no product is selected.
     */
    fun getCarType() = getSelectedProduct()?.carType

    fun getAutocompleteCityName(): String {
        return getAutocompleteCityNameUseCase.getAddressTitle(
            AddressTitleProvider.TitleParam(
                selectAddressData.isRoutePointDefault(),
                selectAddressData.currentAddressPoint
            )
        )
    }

    fun getResultData(): LiveData<AddressSearchState> = resultData

    fun trackDropOffSelected(
        detailedAddress: UIAddress,
        adapterPosition: Int
    ) {
        val latLng = detailedAddress.toLatLng()
        val params = mutableMapOf(
            "CityID" to userSection.driverInfo.userCityIdValue,
            "sequence_number" to adapterPosition,
            "Address" to detailedAddress.getFullAddress().orEmpty(),
            "lat" to latLng.latitude,
            "lng" to latLng.longitude
        )

        detailedAddress.favoriteName?.let {
            params["object_type"] = it
        }

        autocompleteParamEventUseCase.track("drop_off_selected_recommendation", params)
    }

    /**
     * Clears the stored history before saving the new selection data that later calls read.
     */
    fun onSelectAddress(selectedAddress: SelectAddress) {
        addressSection.clearHistory()
        selectAddressData = selectedAddress
    }

    /**
     * "Drop Off Screen" is sent with city, locale and product section parameters through the map
     * tracker; any other name is a plain screen event.
     */
    fun trackEvent(eventName: String) {
        if (eventName == "Drop Off Screen") {

            val city = getCachedCityUseCase.getCity()
            autocompleteParamEventUseCase.track(
                eventName,
                mapOf(
                    "CityID" to (city?.id ?: ""),
                    "language" to appLocaleProvider.provideCurrentAppLocale(),
                    TrackingHelper.getSectionPair(getSelectedProduct())
                )
            )
        } else {
            autocompleteEventUseCase.trackScreen(eventName)
        }
    }

    /**
     * Skipped when the city must be chosen first, so no screen event is sent until then.
     */
    fun trackRecommendationIfNeeded() {
        if (!selectAddressData.needToOpenSelectCityFirst) {
            trackEvent(
                TrackingHelper.getScreenName(selectAddressData.isRoutePointDefault())
            )
        }
    }

    /**
     * Writes the entrance into the current point itself, tracks it with source "Entrance", and
     * posts it as selected; with no current point nothing happens.
     */
    fun onEntranceSelected(entrance: Int) {
        selectAddressData.currentAddressPoint?.let { address ->
            address.entrance = entrance

            trackAddressSelected(address, selectAddressData.isRoutePointDefault(), "Entrance", query)

            resultData.postValue(AddressSearchState.addressSelected(address))
        }
    }

    /**
     * Posts idle when nothing was stored or the stored address has no coordinates.
     */
    fun restoreLastSelectedAddress() {
        val address = lastSelectedAddress
        val state = when {
            address == null -> AddressSearchState.idle()
            address.hasNoLatLng() -> AddressSearchState.idle()
            else -> AddressSearchState.addressSelected(address)
        }
        resultData.postValue(state)
    }

    fun setIntermediateChoice(intermediateChoice: Boolean) {
        this.intermediateChoice = intermediateChoice
    }

    fun trackCopyPastedAddress(copyPastedText: String) {
        autocompleteParamEventUseCase.track("copy_paste_address", mapOf("address" to copyPastedText))
    }

    /**
     * Returns false only when the screen was opened from the main screen to pick the start point
     * and a current point already exists; every other case returns true.
     */
    fun canProceed(): Boolean =
        !(
            selectAddressData.openMode == RoutePointType.SelectStartRoutePoint &&
                selectAddressData.currentAddressPoint != null &&
                selectAddressData.fromMainScreen
            )
}
