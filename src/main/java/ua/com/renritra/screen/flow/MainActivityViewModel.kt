/*
 * Holds the rider main screen's shared state and passes its actions to injected use cases.
 * MutableLiveData fields keep the pickup address, map state, route point, products, selected
 * product, driver button settings, year summaries and active payment methods. Plain fields keep
 * flags such as drop-off flow, map selection, re-entry and pending deep link. Internal loads
 * subscribe to Rx chains, register each through addDisposable and report failures to
 * defaultHandleException, while public getters return Single or Completable for the caller to
 * subscribe. loadInitialData, reached directly or through onUserLoaded, starts two chains: city
 * settings lead to driver button settings, and the products list leads to payment methods.
 */
package ua.com.renritra.screen.flow

import app.order.ui2.OrderDetails
import app.order4.OrderSystem
import app.order.model.DeliveryActiveOrder
import app.payments.PaymentMethod
import app.payments.PaymentMethods
import location.UserLocation
import orderdetails.DropoffPoint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ride.ActiveOrder
import app.user.sections.LocalUserProvider
import app.user.sections.UserProvider
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserStateProvider
import app.order.ui.DriverButtonSettings
import app.order.ui.SidebarItem
import app.home.CitySettingsSource
import app.usecase.OrderCleaner
import ua.com.renritra.domain.usecase.launch.GetCitiesRemoteOnlyUseCase
import app.mapper.OrderMapper as CityMapper
import app.drawer.BusinessLinkProvider
import app.drawer.DriverButtonProvider
import app.drawer.SidebarItemsInteractor
import ua.com.renritra.view.holiday.HolidayAssets as Holiday
import app.holiday.HolidayResourceHelper
import data.location.RouteHistorySource as GetStartRoutePointAddressUseCase
import data.location.RouteOrderCoordinator as PutStartRoutePointUseCase
import app.yearsummary.GetUIYearSummariesStoryPostUseCase
import app.mapping.OrderTextFormatter
import app.mapping.toStoryGroup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.notifications.NotificationDeleteSource
import app.notifications.StoriesSource
import app.analytics3.TrackingHelper
import app.city2.User
import app.order.ProductSelectionHandler
import app.delivery.DeliveryOrder
import app.order.ui2.RoutePointShort
import ui.product.ProductSource
import ui.story.StoryPost
import app.settings.LocaleChangeFlow
import app.address.City
import app.address.OrderOptions
import app.address.PaymentMethod2
import app.address.UIAddress
import order.util.matchesUid
import ua.com.renritra.screen.flow.map.v2.util.toLatLng
import usecase.ChangeCityUseCase
import usecase.ProductsUseCase
import app.notification.ActiveOrderNotificator
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.KeyValueProvider as NetworkInfoAnalyticsProvider
import app.payment.model.SettingsStore as OrderRequestEntity
import app.payment.model.AppRepository
import app.payment.model.orFalse
import order4.OrderFacade
import ua.com.renritra.domain.usecase.analytics.amplitude.arrival.ArrivalSelectedEventUseCase
import app.mapper5.AddressMapper as UiAddressMapper
import app.userprefs.RemotePreferenceFetcher
import app.userprefs.RemoteSettingsFetcher
import app.ride2.OrderSessionStarter
import address.Address2
import app.places.PlaceMapper as PaymentMethodMapper
import app.analytics5.MapEventTracker as EventUseCase
import app.analytics5.MapEventTracker
import ua.com.renritra.screen.flow.map.v2.state.MapState
import app.order.data.DeliveryComponent
import ua.com.renritra.domain.models.SelectedProduct
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import order.request.OrderRequestEntityHolder
import resource.DataWrapper
import app.nearby.DriverRepository
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain
import app.order.model.DeliveryActiveOrder as DeliveryOrderDetails
import app.usecase2.ClearRelatedUserDataUseCase
import app.usecase2.LogoutUseCase
import ua.com.renritra.domain.models.location.Location as GeoLocation
import app.payment.methods.ClearPaymentSectionUseCase
import app.payment.methods.PaymentMethodSelector
import app.payment.methods.PaymentMethodsSessionUseCase
import ua.com.renritra.usecase.holiday.GetHolidayUseCase
import app.carclass2.ActiveOrdersLoader
import ua.com.renritra.usecase.order.CanAutoOpenActiveOrderUseCase
import app.carclass2.OrderDetailsProvider

