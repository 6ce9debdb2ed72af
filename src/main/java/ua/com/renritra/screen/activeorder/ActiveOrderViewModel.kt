/*
 * The screen subscribes to observeOrder, which loads the order once with tracking on and then
 * follows each update. Every update becomes currentOrder, which most other methods read, returning
 * an empty string, false, null, an error or an empty stream while it is still null. Per-order
 * facts such as shared orders, notified drivers and arrival expansion live in in-memory sets keyed
 * by order or driver id, so they last only as long as this view model. Work started here, such as
 * loadOrder and sendSosLocation, is subscribed and kept as a disposable until onScreenPaused
 * clears it. Methods returning a Single, Completable or Observable leave the subscribing to the
 * screen. Analytics calls attach the order id and city id built by orderParams.
 */
package ua.com.renritra.screen.activeorder

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.MapEventTracker
import app.analytics5.PropertyEventTracker
import app.analytics5.ScreenTracker
import app.city2.CitySettings
import app.home.CitySettingsSource
import app.map.markers.LocationLiveData
import app.order.ui.ActiveOrderState
import app.order.ui.HelpOption
import app.order4.OrderSystem
import app.carclass2.SafetyItemsProvider
import app.ride.support.hasAssignedDriver
import app.ride.support.isAccepted
import app.ride.support.isArrived
import app.ride.support.isCanceled
import app.ride.support.isCompleted
import app.ride2.ActiveOrderStateMapper
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import app.sections.SectionTextLookup
import app.usecases.order.PaymentMethodsUseCase
import growth.analytics.CancelBtnUseCase
import growth.analytics.DoubleCancelGroupProvider
import growth.analytics.DriverSearchStatusLoaderGroupProvider
import growth.analytics.DriverSearchStatusProgressBarGroupProvider
import growth.analytics.DriverSearchStatusVideoGroupProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import order.cancel.CancelReasonsParam
import order.cancel.CancelReasonsUseCase
import order.socket.events.OrderChangeRequestRejectedEvent
import order4.OrderFacade
import resource.Resource
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DoubleCancelGroup
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.cancel.CancelReasons
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.address.StoreLink
import app.order4.NotificationKind
import citysettings.UserInfo
import driver.IdleOrderEvent
import mapevents.MapCameraEvent
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import abtest.RemoteConfigKey
import app.carclass2.TimedLocationFetcher
import app.order.OrderActionExecutor
import app.payment.model.TimestampProvider
import app.tracking2.CountdownTimerController
import app.tracking2.Scheduler
import remoteconfig.RemoteConfigProvider

/**
 * The active ride order screen: the order's state as it changes, its cancellation (with the
 * cancel groups and reasons), SOS and safety, and the screen's analytics.
 */
