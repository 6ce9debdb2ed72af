/*
 * Keeps the rider's in-memory cache of ride-hailing active orders. It loads orders from the remote
 * API and enriches each one with the shared-trip flag, the payment method and the unread-chat
 * state. It then starts one ActiveOrderPresenter per cached order UID to follow that order. Socket
 * events, which arrive through RideEventSubscriber, and presenter callbacks are routed to the
 * presenter whose UID matches under isSameOrderUid. Cache changes are followed by
 * notifyActiveOrdersChanged, which rebuilds the system notifications. The ride socket is connected
 * when orders load or tracking starts. It is stopped when the last presenter removes itself, or on
 * resetActiveOrders. After resetActiveOrders or clearHandlers, start must run again because both
 * complete the order subjects.
 */
package activeorder4

import androidx.annotation.VisibleForTesting
import mapper.ArchiveMessageMapper
import app.net.AuthInterceptor
import app.preferences.BasePresenter
import chat.ChatHistory
import chat.DriverOrder
import route.model.ExtendedGroupType
import app.payment.model.AppRepository
import ua.com.renritra.data.notification.ActiveOrderNotificator
import app.payment.model.CachePolicy
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import app.network.errors.logServerErrorEvent
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.ActiveOrderDriverRouteChangedEvent
import order.socket.events.IdleStatusChangedEvent
import order.socket.events.OrderChangeRequestRejectedEvent
import order.socket.events.OrderEtaChangedEvent
import app.ride.support.assignPaymentMethod
import app.ride.support.isAccepted
import app.ride.support.isAcceptedArrivedOrRunning
import app.ride.support.isCreatedByUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import app.error2.ErrorReporter
import app.mapper.order.DriverProfileMapper
import app.mapper.order.DriverRouteMapper
import app.mapper.order.OrderDetailsToActiveOrderMapper
import app.mapper.order.ActiveOrderNotificationMapper as OrderNotificationMapper
import app.mapper.order.SharedActiveOrderMapper
import app.order4.NotificationKind
import app.order4.OrderSystem
import app.order4.Route
import order4.OrderFacade
import app.ride.ActiveOrderVibration
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.city2.CitySettings
import app.network3.SocketSubscriptionsRegistry
import app.order.signalr.OrderSocketClient
import app.connection.SocketClient
import notification3.NotificationTagStore
import chat.model.DriverOrderInfo
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import app.order.util.getEtaMillis
import app.order.util.filterRules
import app.order.util.isArrived
import app.order.util.isCanceled
import app.order.util.isRunning
import app.order.util.getShowingRules
import app.order.util.realOrderUidOrUid as realOrUid
import app.order.util.stripDashes
import app.di4.OrderComponent

