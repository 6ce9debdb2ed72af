package ua.com.renritra.delivery.presentation.screen.activeorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.MapEventTracker
import app.analytics5.PropertyEventTracker
import app.address.StoreLink
import app.cards.ActiveOrder
import app.city2.CitySettings
import app.city2.User
import app.error2.ErrorReporter
import app.home.CitySettingsSource
import app.order.OrderActionExecutor
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order.ui.HelpOption
import app.order3.CancelReason
import app.order4.NotificationKind
import app.order4.OrderSystem
import app.payment.model.TimestampProvider
import app.tracking2.CountdownTimerController
import app.tracking2.Scheduler
import mapevents.MapCameraEvent
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import app.user.sections.UserProfileProvider
import delivery.flow.ActiveOrderLoader
import delivery.flow.SafetyItemsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import navigation.CityItemsSource
import order.socket.events.OrderChangeRequestRejectedEvent
import order4.OrderFacade
import resource.Resource
import ua.com.renritra.domain.models.order.CancelOrderResult
import ui.base2.RxViewModel

/**
 * The delivery active order screen: the order as it changes, its cancellation, sharing, safety
 * and support items, and the screen's analytics.
 */
class DeliveryActiveOrderViewModel(
    override val errorReporter: ErrorReporter,
    private val activeOrderSection: DeliveryComponent.OrderActions,
    private val activeOrderLoader: ActiveOrderLoader,
    private val citySettingsSource: CitySettingsSource,
    private val userProfileProvider: UserProfileProvider,
    private val safetyItemsUseCase: SafetyItemsUseCase,
    private val supportItemsSource: CityItemsSource,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val eventTracker: MapEventTracker,
    private val propertyEventTracker: PropertyEventTracker,
    private val reportAccidentUseCase: OrderActionExecutor,
    private val ntpTimeProvider: TimestampProvider
) : RxViewModel() {

    private var currentOrder: DeliveryActiveOrder? = null
    private var orderUid: String? = null
    private val sharedOrders = HashSet<String>()
    private var charityShown = false
    private var bottomSheetHintShown = false
    private val accidentHintShown = HashSet<String>()

    private val driverFound = MutableLiveData<Boolean>()
    private val mapButtonsEnabled = MutableLiveData<Boolean>()

    fun getCurrentActiveOrder(): DeliveryActiveOrder? = currentOrder

    // What the order cards take: the server time for the idle countdown, the idle timer itself and
    // the fewest trips a driver's card shows as a count.
    private val idleTimer: Scheduler = object : CountdownTimerController() {}

    fun getPriceFormatter(): TimestampProvider = ntpTimeProvider

    fun getTimeFormatter(): Scheduler = idleTimer

    fun getAddressFormatter(): Int = remoteConfigSection.getMinDriverRides()

    fun getCurrentActiveOrderLatestOrderUid(): String = currentOrder?.UID ?: orderUid.orEmpty()

    fun getCurrentActiveOrderSystem(): OrderSystem = OrderSystem.DELIVERY

    fun setOrderUid(orderUid: String) {
        this.orderUid = orderUid
    }

    fun setSharedOrder(orderUid: String, isShared: Boolean) {
        if (isShared) sharedOrders.add(orderUid) else sharedOrders.remove(orderUid)
    }

    /**
     * Each update of the order is built into the screen's cards; a failed build is passed on as an
     * error and the stream goes on with the next update.
     */
    fun getOrderUpdates(orderUid: String): Observable<Resource<ActiveOrder>> {
        this.orderUid = orderUid
        return activeOrderSection.getOrder(orderUid)
            .concatMapSingle { order ->
                val isShared = order.UID in sharedOrders && currentOrder?.UID != order.UID
                onOrderUpdated(order)
                activeOrderLoader.execute(ActiveOrderLoader.Param(order, isShared))
                    .map<Resource<ActiveOrder>> { Resource.Success(it) }
                    .onErrorReturn { Resource.Error(it) }
            }
            .startWithItem(Resource.Loading(null))
            .ioToMainObservable()
    }

    private fun onOrderUpdated(order: DeliveryActiveOrder) {
        currentOrder = order
        if (order.driver != null && driverFound.value != true) {
            driverFound.postValue(true)
        }
    }

    fun getDriverFoundEvent(): LiveData<Boolean> = driverFound

    fun getMapButtonsEnabled(): LiveData<Boolean> = mapButtonsEnabled

    fun onOrderRendered() {
        mapButtonsEnabled.value = true
    }

    fun onOrderAccepted() {
        trackEvent("Driver Found")
    }

    fun subscribeOrderChangeEvent(): Observable<OrderChangeRequestRejectedEvent> =
        activeOrderSection.orderFlowState.ioToMainObservable()

    /** Before a driver is assigned the rider confirms the cancel; after, the rider gives a reason. */
    fun shouldConfirmCancel(): Boolean = currentOrder?.driver == null

    fun shouldShowCancelReasons(): Boolean = currentOrder?.driver != null

    fun getCancelReasons(): List<CancelReason> = CancelReason.values().toList()

    /**
     * The delivery section gives no result of its own, so a cancel it accepted is a cancelled
     * result with the reason sent.
     */
    fun cancelOrder(cancelReason: CancelReason?): Single<CancelOrderResult> {
        val order = currentOrder ?: return Single.error(IllegalStateException("No active order to cancel"))
        val reason = cancelReason?.code.orEmpty()
        return activeOrderSection.createOrderRequest(order.UID, reason, order.driver != null)
            .toSingleDefault(CancelOrderResult(cancelled = true, reason = reason))
    }

    fun onCloseScreen() {
        trackEvent("Close Active Order")
    }

    public override fun onCleared() {
        super.onCleared()
    }

    fun getCitySettings(): Single<CitySettings> = citySettingsSource.execute().ioToMainSingle()

    fun getIsChatEnabled(): Single<Boolean> = getCitySettings().map { it.isChatEnabled }

    fun getSupportMessengersItems(): Single<List<StoreLink>> = supportItemsSource.observeItems().ioToMainSingle()

    fun getSafetyItems(): Single<List<HelpOption>> =
        safetyItemsUseCase.execute(SafetyItemsUseCase.Param(currentOrder)).ioToMainSingle()

    fun getUser(): User = userProfileProvider.getProfile()

    fun getCityId(): String = remoteConfigSection.cityId

    fun isNewShareTripLinkEnabled(): Boolean = remoteConfigSection.isSharedTripEnabled

    /** The shared order id is the order's own uid: delivery orders are shared by it. */
    fun getShareOrderId(orderUid: String, orderSystem: OrderSystem?): Single<String> = Single.just(orderUid)

    fun isCharityEnabled(): Boolean = remoteConfigSection.donationConfig != null

    /** The order's notification kinds as the delivery section sends them. */
    fun getPushNotifications(): Observable<List<NotificationKind>> =
        activeOrderSection.getOrderProducts(orderUid.orEmpty()).ioToMainObservable()

    fun isCharityDonated(): Boolean = charityShown

    fun setCharityShown(shown: Boolean) {
        charityShown = shown
    }

    fun shouldShowBottomSheetHint(): Boolean = !bottomSheetHintShown

    fun onBottomSheetHintShown() {
        bottomSheetHintShown = true
    }

    fun shouldShowAccidentHint(order: DeliveryActiveOrder): Boolean = order.UID !in accidentHintShown

    fun onAccidentHintShown() {
        currentOrder?.let { accidentHintShown.add(it.UID) }
    }

    /** No source gives the donation page's address yet: the donation opens with none. */
    fun getCharityUrl(): String = ""

    /** The new order flow is the current-version screens' (MainActivity): always on here. */
    fun isNewFlowEnabled(): Boolean = true

    /** The first action button shows while the order still waits for its driver. */
    fun isFirstActionEnabled(): Boolean = currentOrder?.driver == null

    /** The survey event sent once the order can be rated. */
    fun getFeedbackEvent(order: DeliveryActiveOrder?): String = "order-completed"

    private val mapCameraEvents = MutableLiveData<MapCameraEvent>()

    fun getMapCameraEvents(): LiveData<MapCameraEvent> = mapCameraEvents

    /** Reported the way the order details screen reports it. */
    fun reportAccident(orderUid: String): Completable =
        reportAccidentUseCase.cancelOrder(OrderActionExecutor.Param(orderUid)).ioToMainCompletable()

    fun trackEvent(event: String) {
        eventTracker.track(event, orderParams())
    }

    fun trackEventWithProperty(event: String, key: String, value: String) {
        propertyEventTracker.track(event, key, value)
    }

    fun trackEventWithProperties(event: String, params: Map<String, Any>) {
        eventTracker.track(event, params)
    }

    fun trackFromPushEvent(event: String, fromPush: Boolean) {
        eventTracker.track(event, orderParams() + ("from_push" to fromPush))
    }

    private fun orderParams(): Map<String, Any> =
        currentOrder?.let { mapOf("order_id" to it.UID, "CityID" to getCityId()) } ?: mapOf("CityID" to getCityId())
}