class ActiveOrderViewModel internal constructor(
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val eventTracker: MapEventTracker,
    private val propertyEventTracker: PropertyEventTracker,
    private val activeOrderStateMapper: ActiveOrderStateMapper,
    private val screenTracker: ScreenTracker,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val cancelBtnUseCase: CancelBtnUseCase,
    private val sendSosUseCase: SectionTextLookup,
    private val cancelReasonsUseCase: CancelReasonsUseCase,
    private val safetyItemsProvider: SafetyItemsProvider,
    private val driverSearchStatusLoaderGroupProvider: DriverSearchStatusLoaderGroupProvider,
    private val driverSearchStatusProgressBarGroupProvider: DriverSearchStatusProgressBarGroupProvider,
    private val driverSearchStatusVideoGroupProvider: DriverSearchStatusVideoGroupProvider,
    private val orderChangeRejections: PaymentMethodsUseCase,
    private val citySettingsSource: CitySettingsSource,
    private val doubleCancelGroupProvider: DoubleCancelGroupProvider,
    private val ntpTimeProvider: TimestampProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val sendSosLocationUseCase: TimedLocationFetcher,
    private val reportAccidentUseCase: OrderActionExecutor,
) : RiderBaseViewModel() {

    /**
     * Set only by onOrderUpdated, so it stays null until observeOrder delivers its first update.
     */
    private var currentOrder: RideHailingActiveOrder? = null
    /**
     * Holds order UIDs marked through setSharedOrder, read by isSharedOrder and by stateParam.
     */
    private val sharedOrders = HashSet<String>()
    /**
     * Holds driver ids, so a driver's notification is shown once per view model even across
     * orders.
     */
    private val driverNotificationsShown = HashSet<String>()
    /**
     * Holds the UIDs of orders already expanded on arrival, so the expansion happens once per
     * order.
     */
    private val expandedOnArrival = HashSet<String>()
    /**
     * Kept only in memory, unlike the promo flag, which goes through remoteConfigSection.
     */
    private var charitySeen = false

    /**
     * Goes true after the first accepted update and is never reset to false here.
     */
    private val driverFound = MutableLiveData<Boolean>()

    fun getCurrentActiveOrder(): RideHailingActiveOrder? = currentOrder

    /**
     * Prefers realOrderUid when the order has one, falls back to UID, and gives "" when no order
     * is loaded.
     */
    fun getCurrentActiveOrderLatestOrderUid(): String = currentOrder?.let { it.realOrderUid ?: it.UID } ?: ""

    fun getCurrentActiveOrderSystem(): OrderSystem? = currentOrder?.orderSystem

    fun setSharedOrder(orderUid: String, isShared: Boolean) {
        if (isShared) sharedOrders.add(orderUid) else sharedOrders.remove(orderUid)
    }

    /**
     * False while no order is loaded, and false for an order that was never marked or was
     * unmarked.
     */
    fun isSharedOrder(): Boolean = currentOrder?.UID?.let { it in sharedOrders } ?: false

    /**
     * Asks for a fresh copy of the order; it reaches the screen through observeOrder.
     */
    fun loadOrder(orderUid: String) {
        // The refreshed copy is ignored here, since it comes back through the observeOrder stream;
        // errors go to errorConsumer.
        activeOrderSection.refreshOrder(orderUid)
            .ioToMainSingle()
            .subscribe({ }, errorConsumer)
            .addDisposable()
    }

    fun onOrderPriceChanged() {
        // Does nothing before the first order update.
        currentOrder?.let { loadOrder(it.UID) }
    }

    /**
     * Each update of the order is mapped to the screen state; a failed mapping is passed on as
     * an error and the stream goes on with the next update.
     */
    fun observeOrder(orderUid: String): Observable<Resource<ActiveOrderState>> =
        // The order is loaded once with its tracking started; its tracker then sends each update.
        activeOrderSection.getOrderState(orderUid, true, false).toObservable()
            .concatMap { activeOrderSection.observeOrder(orderUid) }
            .map { order -> stateParam(order).also { onOrderUpdated(order) } }
            .concatMapSingle { param ->
                activeOrderStateMapper.observeUiActiveOrder(param)
                    .map<Resource<ActiveOrderState>> { Resource.Success(it) }
                    .onErrorReturn { Resource.Error(it) }
            }
            .startWithItem(Resource.Loading())
            .ioToMainObservable()

    /**
     * Runs before onOrderUpdated (the .also in observeOrder), so currentOrder still holds the
     * previous order. Example: with A current, an update for shared order B gives isNewSharedOrder
     * = true. B then becomes current, so B's next update gives false. The three search-status
     * groups and the cancel group are resolved again for every update.
     */
    private fun stateParam(order: RideHailingActiveOrder) = ActiveOrderStateMapper.Param(
        activeOrder = order,
        isNewSharedOrder = order.UID in sharedOrders && currentOrder?.UID != order.UID,
        driverSearchStatusLoaderGroup = driverSearchStatusLoaderGroupProvider.resolve(),
        driverSearchStatusProgressBarGroup = driverSearchStatusProgressBarGroupProvider.resolve(),
        driverSearchStatusVideoGroup = driverSearchStatusVideoGroupProvider.resolve(),
        lookingDriverGrowthTestState = null,
        cancelBtnGroup = getCancelBtnGroup()
    )

    private fun onOrderUpdated(order: RideHailingActiveOrder) {
        currentOrder = order
        // The check against the current value keeps the true from being posted again on each later
        // accepted update. postValue lets this run off the main thread.
        if (order.isAccepted() && driverFound.value != true) {
            driverFound.postValue(true)
        }
    }

    fun observeDriverFound(): LiveData<Boolean> = driverFound

    /**
     * Only tracks the event, with the order id when one is loaded; it does not touch driverFound.
     */
    fun onOrderAccepted() {
        trackEvent(EVENT_DRIVER_FOUND)
    }

    /**
     * Each call returns a new stream of rejected order changes, delivered on the main thread.
     */
    fun subscribeOrderChangeEvent(): Observable<OrderChangeRequestRejectedEvent> =
        orderChangeRejections.getPaymentMethods().ioToMainObservable()

    /**
     * Resolved again on every call, including once per order update through stateParam.
     */
    fun getCancelBtnGroup(): CancelBtnGroup = cancelBtnUseCase.resolveGroup()

    fun getDoubleCancelGroup(): DoubleCancelGroup = doubleCancelGroupProvider.resolve()

    /** Before a driver is assigned the rider confirms the cancel; after, the rider gives a reason. */
    fun shouldConfirmCancel(): Boolean = currentOrder?.hasAssignedDriver() != true

    /**
     * The exact opposite of shouldConfirmCancel, except with no order: then confirmation is asked
     * (null != true) and no reason is asked (null == true is false).
     */
    fun shouldAskCancelReason(): Boolean = currentOrder?.hasAssignedDriver() == true

    /**
     * A null orderSystem is passed through as is to CancelReasonsParam.
     */
    fun getOrderCancelReasons(carType: String, orderSystem: OrderSystem?): Single<CancelReasons> =
        cancelReasonsUseCase.getCancelReasons(CancelReasonsParam(carType, orderSystem)).ioToMainSingle()

    fun cancelOrder(cancelReason: UserOrderCancelReason?): Single<CancelOrderResult> {
        // Without a loaded order the call fails at once and no request is made.
        val order = currentOrder ?: return Single.error(IllegalStateException("No active order to cancel"))
        // The request carries both fields; a cancel without a reason or a comment sends them empty.
        return activeOrderSection.cancelOrder(order, cancelReason?.reason.orEmpty(), "")
    }

    fun onCloseClick() {
        // With no order loaded, nothing is tracked or removed.
        val order = currentOrder ?: return
        trackEvent(EVENT_CLOSE_ORDER)
        activeOrderSection.removeOrder(order.UID)
    }

    /**
     * False with no order, so closing is possible only once the order is completed or cancelled.
     */
    fun isCloseButtonEnabled(): Boolean = currentOrder?.let { it.isCompleted() || it.isCanceled() } ?: false

    /**
     * True from the first arrived update until onExpandedOnArrival records the order's UID.
     */
    fun shouldExpandOnArrival(): Boolean = currentOrder?.let { it.isArrived() && it.UID !in expandedOnArrival } ?: false

    fun onExpandedOnArrival() {
        currentOrder?.let { expandedOnArrival.add(it.UID) }
    }

    /**
     * Duplicate ids are harmless because the set keeps one copy.
     */
    fun setDriverNotificationShown(driverId: String) {
        driverNotificationsShown.add(driverId)
    }

    fun isDriverNotificationShown(driverId: String): Boolean = driverId in driverNotificationsShown

    /**
     * Needs both a discount on the given order and the promo flag not yet set through
     * onPromoShown.
     */
    fun shouldShowPromo(order: RideHailingActiveOrder): Boolean =
        order.discount != null && !remoteConfigSection.isPromoShown()

    fun onPromoShown() {
        remoteConfigSection.setPromoShown(true)
    }

    /**
     * Charity counts as on whenever a donation config exists, whatever that config holds.
     */
    fun isCharityEnabled(): Boolean = remoteConfigSection.getDonationConfig() != null

    fun isCharityMarked(): Boolean = charitySeen

    fun setCharitySeen(seen: Boolean) {
        charitySeen = seen
    }

    fun isNewShareTripLinkEnabled(): Boolean = remoteConfigSection.isSharedTripEnabled()

    fun getCityId(): String = remoteConfigSection.getCityId()

    fun getCitySettings(): Single<CitySettings> = citySettingsSource.execute().ioToMainSingle()

    fun getSafetyItems(): Single<List<HelpOption>> =
        safetyItemsProvider.getSafetyItems(SafetyItemsProvider.Param(currentOrder)).ioToMainSingle()

    fun sendSos(orderUid: String): Completable = sendSosUseCase.lookup(orderUid).ioToMainCompletable()

    /** The rider's location while an SOS is active goes to the server, stamped with the server time. */
    fun sendSosLocation(location: Location) {
        // Each location is a separate subscription; those still running are dropped by
        // onScreenPaused.
        sendSosLocationUseCase.fetchLocationWithTime(TimedLocationFetcher.Param(location))
            .ioToMainCompletable()
            .subscribe({ }, errorConsumer)
            .addDisposable()
    }

    /** Reported the way the order details screen reports it. */
    fun reportAccident(orderUid: String): Completable =
        reportAccidentUseCase.cancelOrder(OrderActionExecutor.Param(orderUid)).ioToMainCompletable()

    /**
     * Returns whatever string the remote config holds under this key.
     */
    fun getHelpArmyUrl(): String = remoteConfigProvider.getString(RemoteConfigKey.SUPPORT_ARMY_LINK)

    // What the order cards take: the server time for the idle countdown, the idle timer itself and
    // the fewest trips a driver's card shows as a count.
    private val idleTimer: Scheduler = object : CountdownTimerController() {}

    /**
     * The order cards take the server-time source from here.
     */
    fun getOrderFeatures(): TimestampProvider = ntpTimeProvider

    /**
     * Every call returns the same idleTimer instance, so all callers share one countdown.
     */
    fun getCarTypes(): Scheduler = idleTimer

    /**
     * The fewest rides for which a driver's card shows a ride count.
     */
    fun getOrderSettings(): Int = remoteConfigSection.getMinDriverRides()

    /**
     * Builds a new location LiveData on every call; callers should keep the one they observe.
     */
    fun observeLocation(context: Context): LiveData<Location> = LocationLiveData.Builder(context).build()

    /**
     * Stops the work this view model subscribed itself, such as loadOrder and sendSosLocation, but
     * not the streams handed to the screen.
     */
    fun onScreenPaused() {
        disposables.clear()
    }

    /**
     * Only widens onCleared to public; the cleanup itself stays in the base class.
     */
    public override fun onCleared() {
        super.onCleared()
    }

    fun trackScreenShown() {
        screenTracker.trackScreen(SCREEN_NAME)
    }

    fun trackOrderRendered() {
        trackEvent(EVENT_ORDER_RENDERED)
    }

    fun trackEvent(event: String) {
        // The order id and city come from orderParams, so events tracked before the first update
        // carry only the city.
        eventTracker.track(event, orderParams())
    }

    fun trackEventWithParam(event: String, key: String, value: String) {
        // Sends exactly one property and omits the order id and city.
        propertyEventTracker.track(event, key, value)
    }

    fun trackEventWithParams(event: String, params: Map<String, Any>) {
        // Sends the caller's map as given, with no order id or city added.
        eventTracker.track(event, params)
    }

    fun trackSosEvent(event: String) = trackEvent(event)

    fun trackCharityEvent(event: String) = trackEvent(event)

    fun trackCharityOpened() = trackEvent(EVENT_CHARITY_OPENED)

    fun trackChatEvent(event: String, fromPush: Boolean) {
        // Adds from_push on top of the order id and city; the key is sent as written.
        eventTracker.track(event, orderParams() + ("from_push" to fromPush))
    }

    private val idleOrderEvents = MutableLiveData<IdleOrderEvent>()
    private val orderChangeAvailability = MutableLiveData<Boolean>()
    private val mapCameraEvents = MutableLiveData<MapCameraEvent>()

    fun observeIdleOrderEvents(): LiveData<IdleOrderEvent> = idleOrderEvents

    fun observeOrderChangeAvailability(): LiveData<Boolean> = orderChangeAvailability

    fun observeMapCameraEvents(): LiveData<MapCameraEvent> = mapCameraEvents

    /** The order's notifications as they arrive; none before an order is loaded. */
    fun observePushNotifications(): Observable<List<NotificationKind>> = Observable.defer {
        // defer reads currentOrder when the stream is subscribed. A subscription made before the
        // first update completes empty and does not pick up an order loaded later.
        currentOrder?.let { activeOrderSection.observeOrderNotificationKinds(it.UID) } ?: Observable.empty()
    }.ioToMainObservable()

    /** The screen cancels its own subscription; nothing is held here. */
    fun unsubscribePushNotifications() = Unit

    fun getSurveyEvent(order: RideHailingActiveOrder): String = "driver-found"

    /**
     * The same provider that stateParam resolves for every order update.
     */
    fun getServicesGroup(): DriverSearchStatusVideoGroup = driverSearchStatusVideoGroupProvider.resolve()

    /**
     * Built from values remoteConfigSection returns at the moment of the call.
     */
    fun getUserInfo(): UserInfo =
        UserInfo(remoteConfigSection.getUserId(), remoteConfigSection.getPhoneNumber(), cityId = remoteConfigSection.getCityId())

    /**
     * Fetches city settings afresh each time through getCitySettings.
     */
    fun getIsChatEnabled(): Single<Boolean> = getCitySettings().map { it.isChatEnabled }

    /** The messengers the city names, then the customer service number last. */
    fun getSupportMessengersItems(): Single<List<StoreLink>> = getCitySettings().map { city ->
        listOfNotNull(
            city.messengerFacebook.takeIf { it.isNotEmpty() }?.let { StoreLink.MessengerLink(it) },
            city.messengerViber.takeIf { it.isNotEmpty() }?.let { StoreLink.ViberLink(it) },
            city.messengerTelegram.takeIf { it.isNotEmpty() }?.let { StoreLink.TelegramLink(it) },
            StoreLink.CustomerServiceLink(city.customerServiceNumber)
        )
    }

    /**
     * A null orderSystem falls back to RIDE, so the request carries OrderSystem.RIDE.value.
     */
    fun getShareOrderId(orderUid: String, orderSystem: OrderSystem?): Single<String> =
        activeOrderSection.getOrderShareLink(orderUid, (orderSystem ?: OrderSystem.RIDE).value).ioToMainSingle()

    /**
     * With an order loaded, the map holds order_id and CityID; without one, only CityID.
     */
    private fun orderParams(): Map<String, Any> =
        currentOrder?.let { mapOf("order_id" to it.UID, "CityID" to getCityId()) } ?: mapOf("CityID" to getCityId())

    private companion object {
        // These strings are the names sent to the trackers, so changing one renames the event in
        // analytics.
        const val SCREEN_NAME = "active order"
        const val EVENT_DRIVER_FOUND = "Driver Found"
        const val EVENT_CLOSE_ORDER = "Close Active Order"
        const val EVENT_ORDER_RENDERED = "Active Order Rendered"
        const val EVENT_CHARITY_OPENED = "Charity Opened"
    }
}