class ActiveOrderManager constructor(
    repositoryProvider: OrderComponent,
    private val paymentSection: AppRepository.PaymentRepository,
    private val firebaseAnalyticsSection: AppRepository.AuthRepository,
    private val evrivelAnalyticsSection: AppRepository.Analytics,
    private val activeOrderNotificator: ActiveOrderNotificator,
    private val userSection: AppRepository.RiderRepository,
    private val driverLocationSection: OrderFacade.DriverLocationApi,
    private val evrivelLog: ErrorReporter,
    private val interceptor: AuthInterceptor,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val appSection: OrderFacade.IncreaseCarClassApi,
    private val timeProvider: TimestampProvider,
    private val chatSection: AppRepository.MessagesRepository,
    private val vibratorProvider: VibratorProvider,
    private val webSocketWrapper: SocketClient,
    private val trafficSection: OrderFacade.OrderTrafficApi
) : BasePresenter(repositoryProvider), OrderFacade.OrderActiveApi, ActiveOrderRepository, ActiveOrderEventsListener,
        OrderSocketClient.HubConnectionCallback, AuthInterceptor.AuthListener,
        AppRepository.MessagesRepository.MessageListener {

    /**
     * Only an OrderSocketClient gets this manager as hub callback; any other SocketClient
     * implementation gets no callback.
     */
    init {
        (webSocketWrapper as? OrderSocketClient)?.hubConnectionCallback = this
    }

    /**
     * Built fresh on each read and used only in the reportMissingOrder error message.
     */
    private val activeOrderIds: List<String>
        get() = activeOrders.map { it.UID }.toList()

    private val observedOrderIds: List<String>
        get() = activeOrderHandlers.map { it.activeOrder.UID }.toList()

    /**
     * The order cache. As a CopyOnWriteArrayList, loops such as startActiveOrderHandlers walk a
     * snapshot and do not throw if socket callbacks change the list meanwhile.
     */
    private val activeOrders: CopyOnWriteArrayList<RideHailingActiveOrder> by lazy { CopyOnWriteArrayList<RideHailingActiveOrder>() }
    /**
     * Orders opened through a share id. getActiveOrder checks this list before anything else, and
     * only resetActiveOrders empties it.
     */
    private val sharedActiveOrders: CopyOnWriteArrayList<RideHailingActiveOrder> by lazy { CopyOnWriteArrayList<RideHailingActiveOrder>() }
    /**
     * At most one presenter per order UID, since startActiveOrderHandlers checks before adding.
     * removeTracker takes presenters out, and when none are left it stops the ride socket.
     */
    private val activeOrderHandlers: CopyOnWriteArrayList<ActiveOrderPresenter> by lazy { CopyOnWriteArrayList<ActiveOrderPresenter>() }
    /**
     * A var because start swaps in a new subject after resetActiveOrders or clearHandlers
     * completes the old one.
     */
    private var activeOrderSubject: BehaviorSubject<RideHailingActiveOrder> = BehaviorSubject.create()
    private val routesByOrderUid: ConcurrentHashMap<String, Route> by lazy { ConcurrentHashMap<String, Route>() }
    private var orderChangeRequestSubject: PublishSubject<OrderChangeRequestRejectedEvent> = PublishSubject.create()
    private val pendingOrderUids: HashSet<String> by lazy { HashSet<String>() }
    private val typingDriverUids: HashSet<String> by lazy { HashSet<String>() }
    /**
     * Vibrations already played; matching depends on ActiveOrderVibration's equals and hashCode.
     */
    private val activeOrderVibrations: HashSet<ActiveOrderVibration> by lazy { HashSet<ActiveOrderVibration>() }
    /**
     * Records the notification kinds already handed out per driver, so filterRules can leave them
     * out next time. removeTracker drops a driver's entries when its presenter ends.
     */
    private val driverTracker: NotificationTagStore by lazy { NotificationTagStore() }
    /**
     * Holds the background loads of startOrderTracking. resetActiveOrders calls clear, which
     * disposes them and keeps the container usable for later loads.
     */
    private val subscriptions: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Set on the first socket connection only; see subscribeSocketEvents.
     */
    private var socketSubscriber: RideEventSubscriber? = null

    /**
     * Plain detail request mapped to the domain model, with no shared-trip or payment enrichment.
     */
    private fun fetchActiveOrder(orderUid: String) =
        getRemote().getOrderDetails(orderUid).map { OrderDetailsToActiveOrderMapper().map(it) }

    /**
     * Sets hasUnreadMessages from the chat repository when four conditions hold: the order is not
     * shared, chat is enabled in the city settings, the order is accepted, arrived or running, and
     * it has a driver. In every other case the order passes through unchanged.
     * getActiveOrderWithCity passes this manager as activeOrderPresenter.
     */
    private fun fillSharedTripPaymentMethod(sharedTrip: Boolean,
                                            activeOrderPresenter: ActiveOrderManager,
                                            pair: Pair<RideHailingActiveOrder, CitySettings>
    ): Single<RideHailingActiveOrder> {
        val activeOrder = pair.first
        val citySettings = pair.second
        val driver = activeOrder.driver

        if (sharedTrip || !citySettings.isChatEnabled) return Single.just(activeOrder)
        return if (!activeOrder.isAcceptedArrivedOrRunning() || driver == null) Single.just(activeOrder)
        else activeOrderPresenter.chatSection.hasUnreadMessages(activeOrder.realOrUid, driver.uid)
            .map { activeOrder.copy(hasUnreadMessages = it) }
    }

    /**
     * Each read builds a new request, so every subscription hits the server again.
     */
    private val activeOrdersRequest: Observable<List<OrderDetailsResponse>>
        get() = getRemote().getActiveOrders().toObservable()

    /**
     * Each read asks for the current user anew; checkSharedTrip depends on it.
     */
    private val userUid: Single<String>
        get() = userSection.getMe().map { it.uid }


    /**
     * Reports whether any order is cached, not whether the socket is connected.
     */
    override fun isConnected() = activeOrders.size > 0

    override fun onOrderFinished(order: RideHailingActiveOrder) {
        // A cache size of 1 is taken to mean this order is the last one, so all notifications are
        // cancelled instead of rebuilt from the cache.
        if (activeOrders.size == 1) {
            activeOrderNotificator.cancelAll()
        } else {
            notifyActiveOrdersChanged()
        }

        updateTaxiMode()
        activeOrderNotificator.cancel(order.realOrUid)
        // Driver tracking stays enabled only if the finished order still reports isAccepted.
        driverLocationSection.setDriverTracking(order.UID, order.isAccepted())
    }

    override fun onOrderProcessing(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
    }

    override fun onOrderAccepted(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
    }

    override fun onDriverArrived(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
    }

    override fun onOrderIdle(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
    }

    override fun onOrderSynced(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
    }

    override fun onOrderRefreshed(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
    }

    /**
     * Called by a presenter when its tracking ends. The order is dropped from the cache unless it
     * is completed, the driver's recorded notification kinds are forgotten, and the socket stops
     * with the last presenter.
     */
    override fun removeTracker(handler: ActiveOrderPresenter) {
        val activeOrder = handler.activeOrder
        val orderUid = activeOrder.UID
        val driverUid = activeOrder.driver?.uid

        driverLocationSection.stopDriverTracking(orderUid)
        // removeOrderByUid drops every cached copy with this UID first, so the presenter's latest
        // copy survives only when ActiveOrderFilter accepts it.
        addOrderIfMatching(activeOrder, ActiveOrderFilter)
        activeOrderHandlers.remove(handler)
        getSettingsRepository().orderState.setLanguage(orderUid)
        notifyActiveOrdersChanged()
        driverTracker.remove(driverUid)

        if (activeOrderHandlers.isEmpty()) {
            webSocketWrapper.stop(OrderSystem.RIDE)
        }
    }

    /**
     * Lookup priority: a stored shared order wins, then a remote fetch when no presenter follows
     * the UID, otherwise the presenter's copy with its payment method filled again. The remote
     * path does not publish the order or start a presenter.
     */
    override fun getActiveOrder(orderUid: String): Single<RideHailingActiveOrder> {
        val handler = findObservedOrderHandler(orderUid)
        val shared = sharedActiveOrders.firstOrNull { isSameOrderUid(it.UID, orderUid) }

        return when {
            shared != null -> Single.just(shared)
            handler == null -> Single.fromObservable(loadActiveOrderObservable(orderUid))
            else -> Single.just(handler.activeOrder).flatMap { fillPaymentMethod(it) }
        }
    }

    /**
     * isShared skips the unread-chat check, and the final copy forces sharedTrip to true even when
     * checkSharedTrip found the user to be the creator.
     */
    override fun getSharedOrderState(orderUid: String): Single<RideHailingActiveOrder> =
        getOrderState(orderUid, needStartActiveOrderUpdate = false, isShared = true).map { it.copy(sharedTrip = true) }

    override fun getOrder(orderUid: String, needStartActiveOrderUpdate: Boolean): Single<RideHailingActiveOrder> =
        Single.fromObservable(loadActiveOrderObservable(orderUid, needStartActiveOrderUpdate))

    /**
     * Makes no request and returns the live cache list itself, so later cache changes show through
     * it.
     */
    override fun refreshActiveOrders(): Single<List<RideHailingActiveOrder>> {
        return Single.just(activeOrders)
    }

    override fun getActiveOrders(
        dataFetchingPolicy: CachePolicy,
        group: OrderSystem?
    ): Single<List<RideHailingActiveOrder>> {
        fun isNotEmptyActiveOrders(): Boolean = activeOrders.isNotEmpty()

        // Despite its name, this flag is true when the cache already holds orders. With any policy
        // other than REMOTE_ONLY, a non-empty cache is returned as is. Example: two cached orders
        // and a non-remote policy give those two without a request.
        val isOrderListEmpty = dataFetchingPolicy != CachePolicy.REMOTE_ONLY && isNotEmptyActiveOrders()
        val isLocalPolicy = dataFetchingPolicy == CachePolicy.LOCAL_ONLY
        if (isOrderListEmpty || isLocalPolicy) return Single.just(activeOrders)

        // Each fetched order gets its sharedTrip flag and payment method, and is pushed to an
        // existing presenter. The whole list then replaces the cache, presenters start for new
        // UIDs and the socket opens if any order exists. One failed enrichment fails the whole
        // Single before the cache is touched. flatMap lets orders arrive in completion order, so
        // the list order can differ from the response.
        return activeOrdersRequest
                .map { OrderDetailsToActiveOrderMapper().mapList(it) }
                .flatMapIterable { it }
                .flatMap { mapActiveOrderWithFillDataObservable(it) }
                .toList()
                .map { onNewActiveOrdersLoaded(it) }
                .map { startSocketConnection(it) }
    }

    override fun cancelOrder(
        activeOrder: RideHailingActiveOrder,
        clientCancelReason: String,
        comment: String
    ): Single<CancelOrderResult> {
        // The cleanup in onCancelOrderSuccess runs only when the server reports the order as
        // canceled.
        val orderUid = activeOrder.UID
        return getRemote()
                .cancelOrder(orderUid, clientCancelReason, comment)
                .map { mapOrderCancelResponse(activeOrder, clientCancelReason, it) }
                .doOnSuccess { onCancelOrderSuccess(it, orderUid) }
    }

    override fun processingOrder(orderId: String): Completable {
        return getRemote().processingOrder(orderId)
    }

    /**
     * Callers that keep this reference across start keep the old, possibly completed subject.
     */
    override fun observeOrders(): BehaviorSubject<RideHailingActiveOrder> {
        return activeOrderSubject
    }

    override fun observeChangeRequestRejections(): PublishSubject<OrderChangeRequestRejectedEvent> {
        return orderChangeRequestSubject
    }

    /**
     * The order replaces any cached copy with the same UID and is then emitted to observeOrders
     * subscribers; no presenter is started.
     */
    override fun putOrder(activeOrder: RideHailingActiveOrder) {
        publishActiveOrder(activeOrder)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getActiveOrderWithCity(
        orderUid: String,
        sharedOrder: Boolean
    ): Single<RideHailingActiveOrder> =
        fetchActiveOrder(orderUid)
                .zipWith(userSection.getCitySettings()) { t1,
                                                          t2 ->
                    t1 to t2 }
                .flatMap { (first, second) ->
                    fillSharedTripPaymentMethod(sharedOrder, this, first to second)
                }

    /**
     * Pipeline: fetch the order with city settings and unread state, then set sharedTrip from the
     * current user, then the payment method. Finally, when needStartActiveOrderUpdate is true, the
     * order is cached, emitted and given a presenter.
     */
    override fun getOrderState(orderUid: String, needStartActiveOrderUpdate: Boolean, isShared: Boolean): Single<RideHailingActiveOrder> {
        val activeOrderWithCity = getActiveOrderWithCity(orderUid, isShared)
        // The trace starts when this method is called, not on subscription, and doFinally stops it
        // on success, error or dispose.
        val orderStatusTrace = firebaseAnalyticsSection.startTrace("OrderStatusTrace")
        return activeOrderWithCity
                .doFinally { firebaseAnalyticsSection.stopTrace(orderStatusTrace) }
                .doOnError { logServerErrorEvent(it, firebaseAnalyticsSection, "OrderStatus_Error_", getErrorHandler2()) }
                .flatMap { checkSharedTrip(it) }
                .flatMap { fillPaymentMethod(it) }
                .doOnSuccess { publishOrderIfNeeded(it, needStartActiveOrderUpdate) }
    }

    override fun trackEvent(property: String) {
        // For example, trackEvent("status") logs OrderInfoUpdatedByHTTP with the parameters
        // {status=true}.
        evrivelAnalyticsSection.logEvent("OrderInfoUpdatedByHTTP", mapOf(property to true))
    }

    /**
     * Returns an empty Observable when no presenter follows the UID. Each emitted order is mapped
     * through getOrderTrackers, which also records the kinds it returns.
     */
    override fun observeOrderNotificationKinds(orderUid: String): Observable<List<NotificationKind>> {
        return findObservedOrderHandler(orderUid)
            ?.ordersSubject
            ?.map { getOrderTrackers(it) }
            ?: Observable.empty()
    }

    override fun setOrderTraffic(traffic: OrderTrafficEstimates, orderId: String) {
        findObservedOrderHandler(orderId)?.apply {
            // The calculated estimates are used when available; a null result falls back to the
            // raw estimates. Nothing happens when no presenter follows the order.
            val orderTrafficEstimates = trafficSection.calculateTrafficEstimates(traffic, orderId)
            updateEstimates(orderTrafficEstimates ?: traffic)
        }
    }

    override fun getOrderNotifications(orderUid: String): Single<List<ArchiveMessage>> {
        return getRemote().getOrderNotifications(orderUid)
        .map {
            ArchiveMessageMapper().mapListFilter(it)
        }

    }

    /**
     * The set only grows until the manager is discarded; resetActiveOrders does not clear it.
     */
    override fun markVibrationPlayed(activeOrderVibration: ActiveOrderVibration) {
        activeOrderVibrations.add(activeOrderVibration)
    }

    override fun isVibrationPlayed(activeOrderVibration: ActiveOrderVibration): Boolean {
        return activeOrderVibrations.contains(activeOrderVibration)
    }

    override fun onMessage(orderUid: String, idleStatus: IdleStatusChangedEvent) {
        findObservedOrderHandler(orderUid)?.onIdleStatusChanged(idleStatus)
    }

    override fun onDriverInfo(data: DriverOrderInfo) {
        webSocketWrapper.setAttribute("RiderTypingChatMessage", data)
    }

    /**
     * Always a non-shared load; needStartActiveOrderUpdate defaults to false, so nothing is
     * published.
     */
    private fun loadActiveOrderObservable(
            orderUid: String,
            needStartActiveOrderUpdate: Boolean = false
    ): Observable<RideHailingActiveOrder> {
        return getOrderState(orderUid, needStartActiveOrderUpdate, false).toObservable()
    }

    override fun startOrderTracking(str: String) {
        // Only cached orders can be tracked through a UID; an unknown UID is ignored.
        getCachedOrder(str)?.let { startOrderTracking(it) }
    }

    fun startOrderTracking(activeOrder: RideHailingActiveOrder) {
        val orderUid = activeOrder.UID

        // The !! throws when the order has no route, before the cache or socket is touched.
        routesByOrderUid[orderUid] = activeOrder.parameters.route!!

        addOrUpdateActiveOrder(activeOrder)

        // A presenter starts only after this server reload succeeds. A failed load is only logged,
        // so the cached order stays without a presenter.
        subscriptions.add(loadActiveOrderObservable(activeOrder.UID)
                .map { onServerOrderLoaded(it) }
                .subscribe({ Unit }, { logOrderError(it) }))

        //create a new connection to receive order's updates
        webSocketWrapper.connect(OrderSystem.RIDE, ::subscribeSocketEvents)
    }

    /**
     * Returns the edited and enriched order but updates neither the cache nor the presenter.
     */
    override fun updateOrderCost(
        orderUid: String,
        paymentMethodId: String?,
        extraCost: Float?
    ): Single<RideHailingActiveOrder> {
        return requestEditOrder(orderUid, paymentMethodId, extraCost)
                .map { OrderDetailsToActiveOrderMapper().map(it) }
                .flatMap { checkSharedTrip(it) }
                .flatMap { fillPaymentMethod(it) }
    }

    /**
     * The enriched order is thrown away; the Completable only reports whether the edit and
     * enrichment succeeded.
     */
    override fun applyFare(orderUid: String, fareId: String): Completable {
        return getRemote().updateOrder(orderUid, fareId)
                .map { OrderDetailsToActiveOrderMapper().map(it) }
                .flatMap { checkSharedTrip(it) }
                .flatMap { fillPaymentMethod(it) }
                .ignoreElement()
    }

    /**
     * requested always goes through stripDashes, and received is tried both as given and through
     * stripDashes. Both sides are lowercased, so case differences never block a match.
     */
    private fun isSameOrderUid(requested: String, received: String): Boolean {
        val requestedBox = listOf(received, received.stripDashes()).map { it.lowercase() }
        val receivedBox = requested.stripDashes().lowercase()
        return receivedBox in requestedBox
    }

    override fun getCachedOrder(orderUid: String): RideHailingActiveOrder? {
        return activeOrders.firstOrNull { isSameOrderUid(it.UID, orderUid) }
    }

    override fun stopOrderTracking(orderId: String) {
        findObservedOrderHandler(orderId)?.stopTracking()
    }

    override fun onOrderStatus(orderChangeRequestEvent: OrderChangeRequestRejectedEvent) {
        // A rejected change request makes the presenter restart polling before subscribers hear of
        // the rejection.
        stopOrderUpdates(orderChangeRequestEvent.orderId.stripDashes())
        orderChangeRequestSubject.onNext(orderChangeRequestEvent)
    }

    /**
     * Called by a presenter; driver tracking follows whether the new copy is accepted.
     */
    override fun onOrderUpdated(order: RideHailingActiveOrder) {
        notifyActiveOrdersChanged()
        driverLocationSection.setDriverTracking(order.UID, order.isAccepted())
    }

    override fun getOrderShareLink(orderId: String, orderSystem: String): Single<String> {
        return getRemote().shareOrder(orderId, orderSystem)
                .map { it.shareId }
    }

    /**
     * The whole-unit price becomes the float extraCost, e.g. 20 becomes 20.0f. With no presenter,
     * the error is logged and the Completable still completes.
     */
    override fun addTip(orderUid: String, price: Int): Completable {
        return findObservedOrderHandler(orderUid)?.editOrder(orderUid, extraCost = price.toFloat())
                ?: reportMissingOrder(orderUid)
    }

    /**
     * Calls restartPolling on the presenter.
     */
    fun stopOrderUpdates(orderUid: String) {
        findObservedOrderHandler(orderUid)?.restartPolling()
    }

    override fun onCancelUpdate(driverTyping: DriverOrder) {
        chatSection.saveDriverOrder(driverTyping)
    }

    override fun onReauthorized() {
        // Reconnects the ride socket after reauthorization only when some order is followed.
        if (activeOrderHandlers.size > 0) {
            webSocketWrapper.connect(OrderSystem.RIDE, ::subscribeSocketEvents)
        }
    }

    /**
     * New subjects are created because resetActiveOrders and clearHandlers complete the old ones,
     * which could not emit again.
     */
    override fun start() {
        activeOrderSubject = BehaviorSubject.create()
        orderChangeRequestSubject = PublishSubject.create()
        // Needed for onReauthorized to be called.
        interceptor.setListener(this)
    }

    override fun changePaymentMethod(orderUid: String, paymentMethodId: String): Completable =
        updateOrderDetails(orderUid, paymentMethodId)

    /**
     * str is passed on as the order UID and str2 as the fare id.
     */
    override fun confirmOrderChange(str: String, str2: String): Completable = applyFare(str, str2)

    override fun getRideHailingOrder(orderUid: String): Single<RideHailingActiveOrder> = getActiveOrder(orderUid)

    override fun hasOrder(str: String): Boolean = getCachedOrder(str) != null

    /**
     * Reaches only a presenter that follows the UID; the cache is not changed.
     */
    override fun updateOrder(rideHailingActiveOrder: RideHailingActiveOrder) = updateObservedOrder(rideHailingActiveOrder)

    /** A fresh copy of the order; its handler passes it on to the order's observers. */
    override fun refreshOrder(str: String): Single<RideHailingActiveOrder> =
        getOrderState(str, false, false).doOnSuccess { updateObservedOrder(it) }

    override fun updateOrderDetails(orderUid: String, paymentMethodId: String): Completable {
        return findObservedOrderHandler(orderUid)?.editOrder(orderUid, paymentMethodId) ?: reportMissingOrder(orderUid)
    }

    /**
     * Driver-route socket event. The accepted flag comes from the cached order, and an uncached
     * order gives accepted false and a null order system.
     */
    override fun onOrderCreated(driverRouteChangedEvent: ActiveOrderDriverRouteChangedEvent) {
        val orderUid = driverRouteChangedEvent.orderId.stripDashes()

        val activeOrderDriverRoute = ActiveOrderDriverRoute(
                DriverProfileMapper(driverRouteChangedEvent.driverId).map(driverRouteChangedEvent.driverLocation),
                DriverRouteMapper().map(driverRouteChangedEvent.driverRoute))
        val existActiveOrder = getCachedOrder(orderUid)

        val isAccepted = existActiveOrder?.isAccepted() ?: false
        val orderSystem = existActiveOrder?.orderSystem
        driverLocationSection.updateDriverRoute(orderUid, activeOrderDriverRoute, isAccepted, orderSystem)
    }

    private fun addOrderIfMatching(
        item: RideHailingActiveOrder,
        filter: (RideHailingActiveOrder) -> Boolean = AcceptAllOrdersFilter
    ) {
        removeOrderByUid(item)
        if (filter(item)) activeOrders.add(item)
    }

    /**
     * Handles the driver-accepted event. The route to pickup is passed on with accepted true even
     * when no presenter follows the order; the order system is then null.
     */
    override fun onPriceUpdate(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedEvent) {
        val orderUid = activeOrderAcceptedEvent.orderId.stripDashes()
        val handler = findObservedOrderHandler(orderUid)
        handler?.onOrderAccepted(activeOrderAcceptedEvent)

        val activeOrder = handler?.activeOrder
        activeOrderAcceptedEvent.driverRouteToPickup?.also {
            val activeOrderDriverRoute = ActiveOrderDriverRoute(
                    DriverProfileMapper(activeOrderAcceptedEvent.driverId).map(it.driverLocation),
                    DriverRouteMapper().map(it.driverRoute))
            driverLocationSection.updateDriverRoute(orderUid, activeOrderDriverRoute, true, activeOrder?.orderSystem)
        }
    }

    /**
     * Builds estimates from the event's ETA, with no second value and the traffic-jam level in
     * both traffic fields. The presenter gets them only through updateEstimatesLocally.
     */
    override fun onTripUpdate(orderEtaChangedEvent: OrderEtaChangedEvent) {
        val uid = orderEtaChangedEvent.orderId.stripDashes()
        findObservedOrderHandler(uid)?.apply {
            val etaMillis  = activeOrder.getEtaMillis(orderEtaChangedEvent)
            val estimates = OrderTrafficEstimates(etaMillis, null, orderEtaChangedEvent.trafficJamLevel, orderEtaChangedEvent.trafficJamLevel)
            updateEstimatesLocally(estimates)
            trafficSection.calculateTrafficEstimates(estimates, uid)
        }
    }

    override fun showLongWaitingNotification(order: RideHailingActiveOrder) {
        activeOrderNotificator.notifyAssigned(order.realOrUid, order.orderSystem)
    }

    fun requestEditOrder(
        orderUid: String,
        paymentMethodId: String?,
        extraCost: Float?
    ): Single<OrderDetailsResponse> {
        // A null extraCost or paymentMethodId is sent as given.
        return getRemote().editOrder(orderUid, RecreateOrderRequest(extraCost, paymentMethodId))
    }

    /**
     * Cancels only the notification; the cache and presenters stay as they are.
     */
    override fun removeOrder(orderUid: String) {
        activeOrderNotificator.cancel(orderUid)
    }

    fun isDriverTyping(driverUid: String): Boolean {
        return typingDriverUids.contains(driverUid)
    }

    /**
     * Entries stay until resetActiveOrders.
     */
    fun setDriverTyping(driverUid: String) {
        typingDriverUids.add(driverUid)
    }

    override fun resetActiveOrders() {
        // The socket stops first, and presenters stop tracking before the list is cleared.
        // Completed subjects cannot emit again, so start must run before use. socketSubscriber is
        // kept, so a later connect does not register a new one.
        webSocketWrapper.stop(OrderSystem.RIDE)

        routesByOrderUid.clear()
        activeOrders.clear()
        sharedActiveOrders.clear()
        activeOrderHandlers.forEach { it.stopTracking() }
        activeOrderHandlers.clear()
        activeOrderSubject.onComplete()
        orderChangeRequestSubject.onComplete()
        pendingOrderUids.clear()
        typingDriverUids.clear()
        subscriptions.clear()
    }

    /**
     * Null when no presenter follows the UID.
     */
    override fun observeOrder(orderUid: String): BehaviorSubject<RideHailingActiveOrder>? {
        return findObservedOrderHandler(orderUid)?.ordersSubject
    }

    override fun onDriverUpdate(event: ChatHistory) {
        chatSection.saveChatHistory(event)
    }

    /**
     * Unlike resetActiveOrders, this keeps the cached orders and routes and leaves the socket
     * running.
     */
    fun clearHandlers() {
        activeOrderHandlers.forEach { it.stopTracking() }
        // Subscribers receive onComplete here as well, and start is needed before new emissions.
        activeOrderSubject.onComplete()
        orderChangeRequestSubject.onComplete()
        activeOrderHandlers.clear()
    }

    /**
     * Loads an order through its share id. A trace runs around the request and errors are logged
     * under the same prefix as getOrderState.
     */
    override fun getOrderDetails(shareId: String): Single<RideHailingActiveOrder> {
        val orderStatusTrace = firebaseAnalyticsSection.startTrace("OrderStatusTrace")

        return getRemote()
                .getSharedOrderDetails(shareId)
                .doFinally { firebaseAnalyticsSection.stopTrace(orderStatusTrace) }
                .doOnError { logServerErrorEvent(it, firebaseAnalyticsSection, "OrderStatus_Error_", getErrorHandler2()) }
                .map {
                    SharedActiveOrderMapper(shareId).map(it)
                }.doOnSuccess {
                    // Only the first copy per UID is stored. Later fetches of the same share are
                    // returned to the caller but not stored, so getActiveOrder keeps the first
                    // copy.
                    addSharedOrder(it)
                }
    }

    private fun addSharedOrder(activeOrder: RideHailingActiveOrder) {
        val isExist = sharedActiveOrders.any { isSameOrderUid(it.UID, activeOrder.UID) }
        if (!isExist) sharedActiveOrders.add(activeOrder)
    }

    private fun mapActiveOrderWithFillDataObservable(activeOrder: RideHailingActiveOrder): Observable<RideHailingActiveOrder> {
        return checkSharedTrip(activeOrder)
                .flatMap { fillPaymentMethod(it) }
                .doOnSuccess { updateObservedOrder(it) }
                .toObservable()
    }

    /**
     * Combines the response's canceled, arrived and running checks with whether the order was
     * accepted, arrived or running before cancelling.
     */
    private fun mapOrderCancelResponse(
        activeOrder: RideHailingActiveOrder,
        clientCancelReason: String,
        response: PutCancelOrderResponse
    ): CancelOrderResult {
        return CancelOrderResult(
            response.isCanceled(),
            clientCancelReason,
            activeOrder.isAcceptedArrivedOrRunning(),
            response.isArrived(),
            response.isRunning()
        )
    }

    /**
     * The loaded list replaces the whole cache. Presenters of UIDs missing from it are left
     * running.
     */
    private fun onNewActiveOrdersLoaded(orders: List<RideHailingActiveOrder>): List<RideHailingActiveOrder> {
        activeOrders.clear()
        activeOrders.addAll(orders)
        startActiveOrderHandlers()
        notifyActiveOrdersChanged()
        return activeOrders
    }

    private fun startSocketConnection(list: List<RideHailingActiveOrder>): List<RideHailingActiveOrder> {
        // An empty load leaves the socket as it is.
        if (list.isNotEmpty()) {
            // Opens the web socket connection for the loaded orders
            webSocketWrapper.connect(OrderSystem.RIDE, ::subscribeSocketEvents)
        }
        return list
    }

    /**
     * Inserts or updates the reloaded order, then starts any missing presenters and refreshes
     * notifications.
     */
    private fun onServerOrderLoaded(activeOrder: RideHailingActiveOrder) {
        addOrUpdateActiveOrder(activeOrder)
        startActiveOrderHandlers()
        notifyActiveOrdersChanged()
    }

    private fun onCancelOrderSuccess(cancelOrderResult: CancelOrderResult, orderUid: String) {
        if (cancelOrderResult.cancelled) {
            findObservedOrderHandler(orderUid)?.stopTracking()
            notifyActiveOrdersChanged()
            activeOrderNotificator.cancel(orderUid)

            // Run only for a confirmed cancellation, as removeTracker does for ended orders.
            getSettingsRepository().orderState.setLanguage(orderUid)
        }
    }

    /**
     * Adds the order if it is new; an existing entry is replaced with the given copy.
     */
    private fun addOrUpdateActiveOrder(order: RideHailingActiveOrder) {
        val index = activeOrders.indexOfFirst { isSameOrderUid(it.UID, order.UID) }
        // Only the first match is replaced, in place.
        if (index == -1) activeOrders.add(order) else activeOrders[index] = order
    }

    /**
     * The cache is updated before the emission, so a subscriber that calls getCachedOrder already
     * finds the order.
     */
    private fun publishActiveOrder(activeOrder: RideHailingActiveOrder) {
        addOrderIfMatching(activeOrder)

        activeOrderSubject.onNext(activeOrder)
    }

    /**
     * The notification list is rebuilt from every cached order; shared orders are not included.
     */
    private fun notifyActiveOrdersChanged() {
        val orderNotifications = OrderNotificationMapper().mapList(activeOrders)
        activeOrderNotificator.update(orderNotifications, OrderSystem.RIDE)
    }

    /**
     * Idempotent: a presenter is created and started only for UIDs no presenter follows yet.
     * startTracking runs before the presenter joins the list.
     */
    private fun startActiveOrderHandlers() {
        //Start processors for active orders
        //we can receive several orders at the same time
        activeOrders.forEach { activeOrder ->
            var observedOrder = findObservedOrderHandler(activeOrder.UID)
            if (observedOrder == null) {
                observedOrder = ActiveOrderPresenter(
                    activeOrder,
                    this,
                    this,
                    this,
                    evrivelLog,
                    remoteConfigSection,
                    appSection,
                    userSection,
                    timeProvider,
                    vibratorProvider
                )
                observedOrder.startTracking()
                activeOrderHandlers.add(observedOrder)
            }
        }
    }

    private fun logOrderError(e: Throwable) {
        evrivelLog.logError(e)
    }

    private fun removeOrderByUid(order: RideHailingActiveOrder) {
        activeOrders.removeAll { isSameOrderUid(it.UID, order.UID) }
    }

    // Trackers are only shown while a driver is assigned to the order
    private fun getOrderTrackers(activeOrder: RideHailingActiveOrder): List<NotificationKind> {
        return when (activeOrder.status) {
            "accepted", "arrived", "running" -> {
                val driverUid = activeOrder.driver?.uid
                val trackers = activeOrder.getShowingRules().filterRules(driverUid, driverTracker)
                trackers.forEach {
                    // Each returned kind is stored under its class and the driver UID, which may
                    // be null, so the next filterRules call can leave it out.
                    driverTracker.add(it::class, driverUid)
                }
                trackers
            }
            else -> emptyList()
        }
    }

    /**
     * Socket status update. Driver tracking gets true only for exactly "accepted", and false for
     * every other status, including arrived and running. A "completed" status also stops the
     * presenter.
     */
    override fun onNotification(orderUid: String, status: String, cancelReason: String, reasonCode: String) {
        findObservedOrderHandler(orderUid)?.onStatusUpdated(status, cancelReason, reasonCode)
        driverLocationSection.setDriverTracking(orderUid, status == "accepted")
        if (status == "completed") {
            stopOrderTracking(orderUid)
        }
    }

    private fun subscribeSocketEvents(socket: SocketSubscriptionsRegistry) {
        // Registers on the first connection only; later connect calls with a new registry reuse
        // the existing subscriber.
        if (socketSubscriber == null) {
            val subscriber = RideEventSubscriber(evrivelLog, this)
            subscriber.register(socket)
            socketSubscriber = subscriber
        }
    }

    private fun findObservedOrderHandler(orderUid: String): ActiveOrderPresenter? {
        // Returns the first presenter whose UID matches under isSameOrderUid.
        return activeOrderHandlers.firstOrNull { isSameOrderUid(it.activeOrder.UID, orderUid) }
    }

    private fun reportMissingOrder(edit: String): Completable {
        // Completing normally makes a missing presenter look like success to callers of addTip and
        // updateOrderDetails; only the log shows it.
        evrivelLog.logError(Exception("Edit active order error with orderUid: $edit, ActiveOrderObservers: $observedOrderIds, ActiveOrderIds: $activeOrderIds"))
        return Completable.complete()
    }

    private fun updateObservedOrder(activeOrder: RideHailingActiveOrder) {
        findObservedOrderHandler(activeOrder.UID)?.apply {
            updateOrder(activeOrder)
        }
    }

    /**
     * Payment methods are requested anew on every call and assigned to a copy of the order.
     */
    private fun fillPaymentMethod(order: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
        return paymentSection.getPaymentMethods()
            .map { it.paymentMethods }
            .map { order.assignPaymentMethod(it) }
    }

    private fun checkSharedTrip(activeOrder: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
        return userUid.map {
            // sharedTrip is true when the current user did not create the order.
            activeOrder.copy(sharedTrip = !activeOrder.isCreatedByUser(it))
        }
    }

    private fun publishOrderIfNeeded(activeOrder: RideHailingActiveOrder, needStartActiveOrderUpdate: Boolean) {
        // Only this path caches, emits and gives a presenter to an order loaded through
        // getOrderState.
        if (needStartActiveOrderUpdate) {
            publishActiveOrder(activeOrder)
            startActiveOrderHandlers()
        }
    }

    private fun updateTaxiMode() {
        // An unknown or missing group name falls back to DEFAULT, and only groups B and C trigger
        // onRetry.
        val appConfiguredGroup = ExtendedGroupType.fromGroupName(remoteConfigSection.getExtendedGroupTypeName())
            ?: ExtendedGroupType.DEFAULT
        if (appConfiguredGroup == ExtendedGroupType.B || appConfiguredGroup == ExtendedGroupType.C) {
            getSettingsRepository().onRetry()
        }
    }
}

/**
 * What an active order's presenter reports back to the manager that started it: a changed order,
 * a changed order property to track, and the end of its tracking.
 */
interface ActiveOrderRepository {
    /**
     * Implemented by refreshing notifications and setting driver tracking to the order's accepted
     * state.
     */
    fun onOrderUpdated(order: RideHailingActiveOrder)

    fun trackEvent(property: String)

    /**
     * Implemented by dropping the presenter and cache entry unless the order is completed; the
     * last removal stops the ride socket.
     */
    fun removeTracker(handler: ActiveOrderPresenter)
}
