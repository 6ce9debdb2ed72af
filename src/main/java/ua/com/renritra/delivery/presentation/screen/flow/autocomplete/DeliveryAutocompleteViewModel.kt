/*
 * Drives a screen where the user picks delivery pick-up and drop-off addresses through
 * autocomplete. It keeps a DeliverySelectedAddress with the two chosen addresses, a City for each
 * side to fall back on, and activeField, which decides which side each search, selection, fallback
 * and analytics event applies to. Typed text goes through onQueryChanged to either a full search
 * or a suggestion list, and results reach the screen as AutocompleteState values posted to
 * uiState. Clicks go through onAddressClicked, which may load place details before saving the
 * address or finishing selection. Call initSelectedAddress or restoreState before anything that
 * reads the lateinit deliverySelectedAddress.
 */
package ua.com.renritra.delivery.presentation.screen.flow.autocomplete

import app.address.suggest.AddressDetailsLoader
import app.address.suggest.AddressSearchUseCase
import app.address.suggest.AddressSuggestions
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delivery.bridge.DeliveryRoleProvider
import app.delivery.bridge.RouteProvider
import app.city2.City
import app.delivery.DeliveryRole
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import address.label.AddressLabelFormatter
import app.mapper.OrderMapper
import app.order.text.toLegacyItem
import app.order.text.toModel
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository
import app.rx.schedulers.ioToMainSingle
import app.delivery.selection.DeliverySelectedAddress
import ua.com.renritra.models.AutocompleteSelectAddressMode
import app.delivery.selection.isEmptyAddress
import delivery.autocomplete.State as AutocompleteState
import delivery.autocomplete.ItemSelectedState
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel
import app.address.UIAddress
import app.address.UIAddress.AddressType
import app.address.UIAddress.UIGoogleData
import app.address.City as UICity
import app.address.UIAddress.Companion.hasNoHouseNumber
import app.address.UIAddress.Companion.hasNoLatLng
import app.user.sections.GetCachedCityUseCase

/**
 * Each Rx subscription is passed to addDisposable, and errors go to onError before an error state
 * is posted.
 */