/**
 * Several parameter types are import aliases. PutStartRoutePointUseCase is RouteOrderCoordinator,
 * and OrderRequestEntity is SettingsStore. EventUseCase is MapEventTracker, so eventUseCase and
 * evrivelAnalyticsEventParamsUseCase have the same type, and DeliveryOrderDetails is
 * DeliveryActiveOrder.
 */
class MainActivityViewModel(
    private val dataSource: OrderFacade,
    private val getSidebarItemsUseCase: SidebarItemsInteractor,
    private val getMeLocalOnlyUseCase: LocalUserProvider,
    private val arrivalSelectedEventUseCase: ArrivalSelectedEventUseCase,
    private val driverFoundUseCase: DriverRepository,
    private val getOrderDetailsUseCase: OrderDetailsProvider,
    private val switchAccountUseCase: LogoutUseCase,
    private val stopServicesUseCase: OrderCleaner,
    private val putStartRoutePointUseCase: PutStartRoutePointUseCase,
    private val getStartRoutePointAddressUseCase: GetStartRoutePointAddressUseCase,
    private val eventUseCase: EventUseCase,
    private val evrivelAnalyticsEventParamsUseCase: MapEventTracker,
    private val getMeUseCase: UserProvider,
    private val getProductsUseCase: ProductsUseCase,
    private val updateRemoteLocaleUseCase: LocaleChangeFlow,
    private val clearRelatedUserDataUseCase: ClearRelatedUserDataUseCase,
    private val getPaymentMethodsUseCase: PaymentMethodsSessionUseCase,
    private val getCitiesRemoteOnlyUseCase: GetCitiesRemoteOnlyUseCase,
    private val getProductsListUseCase: ProductSource,
    private val setCorporatePaymentMethodUseCase: ClearPaymentSectionUseCase,
    private val prepareLaunchAppUseCase: OrderSessionStarter,
    private val getLastPaymentMethodUseCase: PaymentMethodSelector,
    private val lastTripRateNotificationClickUseCase: NotificationDeleteSource,
    private val canAutoOpenActiveOrderUseCase: CanAutoOpenActiveOrderUseCase,
    private val networkInfoAnalyticsProvider: NetworkInfoAnalyticsProvider,
    private val getEvrivelBusinessUrlUseCase: BusinessLinkProvider,
    private val getRemoteUserPreferencesUseCase: RemoteSettingsFetcher,
    private val getRemoteUserCityPreferencesUseCase: RemotePreferenceFetcher,
    private val getActiveOrdersRemoteUseCase: ActiveOrdersLoader,
    private val getUserCityUseCase: UserStateProvider,
    private val getCitySettingsUseCase: CitySettingsSource,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val updateCityUseCase: ChangeCityUseCase,
    private val getDriverButtonSettingsUseCase: DriverButtonProvider,
    private val putProductSelectedUseCase: ProductSelectionHandler,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val appLocaleProvider: AppLocaleProvider,
    private val paymentSection: AppRepository.PaymentRepository,
    private val authSection: OrderFacade.OrderPreferenceApi,
    private val activeOrderNotificator: ActiveOrderNotificator,
    private val deliveryDataSource: DeliveryComponent,
    private val getHolidayUseCase: GetHolidayUseCase,
    private val holidayResourceHelper: HolidayResourceHelper,
    private val getStoriesUseCase: StoriesSource,
    private val getYearSummariesUseCase: GetUIYearSummariesStoryPostUseCase,
) : RiderBaseViewModel() {
    // Written with postValue by setStartAddress and onStartAddressSelected, and cleared with value
    // by resetState. A getStartAddress call made right after a post can still return the previous
    // address until the posted value reaches the main thread.
    private val startAddressLiveData = MutableLiveData<UIAddress?>()
    // Becomes null only through resetState; getMapState turns that null into MapState.Empty.
    private val mapStateLiveData = MutableLiveData<MapState?>()
    // Holds whatever setRoutePoint last stored; getRoutePoint reads it and resetState clears it.
    private val orderStateLiveData = MutableLiveData<RoutePointShort?>()
    // Filled only by onProductsLoaded, which each getProducts call triggers through a new
    // loadProducts subscription.
    private val productsLiveData = MutableLiveData<List<Product>?>()
    // Receives a value only after loadCitySettings succeeds and loadDriverButtonSettings then
    // emits.
    private val driverButtonSettingsLiveData = MutableLiveData<DriverButtonSettings>()
    // Written with value, not postValue, so setSelectedProduct and resetState must run on the main
    // thread, as LiveData requires for setValue.
    private val selectedProductLiveData = MutableLiveData<OrderOptions?>()
    // Posted by loadYearSummaries; getYearSummaries returns null until that load succeeds.
    private val yearSummaries = MutableLiveData<StoryPost.UIYearSummariesStoriesPost>()

    // These four flags are plain fields, not observable. resetState clears reenterHandled and
    // pendingDeepLink but leaves dropOffFlow and mapSelectionEnabled as they were.
    private var dropOffFlow: Boolean = false

    private var mapSelectionEnabled: Boolean = false

    private var reenterHandled: Boolean = false

    private var pendingDeepLink: Boolean = false

    fun isReenterHandled(): Boolean = reenterHandled

    fun setReenterHandled(handled: Boolean) {
        reenterHandled = handled
    }

    fun hasPendingDeepLink(): Boolean = pendingDeepLink

    fun setPendingDeepLink(pending: Boolean) {
        pendingDeepLink = pending
    }

    // Sends the address to the route coordinator without callbacks; the subscription is still
    // handed to addDisposable.
    private fun putStartRoutePoint(
        address: Address2,
    ) {
        addDisposable(
            putStartRoutePointUseCase
                .submitRoute(address)
                .subscribe(),
        )
    }

    // isSharedTrip and orderSystem are passed through unchanged. orderSystem defaults to a ride
    // when not given.
    fun getOrderDetails(
        uid: String,
        isSharedTrip: Boolean,
        orderSystem: OrderSystem? = OrderSystem.RIDE,
    ): Single<OrderDetails> {
        // The three arguments are packed into OrderDetailsParam in this order. A caller that
        // explicitly passes null for orderSystem sends null, not the RIDE default.
        return getOrderDetailsUseCase.getOrderDetails2(
            OrderDetailsProvider.OrderDetailsParam(
                uid,
                isSharedTrip,
                orderSystem,
            ),
        ).ioToMainSingle()
    }

    // The LiveData is posted even for null, which clears the shown pickup, but only a non-null
    // address is mapped back to Address2 and stored. So setStartAddress(null) blanks the screen
    // value and keeps the last stored start route point.
    fun setStartAddress(newAddress: UIAddress?) {
        startAddressLiveData.postValue(newAddress)
        newAddress ?: return

        putStartRoutePoint(UiAddressMapper().reverseMap(newAddress))
    }

    fun isProfileCompleted() = dataSource.profileSection().isProfileCompleted()

    fun clearRelatedUserData() {
        clearRelatedUserDataUseCase.execute()
    }

    fun getActiveOrdersRemote(): Single<List<ActiveOrder>> = getActiveOrdersRemoteUseCase.getActiveOrders().ioToMainSingle()

    // A missing location plus offline mode skips the load. Any non-null location runs the request
    // even offline, because the request takes no arguments. loadInitialData passes none, so
    // offline it never loads cities.
    fun loadCitiesRemote(location: GeoLocation? = null) {
        if (location == null && isOfflineMode()) return

        addDisposable(
            getCitiesRemoteOnlyUseCase
                .execute()
                .ignoreElement()
                .doOnIOSubscribeOnMain()
                .subscribe({}, ::defaultHandleException),
        )
    }

    // Unlike setStartAddress, a null here changes nothing. A non-null Address2 is mapped forward
    // for the LiveData, and the original object is stored as the start route point.
    fun onStartAddressSelected(newAddress: Address2?) {
        newAddress ?: return

        startAddressLiveData.postValue(
            UiAddressMapper().map(newAddress),
        )

        putStartRoutePoint(newAddress)
    }

    // Returns the same LiveData each time but starts a fresh product load on every call, so
    // repeated calls add more subscriptions.
    fun getProducts() = productsLiveData.also { loadProducts() }

    fun notifyActiveOrders(order: List<ActiveOrder>) {
        activeOrderNotificator.updateOrders(order, null)
    }

    // Orders are cleared first. Because of andThen, a failure in clearOrders ends the Completable
    // with that error and the logout use case never runs.
    fun switchAccount(): Completable {
        return stopServicesUseCase
            .clearOrders()
            .andThen(switchAccountUseCase.execute())
            .ioToMainCompletable()
    }

    // Driver button settings are requested only in the success branch. If city settings fail, the
    // error goes to defaultHandleException and driverButtonSettingsLiveData keeps its previous
    // state.
    private fun loadCitySettings() {
        addDisposable(
            getCitySettingsUseCase
                .execute()
                .ioToMainSingle()
                .ignoreElement()
                .subscribe({ loadDriverButtonSettings() }, ::defaultHandleException),
        )
    }

    // The CityID falls back to an empty string when no city is cached. Query is always empty, and
    // intermediate_choise is the string "false", not a Boolean.
    fun trackFavouriteDropOffSelected(address: UIAddress) {
        evrivelAnalyticsEventParamsUseCase.send(
            MapEventTracker.MapParams(
                "Drop Off Selected",
                mapOf(
                    "Source" to "Favourites on Main Screen",
                    "Query" to "",
                    "Type" to TrackingHelper.addressType(address),
                    "Final Address" to address.fullAddress,
                    "intermediate_choise" to "false",
                    "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                    "section" to "ride_hailing",
                    "language" to appLocaleProvider.provideCurrentAppLocale(),
                ),
            ),
        )
    }

    // Uses a mutable map so object_type can be added only when present. Example: sequenceNumber 2
    // and no object type give CityID, sequence_number 2, lat, lng and Address. The values mix Int,
    // Double and String.
    private fun trackDropOffRecommendation(
        address: UIAddress,
        sequenceNumber: Int,
    ) {
        val point = address.toLatLng()
        val params =
            mutableMapOf(
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                "sequence_number" to sequenceNumber,
                "lat" to point.latitude,
                "lng" to point.longitude,
                "Address" to OrderTextFormatter.placeAddress(address),
            )
        // A null objectType leaves the key out instead of sending a null value.
        address.addressData.objectType?.let { params["object_type"] = it }
        evrivelAnalyticsEventParamsUseCase.send(
            MapEventTracker.MapParams(
                "main_screen_drop_off_recommendation",
                params,
            ),
        )
    }

    // Unlike loadRemoteUserPreferences, this load does not check offline mode. The fetched value
    // is dropped by ignoreElement, and only failures are reported.
    private fun loadRemoteUserCityPreferences() {
        addDisposable(
            getRemoteUserCityPreferencesUseCase
                .fetchRemotePreference()
                .ignoreElement()
                .ioToMainCompletable()
                .subscribe({}, ::defaultHandleException),
        )
    }

    fun logNotificationEvent(event: String) {
        eventUseCase.execute((event))
    }

    // In offline mode the request is not made at all, and nothing is reported.
    private fun loadRemoteUserPreferences() {
        if (isOfflineMode()) return

        addDisposable(
            getRemoteUserPreferencesUseCase
                .fetchRemoteSettings()
                .ignoreElement()
                .ioToMainCompletable()
                .subscribe({}, ::defaultHandleException),
        )
    }

    // Same parameters as the favourite event, except Source is "Recents on Main Screen" and
    // source_type is added. An address with isFavorite true still gets Source "Recents on Main
    // Screen" but source_type "favourite".
    private fun trackRecentDropOffSelected(newAddress: UIAddress) {
        evrivelAnalyticsEventParamsUseCase.send(
            MapEventTracker.MapParams(
                "Drop Off Selected",
                mapOf(
                    "Source" to "Recents on Main Screen",
                    "Query" to "",
                    "Type" to TrackingHelper.addressType(newAddress),
                    "Final Address" to newAddress.fullAddress,
                    "intermediate_choise" to "false",
                    "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
                    "section" to "ride_hailing",
                    "language" to appLocaleProvider.provideCurrentAppLocale(),
                    "source_type" to getSourceType(newAddress),
                ),
            ),
        )
    }

    fun logSidebarEvent(event: String) {
        eventUseCase.execute((event))
    }

    fun isMapSelectionEnabled(): Boolean = mapSelectionEnabled

    // No scheduler transformer is applied here, unlike getOrderDetails, so the caller decides the
    // threads. getDeliveryOrder and getDeliveryActiveOrder work the same way.
    fun getRideHailingActiveOrder(orderUid: String): Single<RideHailingActiveOrder> =
        dataSource.getOrderActiveApi().getActiveOrder(orderUid)

    // The provider's pairs are spread after Source. Because mapOf keeps the last value for a
    // repeated key, a Source pair from the provider would replace startType.
    fun trackSessionStart(startType: String) {
        evrivelAnalyticsEventParamsUseCase.send(
            MapEventTracker.MapParams(
                "session_start",
                mapOf(
                    "Source" to startType,
                    *networkInfoAnalyticsProvider.getPairs(),
                ),
            ),
        )
    }

    fun getSelectedProduct() = selectedProductLiveData.value

    // Same order as switchAccount: orders are cleared, then the city is mapped back through
    // CityMapper and updated. A clearOrders failure skips the city update.
    fun changeCity(city: City): Completable {
        return stopServicesUseCase
            .clearOrders()
            .andThen(updateCityUseCase.updateCity2(CityMapper().reverseMap(city)))
            .ioToMainCompletable()
    }

    // Reads isBusinessAccount on every call and turns the Single into an Observable so it can be
    // returned from loadSidebarItems' flatMap.
    private fun getSidebarItems(cityName: String): Observable<List<SidebarItem>> =
        getSidebarItemsUseCase
            .getSidebarItems(SidebarItemsInteractor.Param(cityName, isBusinessAccount()))
            .ioToMainSingle()
            .toObservable()

    // When the locale was not changed by the user, an already completed Completable keeps the
    // prepareLaunchApp chain going without a remote call.
    private fun updateLocale(changedByUser: Boolean): Completable =
        if (changedByUser) {
            updateRemoteLocaleUseCase.changeLocaleCompletable()
        } else {
            Completable.complete()
        }

    // Only the address's isFavorite flag decides; every other address counts as "recents".
    private fun getSourceType(newAddress: UIAddress): String =
        if (newAddress.isFavorite) {
            "favourite"
        } else {
            "recents"
        }

    fun getStartAddress() = startAddressLiveData.value

    // A wrapper with no data ends in an error (RxJava 3 carries no null).
    fun getStartRoutePointAddress(): Single<UIAddress> =
        getStartRoutePointAddressUseCase
            .observeRouteHistory()
            .ioToMainSingle()
            .map { dataWrapper ->
                dataWrapper.data?.let { UiAddressMapper().map(it) }!!
            }

    // Takes the first post whose id matches through matchesUid. When none matches, the result is
    // an empty DataWrapper, not an error, unlike getStartRoutePointAddress, which fails on missing
    // data.
    fun getStoryPost(id: String): Single<DataWrapper<StoryPost.UIRemoteSourceStoriesPost>> =
        getStoriesUseCase
            .getStories()
            .ioToMainSingle()
            .map { posts ->
                val post = posts.firstOrNull { it.id.matchesUid(id) }
                if (post != null) {
                    DataWrapper(post.toStoryGroup())
                } else {
                    DataWrapper.empty()
                }
            }

    fun getMapState(): MapState = mapStateLiveData.value ?: MapState.Empty

    // Uses value, so it must be called on the main thread; getMapState reads the value back at
    // once.
    fun setMapState(mapState: MapState) {
        mapStateLiveData.value = mapState
    }

    fun getDeliveryOrder(orderUid: String): Single<DeliveryOrderDetails> =
        deliveryDataSource.orderActions.getOrderDetails(orderUid)

    // Uses value, so it must be called on the main thread, and getRoutePoint sees the new point
    // immediately.
    fun setRoutePoint(startPoint: RoutePointShort?) {
        orderStateLiveData.value = startPoint
    }

    fun getDriverButtonSettings(): LiveData<DriverButtonSettings> = driverButtonSettingsLiveData

    // A null method is passed on as null; otherwise PaymentMethodMapper maps the UI model back
    // before storing it as current.
    fun setPaymentMethod(paymentMethod: PaymentMethod2?) {
        paymentSection.setCurrentPaymentMethod(paymentMethod?.let { PaymentMethodMapper.reverseMap(it) })
    }

    fun getRoutePoint(): RoutePointShort? = orderStateLiveData.value

    fun setDropOffFlow(newDropOffFlow: Boolean) {
        dropOffFlow = newDropOffFlow
    }

    // Both flags go straight to the selector. A null result stays null and is not mapped.
    fun getLastPaymentMethod(
        allowNullMethod: Boolean,
        allowDeletedMethod: Boolean,
    ): PaymentMethod2? = getLastPaymentMethodUseCase.execute(allowNullMethod, allowDeletedMethod)?.let(PaymentMethodMapper::map)

    fun setMapSelectionEnabled(enabled: Boolean) {
        mapSelectionEnabled = enabled
    }

    fun isDropOffFlow() = dropOffFlow

    // Shown only when the holiday differs from Holiday.Default and the account is not corporate,
    // so business accounts never get it.
    fun shouldShowHoliday() = getHolidayUseCase.execute() != Holiday.Default && !isBusinessAccount()

    fun logEvent(event: String) {
        eventUseCase.execute((event))
    }

    // Each user-state emission builds a new sidebar request. Missing city data gives an empty city
    // name, so items are still requested.
    fun loadSidebarItems(): Observable<List<SidebarItem>> =
        getUserCityUseCase
            .getUserStates()
            .flatMap { cityWrapper ->
                val cityName = cityWrapper.data?.name ?: ""
                getSidebarItems(cityName)
            }.ioToMainObservable()

    private fun onProductsLoaded(list: List<Product>) {
        productsLiveData.postValue(list)
    }

    // Logs "Rate Trip Tap" before removing the notification; setRatedOrder removes it in the same
    // way without the log.
    fun onRateTripNotificationClick(orderUid: String) {
        logNotificationEvent("Rate Trip Tap")

        addDisposable(
            lastTripRateNotificationClickUseCase
                .removeNotification(orderUid)
                .ioToMainCompletable()
                .subscribe({}, ::defaultHandleException),
        )
    }

    fun getBusinessUrl(): String = getEvrivelBusinessUrlUseCase.getBusinessUrl()

    fun getYearSummaries() = yearSummaries.value

    fun canAutoOpenActiveOrder(): Boolean = canAutoOpenActiveOrderUseCase.execute()

    fun getYearSummariesLiveData(): LiveData<StoryPost.UIYearSummariesStoriesPost> = yearSummaries

    fun resetHolidayResources() {
        holidayResourceHelper.refresh()
    }

    // The same token check also feeds the sidebar request parameters and shouldShowHoliday.
    fun isBusinessAccount(): Boolean = authSection.getTokenRepository().isCurrentCorporate()

    // Runs inside prepareLaunchApp after the locale step and before the user fetch; if it fails,
    // the user is not fetched.
    private fun checkNetworkConnectionType(): Completable =
        dataSource
            .appSection()
            .settings()
            .checkNetworkConnectionType()

    // Called only from loadInitialData for corporate accounts, synchronously, before any load
    // starts.
    private fun setCorporatePaymentMethod() {
        setCorporatePaymentMethodUseCase.clearPaymentSection()
    }

    // Corporate accounts skip the request entirely, so activePaymentMethods keeps its previous
    // value. Otherwise the list is posted in doOnSuccess before ignoreElement drops the result,
    // and the last session method is left unchanged.
    private fun getPaymentMethodsRemote(corporate: Boolean) {
        if (!corporate) {
            addDisposable(
                getPaymentMethodsUseCase.loadPaymentMethods(updateLastSessionMethod = false)
                    .doOnSuccess { activePaymentMethods.postValue(it.paymentMethods) }
                    .ignoreElement()
                    .ioToMainCompletable()
                    .subscribe({}, ::defaultHandleException),
            )
        }
    }

    // Payment methods are requested only after the products list succeeds. If the products fetch
    // fails, the error is reported and no payment methods are loaded.
    private fun loadProductsList(corporate: Boolean) {
        addDisposable(
            getProductsListUseCase
                .fetchRemoteProducts()
                .ignoreElement()
                .ioToMainCompletable()
                .subscribe({ getPaymentMethodsRemote(corporate) }, ::defaultHandleException),
        )
    }

    // Checked by loadCitiesRemote when no location is given and by loadRemoteUserPreferences.
    private fun isOfflineMode() = dataSource.appSection().settings().getOfflineMode().orFalse()

    // Reached only from loadCitySettings' success callback. A postValue delivers the settings to
    // observers on the main thread.
    private fun loadDriverButtonSettings() {
        addDisposable(
            getDriverButtonSettingsUseCase
                .observeDriverButtonSettings()
                .ioToMainSingle()
                .subscribe(
                    { driverButtonSettings ->
                        driverButtonSettingsLiveData.postValue(driverButtonSettings)
                    },
                    // errors are ignored here
                    {},
                ),
        )
    }

    // Each emission from the products Observable replaces the list posted to productsLiveData.
    private fun loadProducts() {
        addDisposable(
            getProductsUseCase
                .getProducts()
                .ioToMainObservable()
                .subscribe(
                    ::onProductsLoaded,
                    ::defaultHandleException,
                ),
        )
    }

    // The use case's result is passed straight to postValue, so the yearSummaries observers
    // receive it.
    private fun loadYearSummaries() {
        addDisposable(
            getYearSummariesUseCase
                .execute()
                .ioToMainSingle()
                .subscribe(yearSummaries::postValue, ::defaultHandleException),
        )
    }

    fun logMapEvent(event: String) {
        eventUseCase.execute((event))
    }

    // The five loads start independently in this order, except for the two chains noted above.
    // Example with corporate true: the payment section is cleared first, the products list still
    // loads, but getPaymentMethodsRemote(true) returns at once.
    fun loadInitialData(corporate: Boolean) {
        if (corporate) setCorporatePaymentMethod()

        loadCitySettings()
        loadCitiesRemote()

        loadProductsList(corporate)

        loadRemoteUserPreferences()
        loadRemoteUserCityPreferences()
        loadYearSummaries()
    }

    // The LiveData is set synchronously. The product id is forwarded wrapped in SelectedProduct
    // with true, and a null product forwards null.
    fun setSelectedProduct(product: OrderOptions?) {
        selectedProductLiveData.value = product
        putProductSelectedUseCase.selectProduct(product?.let { SelectedProduct(it.id, true) })
    }

    // start runs at call time, before anyone subscribes, so it happens even if the returned Single
    // is never subscribed. Subscribing runs the locale update (only when changedByUser), then the
    // network check, then the user fetch; any failure ends the chain before getUsers.
    fun prepareLaunchApp(changedByUser: Boolean): Single<User> {
        prepareLaunchAppUseCase.start(
            OrderSessionStarter.StartParams(
                changedByUser,
            ),
        )
        return updateLocale(changedByUser)
            .andThen(checkNetworkConnectionType())
            .andThen(getMeUseCase.getUsers())
            .ioToMainSingle()
    }

    fun getMeLocalOnly(): Single<User> = getMeLocalOnlyUseCase.getLocalUsers().ioToMainSingle()

    // sequenceNumber is used only for recommended drop-offs. Every other address, favourite or
    // not, goes to the recents event.
    fun trackDropOffSelected(
        address: UIAddress,
        sequenceNumber: Int,
    ) {
        if (address.isDropoffRecommendation) {
            trackDropOffRecommendation(address, sequenceNumber)
        } else {
            trackRecentDropOffSelected(address)
        }
    }

    fun getOrderRequestEntity(): OrderRequestEntity? = createOrderProvider.getOrderRequestEntity()

    // The subscription has no callbacks and no scheduler transformer; it is handed to
    // addDisposable.
    fun trackArrivalSelected(
        event: String,
        source: String,
        type: String,
    ) {
        addDisposable(
            arrivalSelectedEventUseCase
                .execute(ArrivalSelectedEventUseCase.Param(event, source, type))
                .subscribe(),
        )
    }

    // Set by setPendingDropoffPoint or PendingRoute.placeDestination and cleared by resetState.
    private var pendingDropoffPoint: DropoffPoint? = null

    // Defaults to false and is read only by onUserLoaded, so setBusinessUser must come first for a
    // corporate session to load as corporate.
    private var businessUser: Boolean = false

    // Replaced by each updateLocation call and left untouched by resetState.
    private var userLocation: UserLocation? = null

    private val activePaymentMethods = MutableLiveData<List<PaymentMethod>>()

    // The method of the last order placed from the flow (kept by MultiDetailOrderFlowNavigatorHelper).
    var lastPaymentMethod: ua.com.renritra.models.UIPaymentMethod? = null

    fun setPendingDropoffPoint(dropoffPoint: DropoffPoint?) {
        pendingDropoffPoint = dropoffPoint
    }

    fun getPendingDropoffPoint(): DropoffPoint? = pendingDropoffPoint

    // Every call creates a new PendingRoute with no state of its own. It writes straight into this
    // view model, so the nullable return is never null here.
    fun getPendingRoute(): PendingRoute? = PendingRoute()

    // A route chosen before its order flow opens: the start becomes the pickup the map shows, and
    // the destination waits as the pending drop-off.
    inner class PendingRoute {
        // Goes through setStartAddress, so the address is both posted and stored as the start
        // route point.
        fun placeStart(address: UIAddress) = setStartAddress(address)

        // Wraps the address in a new DropoffPoint and replaces any pending drop-off set earlier.
        fun placeDestination(address: UIAddress) = setPendingDropoffPoint(DropoffPoint(address))
    }

    fun isUserAuthorized(): Boolean = authSection.getTokenRepository().hasToken()

    // The other account is the personal one while the corporate one is current.
    fun hasSecondAccount(): Boolean = authSection.getTokenRepository().isCurrentCorporate()

    fun setBusinessUser(isBusiness: Boolean) {
        businessUser = isBusiness
    }

    // Once the user is known, the session data is loaded for the account type.
    fun onUserLoaded() {
        // Each call starts every initial load again, so calling it twice duplicates those
        // requests.
        loadInitialData(businessUser)
    }

    // A rated order's rate-trip notification is no longer needed.
    fun setRatedOrder(orderUid: String) {
        // Same removal as onRateTripNotificationClick, without logging an event; failures go to
        // defaultHandleException.
        addDisposable(
            lastTripRateNotificationClickUseCase
                .removeNotification(orderUid)
                .ioToMainCompletable()
                .subscribe({}, ::defaultHandleException),
        )
    }

    // A favourite chosen on the main screen becomes the destination of the new order.
    fun setDestination(address: UIAddress) {
        trackFavouriteDropOffSelected(address)
    }

    fun updateLocation(location: UserLocation) {
        userLocation = location
    }

    fun getUserLocation(): UserLocation? = userLocation

    // Both Boolean arguments are always false. The result type is the same as getDeliveryOrder's
    // through the DeliveryOrderDetails alias.
    fun getDeliveryActiveOrder(orderUid: String): Single<DeliveryActiveOrder> =
        deliveryDataSource.getOrderActions().getActiveOrder(orderUid, false, false)

    fun getActivePaymentMethods(): LiveData<List<PaymentMethod>> = activePaymentMethods

    // Orders are paid with the handler's selection, else with the method the selector picks for
    // the city, else in cash.
    fun getPaymentMethod(selected: PaymentMethod?, cityId: Int): PaymentMethod =
        selected
            ?: getLastPaymentMethodUseCase.selectPaymentMethod(PaymentMethodSelector.Param(googlePayEnabled = false, isAroundTown = cityId == 0))
            ?: PaymentMethods.createMethod("CASH", "CASH")

    // Back to a fresh main screen: no pickup, product, map state or pending route.
    fun resetState() {
        // Uses value, so resetState must run on the main thread. Products, year summaries, payment
        // methods, dropOffFlow, mapSelectionEnabled, businessUser, userLocation and
        // lastPaymentMethod keep their values.
        startAddressLiveData.value = null
        selectedProductLiveData.value = null
        mapStateLiveData.value = null
        orderStateLiveData.value = null
        pendingDropoffPoint = null
        pendingDeepLink = false
        reenterHandled = false
    }
}
