/*
 * Runs an address autocomplete screen for one route point: typed queries become either search
 * results or suggestions, a clicked item is resolved into an AddressResult passed to a callback,
 * and each screen state is posted as AutocompleteState through liveResult. onSelectAddress must
 * run before any method that reads deliverySelectAddressData, because that field is lateinit. The
 * query and details requests each keep their own Disposable, so a new request cancels the previous
 * one of the same kind. Most selections and searches also send analytics events, built from the
 * route point, currentQuery and the cached city.
 */
package ua.com.renritra.delivery.presentation.screen.flow.autocomplete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import rx.doOnIOSubscribeOnMain

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import usecase.GetAddressDetailsUseCase
import usecase.GetAutocompleteCityNameUseCase
import usecase.GetAutocompleteListByQueryUseCase
import usecase.GetAutocompleteSuggestionsUseCase

import java.util.Locale

import model.AddressResult
import model.AutocompleteState

import analytics.AddressAnalytics

import formatter.AddressFormatter

import selection.AddressSearchMode
import selection.DeliverySelectAddressData
import selection.RoutePointType
import selection.isStartPoint
import selection.pointIndex

import addresses.Address

import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel

import arrival.ArrivalSelectedEventUseCase

import ua.com.renritra.domain.contract.AppLocaleProvider
import storage.Sections.AddressSection
import storage.Sections.UserDataSection
import storage.Sections.UserSection

import events.AutocompleteEventUseCase
import events.AutocompleteParamEventUseCase

import city.GetCachedCityUseCase