@StabilityInferred(parameters = 0)
class DeliveryAutocompleteViewModel(
        private val getAutocompleteListByQueryUseCase: AddressSearchUseCase,
        private val getCachedCityUseCase: GetCachedCityUseCase,
        private val getDeliveryStartPointAddressUseCase: RouteProvider,
        private val userDataSection: AppRepository.CityRepository,
        private val getAutocompleteSuggestionsUseCase: AddressSuggestions,
        private val getAddressDetailsUseCase: AddressDetailsLoader,
        private val autocompleteParamEventUseCase: MapEventTracker,
        private val autocompleteEventUseCase: ScreenTracker,
        private val appLocaleProvider: AppLocaleProvider,
        private val getDeliveryRoleUseCase: DeliveryRoleProvider
) : DeliveryBaseViewModel() {

    /**
     * Names the address slot being edited; activeField starts as DROP_OFF until a role, open mode,
     * city change or switchField sets it.
     */
    enum class Field {
        PICK_UP, DROP_OFF
    }

    /**
     * Disposed at the start of every onQueryChanged, so only the newest query's request stays
     * subscribed.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Disposed before each details load, so a slow earlier click cannot reach its callback after a
     * newer one.
     */
    private var addressDetailsDisposable: Disposable? = null

    /**
     * Holds the query that results are checked against; setQuery writes it, onAddressSelected
     * replaces it with the chosen displayName, and switchField clears it.
     */
    private var currentQuery = ""
    /**
     * Read by most members; reading it before initSelectedAddress or restoreState throws
     * UninitializedPropertyAccessException, which isAddressInitialized lets callers avoid.
     */
    private lateinit var deliverySelectedAddress: DeliverySelectedAddress
    private var activeField = Field.DROP_OFF

    /**
     * Always updated with postValue, so a state set from any thread reaches observers later on the
     * main thread.
     */
    private val uiState = MutableLiveData<AutocompleteState>()

    private fun getSuggestions(isSearchInputEmpty: Boolean): Single<List<UIAddress>> {
        return fetchSuggestions(buildSuggestionsParam(isSearchInputEmpty))
    }

    /**
     * isFromOtherCity compares the cached city id with the current address's city id. For example,
     * cached city 1 and a drop-off address in city 2 give true, one side null and the other 5
     * gives true, and both null give false.
     */
    private fun buildSuggestionsParam(isSearchInputEmpty: Boolean): AddressSuggestions.Param {
        val isPickUpSearch = activeField == Field.PICK_UP
        val isFromOtherCity = getCachedCity()?.id != getCurrentAddress()?.cityId
        return AddressSuggestions.Param(
                selectStartAddress = isPickUpSearch,
                multiRoutePoints = false,
                needsEmptyView = isSearchInputEmpty,
                additionalAddress = getCurrentAddress(),
                isCenterOfAnotherCity = isFromOtherCity
        )
    }

    /**
     * Turns an empty search result into the suggestion list built with needsEmptyView = true, so
     * the screen gets that list instead of nothing.
     */
    private fun mapAndAddEmptyStateListIfEmpty(list: List<UIAddress>): Single<List<UIAddress>> {
        return if (list.isEmpty()) getSuggestions(isSearchInputEmpty = true)
        else Single.just(list)
    }

    /**
     * Scopes the text search to the active side's city, passing the lowercase city code from
     * getCityNameById; it is null when no cached city matches.
     */
    private val cityNameFromAddress: String?
        get() = when (activeField) {
            Field.PICK_UP -> getCityNameById(pickUpAddress?.cityId)
            Field.DROP_OFF -> getCityNameById(dropOffAddress?.cityId)
        }

    /**
     * Sender and recipient map to string labels, while THIRD_PARTY is passed as the enum value
     * itself, hence the Any type.
     */
    private val creatorType: Any
        get() = when (getDeliveryRoleUseCase.deliveryRole) {
            DeliveryRole.SENDER -> "sender"
            DeliveryRole.THIRD_PARTY -> DeliveryRole.THIRD_PARTY
            DeliveryRole.RECIPIENT -> "recipient"
        }

    private fun toAddressDetailsParams(googleData: UIGoogleData) =
            AddressDetailsLoader.AddressDetailsParam(googleData.id, googleData.originalName, false)

    /**
     * Order matters: an address that is both a favourite and from history is reported as
     * "Favourites".
     */
    private fun getAddressSourceName(address: UIAddress): String {
        return when {
            address.isFavorite -> "Favourites"
            address.isFromHistory -> "Recents"
            address.addressType == AddressType.AROUND_TOWN_ADDRESS_TYPE -> "Around the city"
            else -> "Search"
        }
    }

    /**
     * Four cases: no coordinates and no house number saves the address and reports a street
     * without coordinates; no coordinates only posts an error without calling back; no house
     * number only saves the address and reports a street; a complete address only calls back and
     * is not saved here.
     */
    private fun onAddressDetailsLoaded(address: UIAddress, callback: (ItemSelectedState) -> Unit) {
        when {
            address.hasNoLatLng() && address.hasNoHouseNumber() -> {
                saveSelectedAddress(address)
                callback(ItemSelectedState.onStreetSelectedWithoutCoords(address))
            }
            address.hasNoLatLng() -> {
                uiState.postValue(AutocompleteState.addressDetailsError())
            }
            address.hasNoHouseNumber() -> {
                saveSelectedAddress(address)
                callback(ItemSelectedState.onStreetSelected(address))
            }
            else -> {
                callback(ItemSelectedState.onAddressSelected(address))
            }
        }
    }

    /**
     * Posts the list first, then logs a not-found event if the list starts with the empty stub.
     */
    private fun onAutocompleteLoaded(list: List<UIAddress>) {
        uiState.postValue(AutocompleteState.success(list))
        trackLocationNotFound(list)
    }

    private fun onHandleAddressDetailsError(it: Throwable) {
        onError(it)
        uiState.postValue(AutocompleteState.addressDetailsError())
    }

    private fun onHandleAddressListError(it: Throwable) {
        onError(it)
        uiState.postValue(AutocompleteState.addressListError())
    }

    /**
     * Writes into the active slot only, then posts hideLoaderShowButton.
     */
    private fun saveSelectedAddress(address: UIAddress) {
        when (activeField) {
            Field.PICK_UP -> deliverySelectedAddress.pickUpAddress = address
            Field.DROP_OFF -> deliverySelectedAddress.dropOffAddress = address
        }
        uiState.postValue(AutocompleteState.hideLoaderShowButton())
    }

    /**
     * City-level fallbacks used when the matching slot in deliverySelectedAddress is null; set on
     * init, restore and city change.
     */
    private var pickUpCity: City? = null
    private var dropOffCity: City? = null

    /**
     * Prefers the chosen address and otherwise turns pickUpCity into an address item, so it is
     * null only when both are missing.
     */
    val pickUpAddress: UIAddress?
        get() = deliverySelectedAddress.pickUpAddress
                ?: pickUpCity?.let { it -> it.toLegacyItem() }

    /**
     * Accepts a result only while its query still equals currentQuery; onQueryChanged does not set
     * currentQuery itself, so results pass only if setQuery was called with the same text.
     */
    private val isActualResult: (String) -> Boolean
        get() = { query -> currentQuery == query }

    val dropOffAddress: UIAddress?
        get() = deliverySelectedAddress.dropOffAddress
                ?: dropOffCity?.let { it.toLegacyItem() }

    /**
     * Without a chosen pick-up, it reuses the drop-off address when its city matches pickUpCity.
     * For example, a drop-off in city 3 and pickUpCity 3 return the drop-off address; otherwise
     * the city item is returned.
     */
    private val fallbackAddressForPickUp: UIAddress?
        get() =
            if (deliverySelectedAddress.pickUpAddress != null) deliverySelectedAddress.pickUpAddress
            else {
                val hasSamePickUpCityId = deliverySelectedAddress.dropOffAddress?.cityId == pickUpCity?.id
                if (hasSamePickUpCityId) deliverySelectedAddress.dropOffAddress
                else pickUpCity?.let { city -> city.toLegacyItem() }
            }

    /**
     * Mirrors the pick-up fallback with the sides swapped: a pick-up address in the drop-off city
     * stands in for a missing drop-off.
     */
    private val fallbackAddressForDropOff: UIAddress?
        get() =
            if (deliverySelectedAddress.dropOffAddress != null) deliverySelectedAddress.dropOffAddress
            else {
                val hasSameDropOffCityId = deliverySelectedAddress.pickUpAddress?.cityId == dropOffCity?.id
                if (hasSameDropOffCityId) deliverySelectedAddress.pickUpAddress
                else dropOffCity?.let { city -> city.toLegacyItem() }
            }

    /**
     * The search is scoped by the active side's city code, and an empty result falls back to the
     * empty-state suggestions.
     */
    private fun searchAddressByQuery(query: String): Single<List<UIAddress>> {
        return getAutocompleteListByQueryUseCase.search(AddressSearchUseCase.SearchParam(query, true, cityNameFromAddress))
                .flatMap { mapAndAddEmptyStateListIfEmpty(it) }
                .ioToMainSingle()
    }

    private fun sendChangeCityEvent(field: Field, cityId: Int) {
        val eventName = when (field) {
            Field.PICK_UP -> "change_pickup_city_delivery"
            Field.DROP_OFF -> "change_drop_off_city_delivery"
        }
        autocompleteParamEventUseCase.track(eventName, mapOf(
                "CityID" to cityId,
                "creator_type" to creatorType
        ))
    }

    /**
     * Fires only when the first item is the empty stub; CityID is sent as an empty string when no
     * city is cached.
     */
    private fun trackLocationNotFound(list: List<UIAddress>) {
        if (list.isNotEmpty() && list[0].addressType == AddressType.EMPTY_STUB_ADDRESS_TYPE) {
            val eventName = when (activeField) {
                Field.PICK_UP -> "location_not_found_from_delivery"
                Field.DROP_OFF -> "location_not_found_to_delivery"
            }
            val cachedCity = getCachedCityUseCase.getCity()
            val params = mapOf(
                    "address" to currentQuery,
                    "CityID" to (cachedCity?.id ?: "")
            )
            autocompleteParamEventUseCase.send(MapEventTracker.MapParams(eventName, params))
        }
    }

    /**
     * Reads deliverySelectedAddress, so it must run after that field is assigned, as
     * initSelectedAddress does.
     */
    private fun trackScreenShown() {
        val city = getCachedCityUseCase.getCity()
        val cityId: Any = city?.id ?: ""
        val fromAddress = deliverySelectedAddress.pickUpAddress?.displayName ?: ""
        val params = mapOf(
                "CityID" to cityId,
                "start_geolocation" to fromAddress,
                "creator_type" to creatorType
        )
        autocompleteParamEventUseCase.track("pickup_drop_off_screen_delivery", params)
    }

    /**
     * Returns only an explicitly chosen address, with no city fallback, unlike pickUpAddress and
     * dropOffAddress.
     */
    fun getSelectedAddressFor(field: Field) = when (field) {
        Field.PICK_UP -> deliverySelectedAddress.pickUpAddress
        Field.DROP_OFF -> deliverySelectedAddress.dropOffAddress
    }

    /**
     * Shows the loader before the request; the result goes to onAddressDetailsLoaded, which
     * decides whether and how the callback runs.
     */
    private fun loadAddressDetails(googleData: UIGoogleData, callback: (ItemSelectedState) -> Unit) {
        uiState.postValue(AutocompleteState.showLoader())
        addressDetailsDisposable?.dispose()
        addressDetailsDisposable = getAddressDetailsUseCase.loadAddressDetails(toAddressDetailsParams(googleData))
                .ioToMainSingle()
                .subscribe({ onAddressDetailsLoaded(it, callback) }, { onHandleAddressDetailsError(it) })
                .addDisposable()
    }

    /**
     * A choose-on-map item is logged as a separate map event with only the city and creator type;
     * any other item gets the full selection parameters.
     */
    private fun trackAddressSelected(query: String, it: UIAddress) {
        val eventName = when (activeField) {
            Field.PICK_UP -> "pickup_selected_delivery"
            Field.DROP_OFF -> "drop_off_selected_delivery"
        }
        if (it.addressType == AddressType.CHOOSE_ON_MAP_ADDRESS_TYPE) trackMapAddressSelected(it)
        else autocompleteParamEventUseCase.track(eventName, buildSelectionParams(it, query))
    }

    private fun trackMapAddressSelected(it: UIAddress) {
        val eventName = when (activeField) {
            Field.PICK_UP -> "pickup_map_selected_delivery"
            Field.DROP_OFF -> "drop_off_map_selected_delivery"
        }
        autocompleteParamEventUseCase.track(eventName, mapOf(
                "CityID" to it.cityId,
                "creator_type" to creatorType
        ))
    }

    /**
     * Type comes from AddressLabelFormatter and Source from getAddressSourceName; CityID is taken
     * from the chosen address, not the cached city.
     */
    private fun buildSelectionParams(
            it: UIAddress,
            query: String
    ): Map<String, Any> {
        val label = AddressLabelFormatter.labelOf(it)
        val source = getAddressSourceName(it)
        val language = appLocaleProvider.provideCurrentAppLocale()
        val finalAddress = it.displayName
        return mapOf(
                "Type" to label,
                "Query" to query,
                "CityID" to it.cityId,
                "Source" to source,
                "language" to language,
                "Final Address" to finalAddress,
                "creator_type" to creatorType
        )
    }

    private fun fetchSuggestions(param: AddressSuggestions.Param): Single<List<UIAddress>> =
            getAutocompleteSuggestionsUseCase.getSuggestions(param).ioToMainSingle()

    /**
     * Returns the name of the cached city whose id equals the address's cityId, or null when none
     * matches.
     */
    fun getCityCodeFor(address: UIAddress?): String? =
            userDataSection.getCachedCities().find { it.id == address?.cityId }?.name

    /**
     * Includes the city fallback, so this is non-null whenever the active side has either an
     * address or a city.
     */
    fun getCurrentAddress(): UIAddress? = when (activeField) {
        Field.PICK_UP -> pickUpAddress
        Field.DROP_OFF -> dropOffAddress
    }

    /**
     * Uses pickUpCity's id when pickUpAddress yields no cityId.
     */
    fun getPickUpCityId(): Int? = pickUpAddress?.cityId ?: pickUpCity?.id

    fun getDropOffCityId(): Int? = dropOffAddress?.cityId ?: dropOffCity?.id

    fun getQuery(): String = currentQuery
    fun getUiState(): LiveData<AutocompleteState> = uiState

    fun isAddressInitialized() = this::deliverySelectedAddress.isInitialized

    /**
     * Returns true only when both slots hold an address whose fullAddress is non-empty.
     */
    fun isSelectedAddressEmpty(): Boolean =
            !deliverySelectedAddress.pickUpAddress?.fullAddress.isNullOrEmpty() &&
                    !deliverySelectedAddress.dropOffAddress?.fullAddress.isNullOrEmpty()

    /**
     * Favourites and history items skip the details request and go straight to onAddressSelected.
     * Other items need googleData; when it is null, nothing happens and no state is posted.
     */
    fun onAddressClicked(
            address: UIAddress,
            callback: (ItemSelectedState) -> Unit
    ) {
        when (address.addressType) {
            AddressType.ALL_FAVORITES_LINK_ADDRESS_TYPE -> {
                autocompleteEventUseCase.trackScreen("all_favourites_screen_delivery")
                callback(ItemSelectedState.openFavorites(address))
            }
            AddressType.ADD_UNKNOWN_ADDRESS -> {
                uiState.postValue(AutocompleteState.hideLoader())
                callback(ItemSelectedState.unknownAddress(currentQuery))
            }
            AddressType.AROUND_TOWN_ADDRESS_TYPE -> {
                callback(ItemSelectedState.aroundTheCity(address))
            }
            else -> {
                if (address.isFavorite || address.isFromHistory) {
                    onAddressSelected(address)
                } else {
                    with(address) { googleData }?.let { loadAddressDetails(it, callback) }
                }
            }
        }
    }

    /**
     * Both sides start from the cached city. A recipient edits pick-up and gets the route's start
     * point as drop-off; every other role, including null, gets it as pick-up and keeps the
     * current activeField. The screen event is logged last.
     */
    fun initSelectedAddress(role: DeliveryRole?) {
        pickUpCity = getCachedCity()
        dropOffCity = getCachedCity()
        when (role) {
            DeliveryRole.RECIPIENT -> {
                activeField = Field.PICK_UP
                val startPointAddress = getDeliveryStartPointAddressUseCase.route
                deliverySelectedAddress = DeliverySelectedAddress(dropOffAddress = startPointAddress?.let { it.toModel(true) })
            }
            else -> {
                val startPointAddress = getDeliveryStartPointAddressUseCase.route
                deliverySelectedAddress = DeliverySelectedAddress(
                        pickUpAddress = startPointAddress?.let { it.toModel(true) }
                )
            }
        }
        trackScreenShown()
    }

    /**
     * Not tied to searchDisposable, so a later query does not cancel it; errors reach only onError
     * and post no error state.
     */
    fun loadSuggestions(isSearchInputEmpty: Boolean) {
        fetchSuggestions(buildSuggestionsParam(isSearchInputEmpty))
                .subscribe({ onAutocompleteLoaded(it) }, { onError(it) })
                .addDisposable()
    }

    fun onQueryChanged(query: String) {
        searchDisposable?.dispose()
        // Queries shorter than three symbols show suggestions instead of a search
        val single = if (query.length >= 3) searchAddressByQuery(query)
        else getSuggestions(false)
        // filter turns the Single into a Maybe, so a stale result completes without reaching
        // onAutocompleteLoaded.
        searchDisposable = single
                .filter { isActualResult(query) }
                .subscribe({ onAutocompleteLoaded(it) }, { onHandleAddressListError(it) })
                .addDisposable()
    }

    fun onAddressSelected(address: UIAddress) {
        // Logs with the typed query before it is overwritten by the chosen displayName.
        trackAddressSelected(currentQuery, address)
        currentQuery = address.displayName
        // Stores the address in the active slot and picks the other slot, read without the city
        // fallback, to decide the next state.
        val selectedAddress = when (activeField) {
            Field.PICK_UP -> {
                deliverySelectedAddress.pickUpAddress = address
                deliverySelectedAddress.dropOffAddress
            }
            Field.DROP_OFF -> {
                deliverySelectedAddress.dropOffAddress = address
                deliverySelectedAddress.pickUpAddress
            }
        }
        // No other address asks for the other side; an other address that is empty asks for a
        // house number; otherwise the screen closes with both addresses.
        if (selectedAddress != null) {
            if (selectedAddress.isEmptyAddress()) {
                uiState.postValue(AutocompleteState.needChooseNumberHouse(address, activeField))
            } else {
                uiState.postValue(AutocompleteState.closeWithResult(deliverySelectedAddress))
            }
        } else {
            uiState.postValue(AutocompleteState.needChooseAddress(address, activeField))
        }
    }

    /**
     * Open modes other than start and finish route points fall back to DROP_OFF. The cities are
     * looked up by the restored addresses' ids, and no screen event is logged here.
     */
    fun restoreState(deliveryAddress: DeliverySelectedAddress) {
        activeField = when (deliveryAddress.openMode) {
            AutocompleteSelectAddressMode.SelectStartRoutePoint -> Field.PICK_UP
            AutocompleteSelectAddressMode.SelectFinishRoutePoint -> Field.DROP_OFF
            else -> Field.DROP_OFF
        }
        pickUpCity = findCityById(deliveryAddress.pickUpAddress?.cityId)
        dropOffCity = findCityById(deliveryAddress.dropOffAddress?.cityId)
        deliverySelectedAddress = DeliverySelectedAddress(
                deliveryAddress.openMode,
                deliveryAddress.pickUpAddress,
                deliveryAddress.dropOffAddress
        )
    }

    private val findCityById: (cityId: Int?) -> City?
        get() = { cityId ->
            userDataSection.getCachedCities().find { city -> city.id == cityId }
        }

    fun setQuery(query: String) {
        currentQuery = query
    }

    // The field whose city the city picker was opened for.
    fun setCitySelectionField(field: Field) {
        activeField = field
    }

    /**
     * Replaces any chosen drop-off street with the new city's item, makes drop-off active, and
     * logs the UI city id.
     */
    fun onDropOffCityChanged(newDropOffUICity: UICity) {
        dropOffCity = OrderMapper().reverseMap(newDropOffUICity)
        deliverySelectedAddress =
                deliverySelectedAddress.copy(dropOffAddress = dropOffCity
                        ?.let { city -> city.toLegacyItem() })
        activeField = Field.DROP_OFF
        sendChangeCityEvent(Field.DROP_OFF, newDropOffUICity.id)
    }

    /**
     * Same as the drop-off change, applied to the pick-up side.
     */
    fun onPickUpCityChanged(newPickUpUICity: UICity) {
        pickUpCity = OrderMapper().reverseMap(newPickUpUICity)
        deliverySelectedAddress =
                deliverySelectedAddress.copy(
                        pickUpAddress = pickUpCity?.let { city -> city.toLegacyItem() })
        activeField = Field.PICK_UP
        sendChangeCityEvent(Field.PICK_UP, newPickUpUICity.id)
    }

    private val getCachedCity: () -> City?
        get() = { getCachedCityUseCase.getCity() }

    /**
     * A null id matches no city; a match yields its lowercase code.
     */
    private val getCityNameById: (id: Int?) -> String?
        get() = { id ->
            userDataSection.getCachedCities().find { city ->
                id?.let { city.id == id } ?: false
            }?.code?.lowercase()
        }

    /**
     * Clears the query so the next list is unfiltered suggestions for the new field.
     */
    fun switchField(field: Field) {
        currentQuery = ""
        activeField = field
        loadSuggestions(false)
    }

    fun trackExit() {
        autocompleteParamEventUseCase.track("exit_delivery", mapOf(
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                "creator_type" to creatorType))
    }

    /**
     * After clearing, pickUpAddress and dropOffAddress fall back to the side's city item, while
     * getSelectedAddressFor returns null.
     */
    fun clearFieldAddress(field: Field) {
        when (field) {
            Field.PICK_UP -> deliverySelectedAddress = deliverySelectedAddress.copy(pickUpAddress = null)
            Field.DROP_OFF -> deliverySelectedAddress = deliverySelectedAddress.copy(dropOffAddress = null)
        }
    }

    /**
     * Closes only when both slots hold addresses with coordinates; a missing address or missing
     * coordinates on either side posts addressDetailsError.
     */
    fun updateUiState() {
        val pickUp = deliverySelectedAddress.pickUpAddress
        val dropOff = deliverySelectedAddress.dropOffAddress
        val nextState =
                if (pickUp != null && !pickUp.hasNoLatLng()
                        && dropOff != null && !dropOff.hasNoLatLng()) {
                    AutocompleteState.closeWithResult(deliverySelectedAddress)
                } else {
                    AutocompleteState.addressDetailsError()
                }
        uiState.postValue(nextState)
    }

    /**
     * CityID comes from the side's fallback city, or an empty string when it is null.
     */
    fun trackEditCityClicked(field: Field) {
        val pairKey = when (field) {
            Field.PICK_UP -> Pair("edit_pickup_city_screen_delivery", pickUpCity)
            Field.DROP_OFF -> Pair("edit_drop_off_city_screen_delivery", dropOffCity)
        }
        autocompleteParamEventUseCase.track(pairKey.first, mapOf(
                "CityID" to (pairKey.second?.id ?: ""),
                "creator_type" to creatorType
        ))
    }

    /**
     * Picks the active side's fallback, which may borrow the other side's address when both are in
     * the same city.
     */
    fun getFallbackAddress(): UIAddress? {
        return when (activeField) {
            Field.PICK_UP -> fallbackAddressForPickUp
            Field.DROP_OFF -> fallbackAddressForDropOff
        }
    }

    fun getActiveField() = activeField
}
