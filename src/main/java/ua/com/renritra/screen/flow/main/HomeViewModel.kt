/*
 * Backs the home screen by turning many use-case streams into LiveData and Rx streams, and by
 * sending its analytics events. Most observeX methods start or restart a subscription, passed
 * through the ioToMain helpers, and return a LiveData that the subscription's callbacks post into.
 * Restartable subscriptions keep their Disposable in a field and dispose the old one before
 * subscribing again. The switch-account flag, set from the auth stream in init, is read and
 * cleared when the start route point arrives, and that step also starts loading superapp products.
 * Favorites feed the destination-item builder, which fills the home state.
 */
package ua.com.renritra.screen.flow.main

import address.Address2
import app.analytics5.FlushTracker
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.carclass2.RideSomeoneElseNotificationTrigger
import app.city2.City
import ua.com.renritra.util.livedata.CombinedLiveData
import easteregg2.ContentStateResolver
import easteregg2.SectionParamsHandler
import app.driver.LatLng2
import app.payment.usecases.PaymentCounterLoader
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem
import app.di4.OrderScreenView
import app.geo2.GetStoredItemUseCase
import growth.analytics.GrowthAnalyticsUseCase
import app.holiday.HolidayTheme.HomeEasterEgg
import app.holiday.HolidayTheme.HomeEasterEgg.PopupEasterEgg
import app.home.InsuranceData
import app.home.InsuranceDataProvider
import app.home.GetFavoritesUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.util.LiveDataEvent
import ua.com.renritra.util.postEvent
import data.location.CurrentOrderSource as CurrentUserLocationAddressUpdateUseCase
import data.location.StartRouteObserver
import data.location.LocationUpdater
import app.maps.GoogleMapPadding
import app.maps.HomeScreenState
import app.notifications.PromoCountSource
import order4.OrderFacade
import app.order.ui.ProductData
import app.order.ui.UIEvrivelNotification as EvrivelNotification
import app.promo.bridge.PromoCodeAvailability
import app.address.UIAddress
import remoteconfig.RemoteConfigProvider
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import resource.DataWrapper
import app.ride2.AddressListItemsBuilder
import app.ride2.AppFlagProvider
import app.ride2.AppSectionRefresher
import app.ride2.AuthStateProvider
import app.ride2.MainScreenLoader
import app.ride2.NotificationsUseCase
import app.ride2.RecentAddressesProvider
import app.ride2.ShortcutPublisher
import app.ride2.SuperappProductsLoader
import route.model.SavedPlace
import app.util3.ioToMainFlowable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.domain.usecase.info.SetAppRatedUseCase
import app.source.HomeMapStateUseCase
import ua.com.renritra.domain.models.growth.SplitCommunicationTipsAndRateGroup
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.domain.usecase.launch.GetLaunchHistoryObserverUseCase
import ua.com.renritra.domain.usecase.order.ShowRateAppUseCase
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain
import ua.com.renritra.domain.usecase.location.SubscribeHomeMapStateUpdateUseCase
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserStateProvider
import app.yearsummary.ShouldShowYearSummaryLabelUseCase

/**
 * Most dependencies are kept as properties. The map event tracker is copied into a property below,
 * and the auth state source is only used in init. appRemoteConfigSection and
 * isCharityAndHelpAvailableUseCase share the type OrderFacade.OrderSettingsApi.
 */