class AutocompleteViewModel(
    private val getAutocompleteListByQueryUseCase: GetAutocompleteListByQueryUseCase,
    private val getAutocompleteSuggestionsUseCase: GetAutocompleteSuggestionsUseCase,
    private val getAddressDetailsUseCase: GetAddressDetailsUseCase,
    private val arrivalSelectedEventUseCase: ArrivalSelectedEventUseCase,
    private val autocompleteEventUseCase: AutocompleteEventUseCase,
    private val autocompleteParamEventUseCase: AutocompleteParamEventUseCase,
    private val userSection: UserSection,
    private val addressSection: AddressSection,
    private val getAutocompleteCityNameUseCase: GetAutocompleteCityNameUseCase,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val userDataSection: UserDataSection,
    private val appLocaleProvider: AppLocaleProvider
) : DeliveryBaseViewModel() {

    /**
     * Reading this before onSelectAddress has assigned it throws
     * UninitializedPropertyAccessException, and most public methods read it.
     */
    lateinit var deliverySelectAddressData: DeliverySelectAddressData
    /**
     * Set to true once rememberSelectedAddress runs and never reset here; every
     * trackAddressSelection call sends it as "intermediate_choise".
     */
    var intermediateChoice = false

    /**
     * Holds the last address that came back with a location, including invalid ones, so
     * restoreLastSelectedAddress can post it again.
     */
    private var lastSelectedAddress: Address? = null
    private var queryDisposable: Disposable? = null
    private var addressDetailsDisposable: Disposable? = null

    /**
     * Stale-result check: onQueryChanged keeps a result only if this still equals the query that
     * started the request, so the caller must update it as the user types.
     */
    var currentQuery: String = ""

    private val resultLiveData: MutableLiveData<AutocompleteState> = MutableLiveData()
    val liveResult: LiveData<AutocompleteState>
        get() = resultLiveData

    private fun getParams(params: Address.DetailsParams): GetAddressDetailsUseCase.Param =
        GetAddressDetailsUseCase.Param(params.placeId, params.sourceType, false)

    private fun getSuggestions(isInitial: Boolean): Single<List<Address>> =
        getAutocompleteSuggestions(createSuggestionsParams(isInitial))

    /**
     * Unlike getSuggestions, this subscribes at once and posts the list as a loaded state.
     */
    private fun loadSuggestions(isInitial: Boolean) {
        getAutocompleteSuggestions(createSuggestionsParams(isInitial))
            .subscribe({ onAutocompleteLoaded(it) }, { defaultHandleException(it) })
            .addDisposable()
    }

    /**
     * An empty search result is replaced with the initial suggestion list, so the screen never
     * shows an empty search.
     */
    private fun mapAndAddEmptyStateListIfEmpty(data: List<Address>): Single<List<Address>> =
        if (data.isEmpty()) getSuggestions(true) else Single.just(data)

    /**
     * Chooses among four cases: invalid with location gives withDetails, invalid without location
     * posts an empty state with no callback or report, valid with location gives withAddress, and
     * valid without location gives withLocation. Only the two cases with a location are remembered
     * for restoreLastSelectedAddress.
     */
    private fun onAddressDetailsLoaded(address: Address, callback: (AddressResult) -> Unit) {
        val oldQuery = currentQuery
        when {
            Address.isInvalid(address) && Address.hasLocation(address) ->
                rememberSelectedAddress(address).also {
                    callback.invoke(AddressResult.withDetails(address))
                    reportArrivalSelected(address, oldQuery)
                }
            Address.isInvalid(address) -> resultLiveData.postValue(AutocompleteState.empty())
            Address.hasLocation(address) ->
                rememberSelectedAddress(address).also {
                    callback.invoke(AddressResult.withAddress(address))
                    reportArrivalSelected(address, oldQuery)
                }
            else ->
                callback.invoke(AddressResult.withLocation(address)).also {
                    reportArrivalSelected(address, oldQuery)
                }
        }
    }

    /**
     * The state is posted before the empty-stub check, so the list reaches the screen even when
     * the check sends an event.
     */
    private fun onAutocompleteLoaded(addresses: List<Address>) {
        resultLiveData.postValue(AutocompleteState.loaded(addresses))
        trackEmptyLocationResult(addresses)
    }

    /**
     * A failed details load falls back to the empty state, while a failed list load in
     * onHandleAddressListError posts an error state.
     */
    private fun onHandleAddressDetailsError(throwable: Throwable) {
        defaultHandleException(throwable)
        resultLiveData.postValue(AutocompleteState.empty())
    }

    private fun onHandleAddressListError(throwable: Throwable) {
        defaultHandleException(throwable)
        resultLiveData.postValue(AutocompleteState.error())
    }

    /**
     * Favourites and recents skip the details request and are posted as selected at once.
     */
    private fun selectSavedAddress(address: Address) {
        reportArrivalSelected(address, currentQuery)
        postAddressResult(address)
    }

    private fun rememberSelectedAddress(address: Address) {
        resultLiveData.postValue(AutocompleteState.selectionPending())
        lastSelectedAddress = address
        intermediateChoice = true
    }

    /**
     * Passes the city from getAnotherCityId so that searches can target the address's city when it
     * is not the cached one.
     */
    private fun searchAddressByQuery(query: String): Single<List<Address>> =
        getAutocompleteListByQueryUseCase.execute(
            GetAutocompleteListByQueryUseCase.Param(query, withFavorites = true, anotherCityId = getAnotherCityId())
        )
            .flatMap { mapAndAddEmptyStateListIfEmpty(it) }
            .doOnIOSubscribeOnMain()

    private fun trackAddressSelection(address: Address, startPoint: Boolean, source: String, query: String) {
        val addressType = AddressAnalytics.getAddressType(address)
        val eventName = AddressAnalytics.getEventName(startPoint, source)
        // The map is built as mutable because search and selection events get one more entry added
        // below; CityID is an empty string when no city is cached.
        val params = AddressAnalytics.buildParams(
            mutableMapOf(
                "Source" to source,
                "Query" to query,
                "Type" to addressType,
                "Final Address" to AddressFormatter.format(address),
                "intermediate_choise" to intermediateChoice,
                "CityID" to (getCachedCityUseCase.execute()?.id ?: ""),
                "language" to appLocaleProvider.provideCurrentAppLocale()
            ),
            eventName
        )
        if (AddressAnalytics.isSearchEvent(eventName) || AddressAnalytics.isSelectionEvent(eventName)) {
            AddressAnalytics.extraParam().let { params[it.first] = it.second }
        }
        autocompleteParamEventUseCase.execute(AutocompleteParamEventUseCase.Param(eventName, params))
    }

    private fun reportArrivalSelected(address: Address, oldQuery: String) {
        // Order sets precedence: an address flagged both favourite and recent is reported as
        // "Favourites".
        val source = when {
            address.isFavourite -> "Favourites"
            address.isRecent -> "Recents"
            address.type == Address.Type.AROUND_TOWN_ADDRESS_TYPE -> "Around the city"
            else -> "Search"
        }
        sendArrivalSelectedEvent(source, address)
        trackAddressSelection(address, startPoint = deliverySelectAddressData.isStartPoint(), source, oldQuery)
    }

    private fun trackEmptyLocationResult(addresses: List<Address>) {
        // Only the first item is checked: a list whose head is the empty stub means the query
        // found nothing, and the event name depends on whether this is the start point.
        val isStartPoint = deliverySelectAddressData.routePointType == RoutePointType.SelectStartRoutePoint
        if (addresses.isNotEmpty() && addresses[0].type == Address.Type.EMPTY_STUB_ADDRESS_TYPE) {
            val event = if (isStartPoint) "Location Not Found From" else "Location Not Found To"
            autocompleteParamEventUseCase.execute(
                AutocompleteParamEventUseCase.Param(event, mapOf("address" to currentQuery, "CityID" to userSection.cityId()))
            )
        }
    }

    private fun sendArrivalSelectedEvent(source: String, overrideAddress: Address?) {
        // When overrideAddress is null, the current route point address is reported instead; if
        // both are null, no event is sent.
        val address = overrideAddress ?: deliverySelectAddressData.address
        if (address != null) {
            arrivalSelectedEventUseCase.execute(
                ArrivalSelectedEventUseCase.Param("Arrival Selected", source, if (address.isObject) "Object" else "Address")
            ).subscribe()
        }
    }

    /**
     * Posts the loading state first, then disposes any earlier details request, so only the latest
     * click can reach its callback.
     */
    private fun loadAddressDetails(data: Address.DetailsParams, callback: (AddressResult) -> Unit) {
        resultLiveData.postValue(AutocompleteState.loadingDetails())
        addressDetailsDisposable?.dispose()
        addressDetailsDisposable = getAddressDetailsUseCase.execute(getParams(data))
            .doOnIOSubscribeOnMain()
            .subscribe({ onAddressDetailsLoaded(it, callback) }, { onHandleAddressDetailsError(it) })
            .addDisposable()
    }

    fun postAddressResult(address: Address) {
        resultLiveData.postValue(AutocompleteState.selected(address))
    }

    private fun getAutocompleteSuggestions(param: GetAutocompleteSuggestionsUseCase.Param): Single<List<Address>> =
        getAutocompleteSuggestionsUseCase.execute(param).doOnIOSubscribeOnMain()

    /**
     * hasValidInputs is true only when the current address has entranceInfo that is valid.
     */
    fun createSuggestionsParams(isInitial: Boolean) = GetAutocompleteSuggestionsUseCase.Param(
        isStartAddress = deliverySelectAddressData.routePointType == RoutePointType.SelectStartRoutePoint,
        pointIndex = deliverySelectAddressData.pointIndex(),
        isInitial = isInitial,
        currentAddress = deliverySelectAddressData.address,
        hasValidInputs = hasValidEntrance()
    )

    /**
     * The special item types are checked before the saved flags, so a favourites link is never
     * treated as a saved address. An ordinary item without details does nothing.
     */
    fun onAddressClicked(result: Address, callback: (AddressResult) -> Unit) {
        when (result.type) {
            Address.Type.ALL_FAVORITES_LINK_ADDRESS_TYPE -> {
                trackEvent("All Favourites Screen")
                callback.invoke(AddressResult.withFavorites(result))
            }
            Address.Type.ADD_UNKNOWN_ADDRESS -> {
                resultLiveData.postValue(AutocompleteState.unknownAddress())
                callback.invoke(AddressResult.withUnknown(currentQuery))
            }
            Address.Type.AROUND_TOWN_ADDRESS_TYPE -> callback.invoke(AddressResult.withAroundTown(result))
            else -> when {
                result.isFavourite || result.isRecent -> selectSavedAddress(result)
                else -> result.details?.let { details -> loadAddressDetails(details, callback) }
            }
        }
    }

    /**
     * Example: "ab" loads non-initial suggestions and "abc" runs a search; any earlier query
     * request is disposed first. A result whose query is no longer currentQuery is filtered out
     * and posts nothing.
     */
    fun onQueryChanged(query: String) {
        queryDisposable?.dispose()
        // search by query only from 3 characters, otherwise show suggestions
        queryDisposable = when {
            query.length >= 3 -> searchAddressByQuery(query)
            else -> getSuggestions(false)
        }
            .filter { isActualResult(query) }
            .subscribe({ onAutocompleteLoaded(it) }, { onHandleAddressListError(it) })
            .addDisposable()
    }

    /**
     * Branch order matters: a preselected address wins, Kind mode always loads suggestions even
     * when an address exists, and an existing address is shown with the flag set to the inverse of
     * isFirstSelection, loading suggestions as well only on the first selection. The screen event
     * is tracked in every branch.
     */
    fun loadInitialAddresses(isInitial: Boolean) {
        val address = deliverySelectAddressData.address
        when {
            deliverySelectAddressData.isPreselected -> {
                resultLiveData.postValue(AutocompleteState.preselectedAddress(address))
            }
            deliverySelectAddressData.searchMode == AddressSearchMode.Kind -> {
                loadSuggestions(isInitial)
            }
            address != null -> {
                resultLiveData.postValue(
                    AutocompleteState.selectedWithFlag(address, !deliverySelectAddressData.isFirstSelection)
                )
                if (deliverySelectAddressData.isFirstSelection) loadSuggestions(isInitial)
            }
            else -> loadSuggestions(isInitial)
        }
        trackEvent(AddressAnalytics.getScreenName(deliverySelectAddressData.isStartPoint()))
    }

    /**
     * The stored address section is cleared before the new route point data replaces the old one.
     */
    fun onSelectAddress(deliverySelectAddress: DeliverySelectAddressData) {
        addressSection.clearAddress()
        this.deliverySelectAddressData = deliverySelectAddress
    }

    fun trackEvent(event: String) {
        // Only this event carries city and locale parameters plus the extra pair; all other names
        // are sent as bare events.
        if (event == "Drop Off Screen") {
            autocompleteParamEventUseCase.track(
                event,
                mapOf("CityID" to (getCachedCityUseCase.execute()?.id ?: ""), "language" to appLocaleProvider.provideCurrentAppLocale())
                    .plus(AddressAnalytics.extraParam())
            )
        } else {
            autocompleteEventUseCase.execute(event)
        }
    }

    fun onEntranceChanged(entrance: Int) {
        // Changes the entrance on the address object itself, then reports it with source
        // "Entrance" and posts it again as selected; nothing happens when there is no address.
        deliverySelectAddressData.address?.also { address ->
            address.entrance = entrance
            trackAddressSelection(address, deliverySelectAddressData.isStartPoint(), "Entrance", currentQuery)
            resultLiveData.postValue(AutocompleteState.selected(address))
        }
    }

    /**
     * Because invalid addresses can be remembered too, restoring one of them posts the empty state
     * instead.
     */
    fun restoreLastSelectedAddress() {
        val address = lastSelectedAddress
        resultLiveData.postValue(
            if (address != null && !Address.isInvalid(address)) AutocompleteState.selected(address) else AutocompleteState.empty()
        )
    }

    private fun isActualResult(query: String) = currentQuery == query

    private fun hasValidEntrance() = deliverySelectAddressData.address?.entranceInfo?.isValid ?: false

    /**
     * Returns null when there is no address or when the address is in the cached city. Valid
     * entrance info takes the address's own city name. Otherwise the stored city list is searched,
     * e.g. address cityId 5 and cached city 3 give the name of city 5, or an empty string if that
     * id is not found.
     */
    private fun getAnotherCityId(): String? {
        val cachedCity = getCachedCityUseCase.execute()
        val address = deliverySelectAddressData.address ?: return null
        return when {
            // Locale.ROOT keeps lowercasing the same under every device locale.
            address.entranceInfo?.isValid == true -> address.cityName?.lowercase(Locale.ROOT)
            address.cityId != cachedCity?.id -> findCityNameById(address.cityId)
            else -> null
        }
    }

    private fun findCityNameById(id: Int) =
        userDataSection.cities().find { it.id == id }?.name?.lowercase(Locale.ROOT).orEmpty()

    /**
     * False only when this is the start point, an address is already set and this is its first
     * selection; any other mix allows a change.
     */
    fun canChangeAddress(): Boolean =
        deliverySelectAddressData.routePointType != RoutePointType.SelectStartRoutePoint ||
                deliverySelectAddressData.address == null ||
                !deliverySelectAddressData.isFirstSelection

    fun onCopyPasted(copyPastedText: String) {
        autocompleteParamEventUseCase.track("copy_paste_address", mapOf("address" to copyPastedText))
    }

    fun getCityName(): String = getAutocompleteCityNameUseCase.execute(
        GetAutocompleteCityNameUseCase.Param(deliverySelectAddressData.isStartPoint(), deliverySelectAddressData.address)
    )
}