@StabilityInferred(parameters = 0)
class HomeViewModel(
    private val getDestinationsPlaceItemsUseCase: AddressListItemsBuilder,
    private val getNotificationsListUseCase: NotificationsUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val notificationSection: OrderFacade.OrderNotificationsApi,
    private val getStartRoutePointUpdateUseCase: StartRouteObserver,
    private val subscribeHomeMapStateUpdateUseCase: HomeMapStateUseCase,
    private val putGoogleLabelBottomPaddingUseCase: LocationUpdater,
    private val getUserCityUseCase: UserStateProvider,
    private val getCurrentUserLocationAddressUpdateUseCase: CurrentUserLocationAddressUpdateUseCase,
    private val eventUseCase: ScreenTracker,
    private val successfulEntranceEventUseCase: FlushTracker,
    private val getUnreadPromoNotificationsCountUseCase: PromoCountSource,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val setAppRatedUseCase: SetAppRatedUseCase,
    private val shouldShowRideSomeoneElseNotificationEnabledUseCase:
        RideSomeoneElseNotificationTrigger,
    private val getUnusedPromoCountUseCase: PaymentCounterLoader,
    private val getMainScreenRecentsUseCase: RecentAddressesProvider,
    private val baseRemoteConfigSection: AppRepository.AppSettingsRepository,
    private val appRemoteConfigSection: OrderFacade.OrderSettingsApi,
    private val userSection: OrderFacade.DriverStatsApi,
    private val prepareAppShortcutsUseCase: ShortcutPublisher,
    evrivelAnalyticsEventParamsUseCase: MapEventTracker,
    private val subscribeToLoadNotificationsUseCase: MainScreenLoader,
    private val getLastPinLocationUseCase: GetStoredItemUseCase,
    private val localDataProvider: OrderScreenView,
    private val shouldShowAvailablePromoBannerUseCase: PromoCodeAvailability,
    private val getSuperappProductsUseCase: SuperappProductsLoader,
    subscribeSwitchAccountEventUseCase: AuthStateProvider,
    private val getInsuranceInfosUseCase: InsuranceDataProvider,
    private val isCharityAndHelpAvailableUseCase: OrderFacade.OrderSettingsApi,
    private val evrivelAnalyticsGrowthEventsUseCase: GrowthAnalyticsUseCase,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val shouldShowProductsOnboardingUseCase: AppFlagProvider,
    private val setProductsOnboardingShownUseCase: AppSectionRefresher,
    private val getHolidayAssetHomeScreenEasterEggUseCase: ContentStateResolver,
    private val setHomeScreenEasterEggWasShownUseCase: SectionParamsHandler,
    private val shouldShowYearSummariesNotificationUseCase: ShouldShowYearSummaryLabelUseCase,
    private val showRateAppUseCase: ShowRateAppUseCase,
    private val getLaunchHistoryObserverUseCase: GetLaunchHistoryObserverUseCase,
    private val subscribeHomeMapBehaviourUseCase: SubscribeHomeMapStateUpdateUseCase
) : RiderBaseViewModel() {

    // Makes the constructor parameter a property, so the tracking methods below can call it.
    private val evrivelAnalyticsEventParamsUseCase = evrivelAnalyticsEventParamsUseCase

    // Holds the last start route value that passed the change check in onStartRoutePointLoaded,
    // and is compared against each new one. It is written with postValue, so .value shows a new
    // entry only once the main thread runs the posted task.
    private val lastStartRoutePointLiveData: MutableLiveData<DataWrapper<Address2>> =
        MutableLiveData()

    private val insuranceInfoLiveData = MutableLiveData<List<InsuranceData>>()
    // Holds Loaded with fresh items, or Error with the items that were shown before the failure.
    private val homeStateLiveData = MutableLiveData<ItemsState>()
    private val destinationPlacesLiveData = MutableLiveData<List<SavedPlace>>()
    // Starts at 0 so the combined sum has a value before any count is loaded.
    private val unreadEventsLiveData = MutableLiveData<Int>().apply { value = 0 }
    private val unusedPromoCountLiveData = MutableLiveData<Int>().apply { value = 0 }
    // Adds the unread promo count and the unused promo count with SumFunction. For example, 3
    // unread and 2 unused give 5, and a missing side counts as 0.
    private val unreadSumLiveData =
        CombinedLiveData(
            unreadEventsLiveData,
            unusedPromoCountLiveData,
            SumFunction
        )
    private val notificationsLiveData = MutableLiveData<List<EvrivelNotification>>()
    private val currentUserAddressLiveData = MutableLiveData<Address2>()
    private val startRoutePointLiveData = MutableLiveData<DataWrapper<Address2>>()
    private val userCityLiveData = MutableLiveData<DataWrapper<City>>()
    // Each non-empty recents list is wrapped with postEvent; empty lists are never posted.
    private val recentsLiveData = MutableLiveData<LiveDataEvent<List<UIAddress>>>()
    private val yearSummariesNotificationLiveData = MutableLiveData(false)
    private val superappProductsLiveData = MutableLiveData<List<ProductData>>()
    // Set from the auth state stream in init, and set back to false once onStartRoutePointLoaded
    // has handled a switch.
    private val switchAccountFlagLiveData = MutableLiveData(false)

    // Set to true on ON_START and to false on ON_STOP by the lifecycle methods below.
    private var isStarted = false

    // Each of these streams can be restarted by an observe call, so the old subscription is
    // disposed first. Without this, repeated calls would stack subscriptions that post into the
    // same LiveData.
    private var notificationsUpdatesDisposable: Disposable? = null
    private var recentsDisposable: Disposable? = null
    private var startRoutePointDisposable: Disposable? = null
    private var userCityDisposable: Disposable? = null
    private var currentUserAddressDisposable: Disposable? = null

    enum class LoadState {
        Loaded, Error
    }

    // Pairs a load result with the destination items to show. On Error, items carries the previous
    // list, or an empty one.
    class ItemsState(
        val state: LoadState,
        val items: List<DestinationPlaceItem>
    )

    // Runs for the whole life of the view model, and each auth state emission overwrites the
    // switch-account flag.
    init {
        subscribeSwitchAccountEventUseCase.getAuthState()
            .ioToMainFlowable()
            .subscribe(
                { setSwitchAccountFlag(it) },
                { onError(it) }
            )
            .addDisposable()
    }

    // The Boolean emitted by observeLoaded is ignored, and every emission triggers a full reload
    // through loadNotifications.
    private fun subscribeNotificationsUpdates() {
        notificationsUpdatesDisposable?.dispose()
        notificationsUpdatesDisposable = subscribeToLoadNotificationsUseCase.observeLoaded()
            .ioToMainFlowable()
            .subscribe(
                { onNotificationListUpdated(it) },
                { onError(it) }
            )
            .also { it.addDisposable() }
    }

    private fun loadRecents() {
        recentsDisposable?.dispose()
        recentsDisposable = getMainScreenRecentsUseCase.observeRecentAddresses()
            .ioToMainFlowable()
            .subscribe(
                { onRecentsLoaded(it) },
                { onError(it) }
            )
            .also { it.addDisposable() }
    }

    // Each call restarts the recents stream but returns the same LiveData, so observers keep their
    // registration.
    fun observeRecents(): LiveData<LiveDataEvent<List<UIAddress>>> {
        loadRecents()
        return recentsLiveData
    }

    fun observeCurrentUserAddress(): LiveData<Address2> {
        loadCurrentUserAddress()
        return currentUserAddressLiveData
    }

    fun observeStartRoutePoint(): LiveData<DataWrapper<Address2>> {
        subscribeStartRoutePoint()
        return startRoutePointLiveData
    }

    fun observeUserCity(): LiveData<DataWrapper<City>> {
        loadUserCity()
        return userCityLiveData
    }

    // First builds items from an empty place list, then loads favorites. When favorites arrive,
    // onFavoritesLoaded runs the builder again with the real places, which replaces the first
    // state.
    fun observeHomeState(): LiveData<ItemsState> {
        loadDestinationPlaces(emptyList())
        loadFavorites()
        return homeStateLiveData
    }

    // Callers depend on the resolved data being a HomeEasterEgg; if it is null or another type,
    // the cast throws.
    fun getEasterEgg(): HomeEasterEgg {
        return getHolidayAssetHomeScreenEasterEggUseCase
            .resolve()
            .data as HomeEasterEgg
    }

    fun observeMapState(): Observable<HomeScreenState> {
        return subscribeHomeMapStateUpdateUseCase.getUpdates()
            .ioToMainFlowable()
    }

    // The map's home code for the destination widget (0 GPS enabled ... 4 no permissions), as the
    // map states put it.
    fun subscribeHomeMapStateUpdate(): io.reactivex.Observable<Int> =
        subscribeHomeMapBehaviourUseCase.execute().doOnIOSubscribeOnMain()

    // Every call starts a new one-shot fetch into the same LiveData, and the earlier value stays
    // until the new list is posted.
    fun observeInsuranceInfo(): LiveData<List<InsuranceData>> {
        getInsuranceInfosUseCase.insuranceData
            .ioToMainSingle()
            .subscribe(
                { insuranceInfoLiveData.postValue(it) },
                { onError(it) }
            )
            .addDisposable()
        return insuranceInfoLiveData
    }

    // Uses setValue, so it must run on the main thread. Active observers get null first and then
    // the reloaded list.
    fun observeNotifications(): LiveData<List<EvrivelNotification>> {
        notificationsLiveData.value = null
        subscribeNotificationsUpdates()
        return notificationsLiveData
    }

    // A failed count becomes 0 before it reaches the LiveData. The count lands in
    // unreadEventsLiveData, so it also changes the unread sum.
    fun observeUnreadPromoCount() =
        getUnreadPromoNotificationsCountUseCase
            .getPromoCount(CachePolicy.SESSION_CACHE_OR_REMOTE)
            .onErrorReturn { 0 }
            .ioToMainSingle()
            .subscribe(
                { unreadEventsLiveData.postValue(it) },
                { onError(it) }
            )
            .addDisposable()

    // One-shot check whose Boolean replaces the default false.
    fun loadYearSummariesNotification() {
        shouldShowYearSummariesNotificationUseCase.execute()
            .ioToMainSingle()
            .subscribe(
                { yearSummariesNotificationLiveData.postValue(it) }
            )
            .addDisposable()
    }

    // With no cached city, getCachedCity()?.id is null and toString() turns it into the text
    // "null", so CityID is sent as "null". Other trackers here send 0 instead.
    fun logHolidayGraphicsEvent() {
        mutableMapOf("CityID" to getCachedCity()?.id.toString())
            .apply {
                evrivelAnalyticsEventParamsUseCase.track(
                    "main_screen_holiday_graphics_zsu_06_12", this
                )
            }
    }

    private fun subscribeStartRoutePoint() {
        startRoutePointDisposable?.dispose()
        startRoutePointDisposable = getStartRoutePointUpdateUseCase.observeStartRoute()
            .ioToMainFlowable()
            .subscribe(
                { onStartRoutePointLoaded(it) },
                { onError(it) }
            )
            .addDisposable()
    }

    private fun loadUserCity() {
        userCityDisposable?.dispose()
        userCityDisposable = getUserCityUseCase.getUserStates()
            .ioToMainFlowable()
            .subscribe(
                { onUserCityLoaded(it) },
                { onError(it) }
            )
            .addDisposable()
    }

    fun getCachedCity(): City? = getCachedCityUseCase.getCity()

    // Each emission of observeCurrentOrder is posted unchanged as the current user address.
    private fun loadCurrentUserAddress() {
        currentUserAddressDisposable?.dispose()
        currentUserAddressDisposable = getCurrentUserLocationAddressUpdateUseCase.observeCurrentOrder()
            .ioToMainFlowable()
            .subscribe(
                { onCurrentUserAddressLoaded(it) },
                { onError(it) }
            )
            .addDisposable()
    }

    // No scheduler helper is applied, so the builder's callbacks run wherever it emits. Builder
    // errors share onFavoritesLoadError, so a failed build also marks the state as Error and
    // clears the shortcuts.
    @MainThread
    private fun loadDestinationPlaces(places: List<SavedPlace>) {
        getDestinationsPlaceItemsUseCase
            .observeItems(places)
            .subscribe(
                { onDestinationPlacesLoaded(it) },
                { onFavoritesLoadError(it) }
            )
            .addDisposable()
    }

    // One-shot fetch. It is called both when the updates stream fires and from loadCCRelatedData.
    private fun loadNotifications() {
        getNotificationsListUseCase.getNotifications()
            .ioToMainSingle()
            .subscribe(
                { onNotificationsListLoaded(it) },
                { onError(it) }
            )
            .addDisposable()
    }

    fun loadFavorites() {
        getFavoritesUseCase.sessionHistory
            .ioToMainSingle()
            .subscribe(
                { onFavoritesLoaded(it) },
                { onFavoritesLoadError(it) }
            )
            .addDisposable()
    }

    // On error the count falls to 0 instead of going to onError. A null data value is also counted
    // as 0 by SumFunction.
    fun loadUnusedPromoCount() {
        getUnusedPromoCountUseCase.observeCounter()
            .ioToMainFlowable()
            .subscribe(
                { unusedPromoCountLiveData.postValue(it.data) },
                { unusedPromoCountLiveData.postValue(0) }
            )
            .addDisposable()
    }

    // For example, after a Loaded state with 3 items, an error posts Error with the same 3 items,
    // an empty destination list, and empty shortcuts. With no earlier state, the item list is
    // empty.
    private fun onFavoritesLoadError(it: Throwable) {
        onError(it)
        val oldItems = homeStateLiveData.value?.items
            ?: arrayListOf()
        homeStateLiveData.postValue(
            ItemsState(LoadState.Error, oldItems)
        )
        destinationPlacesLiveData.postValue(listOf())
        prepareAppShortcutsUseCase.updateShortcuts(listOf())
    }

    // Publishes the raw places, rebuilds the display items from them, and refreshes the app
    // shortcuts from the same list.
    private fun onFavoritesLoaded(places: List<SavedPlace>) {
        destinationPlacesLiveData.postValue(places)
        loadDestinationPlaces(places)
        prepareAppShortcutsUseCase.updateShortcuts(places)
    }

    // CityID is the cached city's id, or 0. The notification type labels are added only when
    // source equals the notification center screen name. For example, a source of "x" gives just
    // CityID and section.
    private fun buildAnalyticsParams(
        source: String = "",
        types: List<EvrivelNotification.NotificationType> = listOf()
    ): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            ("CityID" to (getCachedCityUseCase.getCity()?.id ?: 0)),
            ("section" to "ride_hailing")
        )
            .apply {
                if (source == "main_screen_notification_center_screen") {
                    put("notifications_in_notification_center", types.map { it.label })
                }
            }
    }

    fun observeDestinationPlaces(): LiveData<List<SavedPlace>> = destinationPlacesLiveData

    private fun onCurrentUserAddressLoaded(address: Address2) {
        currentUserAddressLiveData.postValue(address)
    }

    private fun onDestinationPlacesLoaded(items: List<DestinationPlaceItem>) {
        homeStateLiveData.postValue(ItemsState(LoadState.Loaded, items))
    }

    // The flag's value plays no part; any emission reloads the list.
    private fun onNotificationListUpdated(updated: Boolean) {
        loadNotifications()
    }

    private fun onNotificationsListLoaded(notifications: List<EvrivelNotification>) =
        notificationsLiveData.postValue(notifications)

    private fun onProductsReady(products: List<ProductData>) {
        superappProductsLiveData.postValue(products)
    }

    // Skipping empty lists keeps the last delivered event in place.
    private fun onRecentsLoaded(list: List<UIAddress>) {
        if (list.isNotEmpty()) {
            recentsLiveData.postEvent(list)
        }
    }

    // Every value is published raw first. Then, for example, with a last address B and a new
    // address A, A is stored and products load at A. A repeat of A does nothing more, and a null
    // address without a switch does nothing more. After a switch with null data, the last address
    // is reused: the incoming wrapper is stored, and products load at that last address.
    private fun onStartRoutePointLoaded(
        value: DataWrapper<Address2>
    ) {
        startRoutePointLiveData.postValue(value)
        val isSwitchAccount = switchAccountFlagLiveData.value == true
        // Right after an account switch a missing address falls back to the last known one
        val data = when {
            isSwitchAccount && value.data == null ->
                lastStartRoutePointLiveData.value?.data
            else -> value.data
        }
        // A null address always counts as the same, so it never starts a product load by itself.
        // Only isSwitchAccount can force the branch for it.
        val isSameAddress = data == null || data == lastStartRoutePointLiveData.value?.data
        if (!isSameAddress || isSwitchAccount) {
            lastStartRoutePointLiveData.postValue(value)
            data?.let {
                loadSuperappProducts(LatLng2(it.lat, it.lng))
            }
            // Clearing the flag here lets one account switch force exactly one pass through this
            // branch.
            setSwitchAccountFlag(false)
        }
    }

    private fun onUserCityLoaded(value: DataWrapper<City>?) {
        userCityLiveData.postValue(value)
    }

    // GoogleMapPadding takes top before bottom, which is the reverse of this method's parameters.
    fun saveLocation(bottom: Int, top: Int, mapState: HomeScreenState) {
        putGoogleLabelBottomPaddingUseCase.updateLocation(
            GoogleMapPadding(top, bottom, mapState)
        )
    }

    fun observeUnreadEvents(): LiveData<Int> = unreadEventsLiveData

    fun observeUnreadSum(): LiveData<Int> = unreadSumLiveData

    fun observeUnusedPromoCount(): LiveData<Int> = unusedPromoCountLiveData

    fun trackEvent(event: String) {
        eventUseCase.trackScreen(event)
    }

    // The event name is also passed as the source, so visible notification types are added only
    // for the notification center screen event.
    fun trackNotificationEvent(
        event: String,
        visibleNotifications: List<EvrivelNotification> = emptyList()
    ) {
        buildAnalyticsParams(event, visibleNotifications.map { it.type })
            .apply {
                evrivelAnalyticsEventParamsUseCase.send(
                    MapEventTracker.MapParams(event, this)
                )
            }
    }

    fun enableLocalCache() {
        localDataProvider.setLoading(true)
    }

    // Starts from the default params, so no notification list is included. order_id is added only
    // when the notification carries an order uid.
    fun trackNotificationTap(notification: EvrivelNotification) {
        buildAnalyticsParams()
            .toMutableMap()
            .apply {
                val orderId = notification.extra.orderUid
                if (orderId != null) put("order_id", orderId)
                put("chosen_notification_type", notification.type.label)
                evrivelAnalyticsEventParamsUseCase.send(
                    MapEventTracker.MapParams(
                        "main_screen_notification_center_tap", this
                    )
                )
            }
    }

    // The entrance flush runs first; the growth events follow once the remote config is ready.
    fun onMainScreenShown() {
        successfulEntranceEventUseCase.flush()
        ensureRemoteConfigLoaded()
    }

    // Growth events are sent only once remote config is available, either immediately or from the
    // listener. Each call while the config is unloaded replaces the listener set before.
    private fun ensureRemoteConfigLoaded() {
        if (remoteConfigProvider.isActivated()) {
            evrivelAnalyticsGrowthEventsUseCase.sendAll()
        } else {
            remoteConfigProvider.setListener(
                object : RemoteConfigProvider.ConfigListener {
                    override fun onConfigUpdated() {
                        evrivelAnalyticsGrowthEventsUseCase.sendAll()
                    }
                }
            )
        }
    }

    fun saveEasterEgg(easterEgg: HomeEasterEgg) =
        setHomeScreenEasterEggWasShownUseCase.handle(easterEgg)

    // CityID is sent as "null" when no city is cached. promo_id is added only for a dismissible
    // popup.
    fun trackEasterEgg(easterEgg: PopupEasterEgg) {
        mutableMapOf<String, Any>("CityID" to getCachedCity()?.id.toString()).apply {
            if (easterEgg.dismissible) put("promo_id", "TviyPodarynok")
            put("popup_name", easterEgg.popupName)
            evrivelAnalyticsEventParamsUseCase.track("main_screen_holiday_graphics", this)
        }
    }

    // Unlike the easter egg events, CityID here is the numeric id, or 0.
    fun trackDonateTap(eventProperty: String) {
        mapOf(
            ("CityID" to (getCachedCityUseCase.getCity()?.id ?: 0)),
            ("chosen_donate" to eventProperty)
        ).run {
            evrivelAnalyticsEventParamsUseCase.track("main_screen_donate_bottomsheet_tap", this)
        }
    }

    fun trackDonateButtonTap() {
        mapOf("CityID" to (getCachedCityUseCase.getCity()?.id ?: 0)).run {
            evrivelAnalyticsEventParamsUseCase.track("main_screen_donate_tap", this)
        }
    }

    // With no stored pin location, the method returns before anything is tracked.
    fun trackAddressNotFound() {
        val cityId = getCachedCityUseCase.getCity()?.id ?: 0
        val pinLocation = getLastPinLocationUseCase.getStoredItem() ?: return
        mapOf(
            "CityID" to cityId,
            "pin_latitude" to pinLocation.latitude,
            "pin_longitude" to pinLocation.longitude
        ).run {
            evrivelAnalyticsEventParamsUseCase.track("main_screen_address_not_found", this)
        }
    }

    fun clearLocalData() = localDataProvider.onRetry()

    fun observeShouldShowPromoBanner(): Single<Boolean> =
        shouldShowAvailablePromoBannerUseCase
            .isPromoCodeAvailable()
            .ioToMainSingle()

    fun observeSuperappProducts(): LiveData<List<ProductData>> = superappProductsLiveData

    fun observeYearSummariesNotification(): LiveData<Boolean> = yearSummariesNotificationLiveData

    // Also called from onStartRoutePointLoaded whenever the start address changes or an account
    // switch is handled.
    fun loadSuperappProducts(location: LatLng2) {
        getSuperappProductsUseCase
            .getSuperappProducts(SuperappProductsLoader.SuperappProductsParam(location))
            .ioToMainSingle()
            .subscribe(
                { onProductsReady(it) },
                { onError(it) }
            )
            .addDisposable()
    }

    // For an unavailable product, lowercase() turns the extra keys into "reason" and "text". The
    // params then hold four entries, while an available product sends only product_code and
    // product_available. The plus operator builds a new map, which is why params is a var.
    fun trackProductAvailability(
        carType: String,
        isAvailable: Boolean,
        reason: String,
        text: String
    ) {
        var params = mapOf(
            "product_code" to carType,
            "product_available" to isAvailable,
        )
        val event = if (isAvailable) {
            "choosen_product_available"
        } else {
            "choosen_product_unavailable"
        }
        if (!isAvailable) {
            params = params + mapOf(
                "Reason".lowercase() to reason,
                "Text".lowercase() to text
            )
        }
        evrivelAnalyticsEventParamsUseCase.send(
            MapEventTracker.MapParams(
                event = event,
                paramsList = params
            )
        )
    }

    fun observeRideSomeoneElseEnabled(): Observable<Boolean> =
        shouldShowRideSomeoneElseNotificationEnabledUseCase
            .observeNotificationTrigger()
            .ioToMainFlowable()

    fun getBaseRemoteText() = baseRemoteConfigSection.getRemoteText()

    fun getBaseRemoteLabel() = baseRemoteConfigSection.getRemoteLabel()


    // The home widget's bottom padding moves the map's label; no top padding and no state go with it.
    fun onBottomPaddingChange(padding: Int) {
        putGoogleLabelBottomPaddingUseCase.updateLocation(GoogleMapPadding(0, padding, null))
    }

    // What the communication center shows: the notification list and the unread promo count.
    fun loadCCRelatedData() {
        loadNotifications()
        observeUnreadPromoCount()
    }

    // The rate-app sheet is due once enough completed trips passed since the remembered one.
    fun checkIfRateAppDialogNeedShow() = showRateAppUseCase.execute().doOnIOSubscribeOnMain()

    // The rider's orders, for the home screen to open the one running order.
    fun loadHistory() = getLaunchHistoryObserverUseCase.execute().doOnIOSubscribeOnMain()

    fun isCharityAndHelpAvailable() = isCharityAndHelpAvailableUseCase.isCharityAndHelpEnabled()

    // A group name that findByGroupName does not match falls back to DEFAULT, and DEFAULT sends
    // nothing. isClickedRateTrip true or null gives "rate", and false gives "tips". CityID is an
    // empty string when no city is cached.
    fun trackSplitTipsAndRate(notification: EvrivelNotification) {
        val splitCommunicationTipsAndRateGroup =
            appRemoteConfigSection.splitCommunicationTipsAndRateGroupName()
                .let { SplitCommunicationTipsAndRateGroup.findByGroupName(it) }
                ?: SplitCommunicationTipsAndRateGroup.DEFAULT
        if (splitCommunicationTipsAndRateGroup != SplitCommunicationTipsAndRateGroup.DEFAULT) {
            val isRate = when (notification.extra.isClickedRateTrip) {
                true, null -> "rate"
                else -> "tips"
            }
            mapOf(
                "group" to splitCommunicationTipsAndRateGroup.groupName,
                "source_type" to isRate,
                "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
            ).run {
                evrivelAnalyticsEventParamsUseCase.track(
                    "gwth_split_tips_and_rate_button_tap", this
                )
            }
        }
    }

    // Adds both counters, treating a missing value as zero
    private object SumFunction : Function2<Int?, Int?, Int> {
        override fun invoke(p1: Int?, p2: Int?) = (p1 ?: 0) + (p2 ?: 0)
    }

    // Uses setValue, so it is called only from main-thread subscribe callbacks: the auth stream in
    // init and onStartRoutePointLoaded.
    private fun setSwitchAccountFlag(value: Boolean) {
        switchAccountFlagLiveData.value = value
    }

    fun refreshUserSection() = notificationSection.clearNotifications()

    fun isUserVerified() = userSection.getDriverInfo().isPhoneVerified

    fun isRemoteFlagEnabled() = baseRemoteConfigSection.isFlagEnabled()

    // Returns the MutableLiveData itself, not a read-only view.
    fun getSwitchAccountFlag() = switchAccountFlagLiveData

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onRegisterFlag() {
        isStarted = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onUnRegisterFlag() {
        isStarted = false
    }

    // A null flag counts as false.
    fun shouldShowProductsOnboarding(): Boolean =
        shouldShowProductsOnboardingUseCase.getAppFlag() == true

    fun markProductsOnboardingShown() = setProductsOnboardingShownUseCase.refresh()

    fun markAppRated() = setAppRatedUseCase.execute()
}
