/*
 * Keeps the user's active orders in memory with one handler per order, loads them from history or
 * the server, and relays socket and handler events to notifications and driver location.
 * getActiveOrders either serves the cache or fetches active history orders through getOrderState,
 * which maps each response to an ActiveOrder, sets the shared-trip flag and fills the payment
 * method. It then replaces the cache, starts missing handlers and opens the socket. Handlers
 * report back through onActiveOrderUpdatedFromHandler and onActiveOrderObserverStop, and the
 * socket stops once no handlers remain. clearData and stopActiveOrdersObservers complete the state
 * subject, and only start creates a new one.
 */
package ua.com.renritra.data.datasource.sections.v2

import androidx.annotation.VisibleForTesting
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.LazyThreadSafetyMode
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.datasource.sections.AuthRepository
import ua.com.renritra.data.datasource.sections.BaseRepository
import ua.com.renritra.data.models.mapper.activeorder.ActiveOrderResponseMapper
import ua.com.renritra.data.models.mapper.activeorder.SocketDriverLocationMapper
import ua.com.renritra.data.models.mapper.activeorder.SocketDriverRouteMapper
import ua.com.renritra.data.notification.ActiveOrderNotificator
import ua.com.renritra.data.remote.rest.interceptor.AuthTokenInterceptor
import ua.com.renritra.data.remote.rest.request.order.RecreateOrderRequest
import ua.com.renritra.data.remote.rest.response.PutCancelOrderResponse
import ua.com.renritra.data.remote.websocket.WebSocketWrapper
import ua.com.renritra.data.util.handleTracingActiveOrderError
import ua.com.renritra.data.util.model.isCancelAfterArrived
import ua.com.renritra.data.util.model.isCancelSuccessful
import ua.com.renritra.data.util.model.isDriverWasFound
import ua.com.renritra.data.util.model.prepareOrderUID
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import resource.DataWrapper
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.OrderDetails
import app.order4.Route
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.models.order.active.TrafficEstimates
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderDriverAcceptedSocketEvent
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderDriverRouteChangedEvent
import ua.com.renritra.domain.models.order.active.socket.IdleStatusChanged
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.util.isCancelledWithoutRecreation
import ua.com.renritra.domain.util.isCompleted
import ua.com.renritra.domain.util.isTimeoutExpired
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("TooManyFunctions", "ThrowsCount")
class ActiveOrderRepository(
    repositoryProvider: RepositoryProvider,
    private val historySection: DataSource.HistorySection,
    private val paymentSection: DataSource.PaymentSection,
    private val firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection,
    private val evrivelAnalyticsSection: DataSource.EvrivelAnalyticsSection,
    private val activeOrderNotificator: ActiveOrderNotificator,
    private val userSection: DataSource.UserSection,
    private val driverLocationSection: DataSource.DriverLocationSection,
    private val debugRepository: DataSource.DebugSection,
    private val evrivelLog: EvrivelLog,
    private val authRepository: AuthRepository,
    private val interceptor: AuthTokenInterceptor
) : BaseRepository(repositoryProvider), DataSource.ActiveOrderSection,
    ActiveOrderManager,
    ActiveOrderStatusListener,
    WebSocketWrapper.HubConnectionCallback,
    AuthTokenInterceptor.OnTokenExpiredListener {

    /**
     * Traffic estimates keyed by order UID. Only remote fetches in getOrderTraffic fill this map,
     * and clearData empties it.
     */
    private val trafficEstimatesMap = ConcurrentHashMap<String, TrafficEstimates>()
    /**
     * Cached active orders. replaceActiveOrder and addActiveOrderIfAbsent keep one entry per UID,
     * but onNewActiveOrdersLoaded copies the loaded list as it is. Copy-on-write iteration works
     * on a snapshot, so adds and removes from callbacks do not break loops in progress.
     */
    private val activeOrders = CopyOnWriteArrayList<ActiveOrder>()
    /**
     * Running handlers; startMissingHandlers checks findHandler first, so it creates at most one
     * handler per cached UID.
     */
    private val activeOrderHandlers = CopyOnWriteArrayList<ActiveOrderHandler>()

    /**
     * This is a var because start swaps in a new subject. A completed subject emits nothing more,
     * so after clearData no updates flow until start runs.
     */
    private var activeOrderStateSubject: BehaviorSubject<ActiveOrder> = BehaviorSubject.create()

    /**
     * Routes keyed by order UID. An entry is stored when an order is created through
     * startActiveOrderObserverOnOrderCreated, and clearData removes them all.
     */
    private val routeMap = ConcurrentHashMap<String, Route>()

    /**
     * Holds the subscriptions made in startActiveOrderObserverOnOrderCreated. clear() disposes
     * them but leaves the container usable for later additions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created on first access without locking, so that first access must not race between threads.
     */
    private val webSocketWrapper: WebSocketWrapper by lazy(LazyThreadSafetyMode.NONE) {
        WebSocketWrapper(this, local, evrivelLog, authRepository)
    }

    /**
     * Counts every cached order, including ones that ActiveOrderFilter would drop in
     * getActiveOrders.
     */
    override fun isActiveOrderExists() = activeOrders.size > 0

    override fun getActiveOrders(dataFetchingPolicy: DataFetchingPolicy): Single<List<ActiveOrder>> {
        // The cache is used only when the policy is not REMOTE_ONLY and the cache is not empty.
        // For example, LOCAL_ONLY with an empty cache still goes to the server.
        val isLocalDataAvailable = dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY && activeOrders.isNotEmpty()
        return if (isLocalDataAvailable) {
            // Re-filters the cached orders without changing the cache itself.
            Single.just(activeOrders).toObservable()
                .flatMapIterable(ActiveOrderListIdentity::validateList)
                .filter(ActiveOrderFilter)
                .toList()
        } else {
            // Each active history order is fetched through getOrderState. flatMap merges the
            // results, so the list follows completion order rather than history order, and one
            // failed fetch fails the whole Single.
            historySection.getHistoryOrders()
                .toObservable()
                .flatMapIterable(HistoryOrderListIdentity::validateList)
                .filter(HistoryOrderActiveFilter)
                .flatMap { historyOrder ->
                    observeOrderState(historyOrder.id)
                }
                .toList()
                .map(::onNewActiveOrdersLoaded)
                .map(::startSocketConnection)
        }
    }

    override fun getLocalActiveOrder(orderUid: String): ActiveOrder? {
        // Returns null when no cached order has this UID.
        return activeOrders.firstOrNull { it.UID == orderUid }
    }

    override fun getOrderState(orderUid: String): Single<ActiveOrder> {

        // The trace starts when this method is called, not on subscription. doFinally stops it on
        // success, error or disposal.
        val trace = firebaseAnalyticsSection.startTrace("OrderStatusTrace")

        // Steps run in this order: map to ActiveOrder, set sharedTrip from the current user,
        // attach the payment method, then clear the history cache for finished orders. Each call
        // makes user and payment-method requests as well.
        return getActiveOrderSingle(orderUid)
            .doFinally { firebaseAnalyticsSection.stopTrace(trace) }
            .doOnError {
                handleTracingActiveOrderError(it, firebaseAnalyticsSection, "OrderStatus_Error_", errorHandler)
            }
            .map(::mapResponseToActiveOrder)
            .flatMap(::checkSharedTrip)
            .flatMap(::fillPaymentMethod)
            .map(::onActiveOrderUpdated)
    }

    override fun getOrder(orderUid: String): Single<ActiveOrder> {
        // Always goes to the server, ignoring both the cache and any handler.
        return Single.fromObservable(observeOrderState(orderUid))
    }

    override fun getCachedActiveOrder(orderUid: String): Single<ActiveOrder> {
        // Uses the handler's current order when a handler exists, and fetches from the server
        // otherwise.
        val activeOrderHandler = findHandler(orderUid)
        return if (activeOrderHandler == null) {
            Single.fromObservable(observeOrderState(orderUid))
        } else {
            Single.just(activeOrderHandler.activeOrder)
        }
    }

    override fun getSharedOrderState(orderUid: String): Single<ActiveOrder> {
        // Both sources emit once, so combineLatest emits a single combined order after both
        // arrive.
        return Observable.combineLatest(
            observeOrderState(orderUid),
            getUserUid().toObservable(),
            ActiveOrderOwnerCombiner
        ).let { Single.fromObservable(it) }
    }

    override fun getOrderTraffic(
        orderUid: String,
        dataFetchingPolicy: DataFetchingPolicy
    ): Single<DataWrapper<TrafficEstimates>> {
        // A LOCAL_ONLY policy always takes this path, even with nothing cached, and then returns
        // DataWrapper.empty(). Any policy other than REMOTE_ONLY takes it only when an estimate is
        // cached.
        return if (isLocalDataAvailable(dataFetchingPolicy, orderUid)) {
            Single.just(trafficEstimatesMap[orderUid]?.let { DataWrapper(it) } ?: DataWrapper.empty())
        } else {
            // The remote result is cached before it is wrapped, so later local reads find it.
            remote.getOrderTraffic(orderUid)
                .handleApiException()
                .doOnSuccess { trafficEstimatesMap[orderUid] = it }
                .map(DataWrapperMapper)
        }
    }

    override fun getOrderNotifications(orderUid: String): Single<List<ArchiveMessage>> {
        // Messages are not cached; every call makes a request.
        return remote.getOrderNotifications(orderUid)
            .handleApiException()
            .map(ArchiveMessageListMapper::apply)
    }

    /**
     * When the debug flag is set, productType is lowercased. The `!!` throws when productType is
     * null, which errors the Single.
     */
    override fun editOrder(
        orderUid: String,
        paymentMethodId: String?,
        extraCost: Float?
    ) = remote.editOrder(orderUid, RecreateOrderRequest(extraCost, paymentMethodId))
        .map {
            if (debugRepository.mapProductsToLowerCase())
                it.copy(productType = it.productType!!.lowercase(Locale.getDefault()))
            else it
        }

    override fun editActiveOrderWithFillData(
        orderUid: String,
        paymentMethodId: String?,
        extraCost: Float?
    ): Single<ActiveOrder> {
        // Maps the edit response to an ActiveOrder the same way getOrderState does, but without
        // the trace, the history-cache check or a cache update.
        return editOrder(orderUid, paymentMethodId, extraCost)
            .map(ActiveOrderEditDetailsMapper)
            .map(::mapResponseToActiveOrder)
            .flatMap(::checkSharedTrip)
            .flatMap(::fillPaymentMethod)
    }

    override fun cancelOrder(
        activeOrder: ActiveOrder,
        clientCancelReason: String,
        comment: String
    ): Single<CancelOrderResult> {
        val orderUid = activeOrder.UID
        // driverWasFound comes from the order state passed in, while the other flags come from the
        // response. The success side effects run only after mapping.
        return cancelOrderRequest(orderUid, clientCancelReason, comment)
            .handleApiException()
            .map {
                buildCancelResult(activeOrder, it, clientCancelReason)
            }
            .doOnSuccess {
                handleCancelResult(it, orderUid)
            }
    }

    // Always cancels with the timeout reason and an empty comment, whatever is passed in.
    override fun cancelOrderBeforeRecreate(
        orderUid: String,
        clientCancelReason: String,
        comment: String
    ) = cancelOrderRequest(orderUid, CLIENT_CANCEL_REASON_TIMEOUT, "")

    override fun processingOrder(orderId: String): Completable {
        // Passes the server completion through, with API errors handled.
        return remote.processingOrder(orderId).handleApiException()
    }

    override fun start() {
        // Gives new subscribers a fresh subject after an earlier completion, and registers for
        // token-expiry callbacks.
        activeOrderStateSubject = BehaviorSubject.create()
        interceptor.setCallback(this)
    }

    override fun clearData() {
        // The socket is stopped with true here, unlike the plain stop() in
        // onActiveOrderObserverStop. Handlers are stopped before their list is cleared, and the
        // subject is completed before the subscriptions are disposed.
        webSocketWrapper.stop(true)
        trafficEstimatesMap.clear()
        routeMap.clear()
        activeOrders.clear()
        activeOrderHandlers.forEach { it.stop() }
        activeOrderHandlers.clear()
        activeOrderStateSubject.onComplete()
        disposables.clear()
    }

    override fun startActiveOrderObserverOnOrderCreated(activeOrder: ActiveOrder) {
        val orderUid = activeOrder.UID
        // The `!!` throws when the order has no route, before anything is cached or fetched.
        routeMap[orderUid] = activeOrder.parameters.route!!
        addActiveOrderIfAbsent(activeOrder)
        // The passed order is already cached under this UID, so the fetched order does not replace
        // it. The handler started here is built from the cached entry. Errors are only logged.
        val disposable: Disposable = observeOrderState(activeOrder.UID)
            .map { order ->
                addActiveOrderIfAbsent(order)
                startMissingHandlers()
                createNotifications()
            }
            .subscribe(UnitConsumer) { evrivelLog.log(it) }

        disposables.add(disposable)
        // The socket opens at once, without waiting for the state fetch.
        webSocketWrapper.createSocketConnection()
    }

    override fun stopActiveOrdersObservers() {
        // Unlike clearData, this leaves activeOrders, the caches and the socket untouched. The
        // completed subject emits nothing until start runs.
        activeOrderHandlers.forEach { it.stop() }
        activeOrderStateSubject.onComplete()
        activeOrderHandlers.clear()
    }

    override fun recreateOrderWithNewPrice(orderUid: String, extraCost: Int): Completable {
        // With no handler for the UID, the error is logged and the Completable still completes
        // normally.
        return findHandler(orderUid)
            ?.editActiveOrder(orderUid, extraCost = extraCost.toFloat())
            ?: logEditErrorAndComplete(orderUid)
    }

    override fun recreateOrderWithNewPaymentMethod(orderUid: String, paymentMethodId: String): Completable {
        return findHandler(orderUid)
            ?.editActiveOrder(orderUid, paymentMethodId = paymentMethodId)
            ?: logEditErrorAndComplete(orderUid)
    }

    override fun getAllActiveOrdersStateObservable(): BehaviorSubject<ActiveOrder> {
        // Returns the current instance. After start swaps it, earlier subscribers receive nothing
        // further.
        return activeOrderStateSubject
    }

    override fun getActiveOrderStateObservable(orderUid: String): BehaviorSubject<ActiveOrder>? {
        // Null when no handler exists for the UID.
        return findHandler(orderUid)?.activeOrderObservable
    }

    override fun updateOrderStateByOrderUid(orderUid: String) {
        // Does nothing when no handler exists for the UID.
        findHandler(orderUid)?.forceUpdate()
    }

    override fun trackAnalyticsEvent(property: String) {
        evrivelAnalyticsSection.trackEventParams(
            "OrderInfoUpdatedByHTTP",
            mapOf(property to true)
        )
    }

    /**
     * Each status callback below ignores its order argument and refreshes notifications for the
     * whole cache.
     */
    override fun onAccepted(order: ActiveOrder) = activeOrderNotificator.updateActiveOrderNotifications(activeOrders)

    override fun onArrived(order: ActiveOrder) = activeOrderNotificator.updateActiveOrderNotifications(activeOrders)

    override fun onLookingForCar(order: ActiveOrder) =
        activeOrderNotificator.updateActiveOrderNotifications(activeOrders)

    override fun onIdling(order: ActiveOrder) = activeOrderNotificator.updateActiveOrderNotifications(activeOrders)

    override fun onActiveOrderDriverAccepted(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedSocketEvent) {
        // The socket order ID goes through prepareOrderUID before lookup. The route to pickup is
        // forwarded with true even when no handler matches.
        val orderUid = activeOrderAcceptedEvent.orderId.prepareOrderUID()
        findHandler(orderUid)?.onActiveOrderDriverAccepted(activeOrderAcceptedEvent)
        activeOrderAcceptedEvent.driverRouteToPickup?.let {
            val currentRouteToPickup = ActiveOrderDriverRoute(
                SocketDriverLocationMapper(activeOrderAcceptedEvent.driverId).map(it.driverLocation),
                SocketDriverRouteMapper().map(it.driverRoute)
            )
            driverLocationSection.onDriverLocationChanged(orderUid, currentRouteToPickup, true)
        }
    }

    override fun onActiveOrderIdleStatusChanged(orderUid: String, idleStatus: IdleStatusChanged) {
        // The event is dropped when no handler matches.
        findHandler(orderUid)?.onActiveOrderIdleStatusChanged(idleStatus)
    }

    override fun onActiveOrderUpdatedFromHandler(activeOrder: ActiveOrder) {
        // Called by a handler with its updated order. The cache entry is replaced and the order is
        // emitted on the shared subject.
        replaceActiveOrder(activeOrder)
    }

    override fun onActiveOrderObserverStop(handler: ActiveOrderHandler) {
        val orderUid = handler.activeOrder.UID
        driverLocationSection.stopActiveOrderSubscription(orderUid)
        // Removes every cached order with the stopped handler's UID, then refreshes notifications
        // from what is left.
        activeOrders.removeAll(ActiveOrderUidFilter(orderUid)::matchesUid)
        activeOrderHandlers.remove(handler)
        activeOrderNotificator.updateActiveOrderNotifications(activeOrders)
        // Stops the socket when the last handler is gone, for example when the only active order
        // completes.
        if (activeOrderHandlers.isEmpty()) {
            webSocketWrapper.stop()
        }
    }

    override fun onActiveOrderStatusChanged(
        orderUid: String,
        status: String,
        cancelReason: String?,
        paymentCancelReason: String?
    ) {
        findHandler(orderUid)
            ?.onActiveOrderStatusChanged(status, cancelReason, paymentCancelReason)

        // driverLocationSection hears about every status, whether or not a handler exists. It gets
        // true only for the status "accepted".
        driverLocationSection.onActiveOrderStatusChanged(orderUid, status == ORDER_ACCEPTED)
    }

    override fun onDriverPositionChanged(driverRouteChangedEvent: ActiveOrderDriverRouteChangedEvent) {
        // Every driver position event is forwarded, whether or not a handler exists for the order.
        val orderUid = driverRouteChangedEvent.orderId.prepareOrderUID()
        val currentRouteToPickup = ActiveOrderDriverRoute(
            SocketDriverLocationMapper(driverRouteChangedEvent.driverId)
                .map(driverRouteChangedEvent.driverLocation),
            SocketDriverRouteMapper().map(driverRouteChangedEvent.driverRoute)
        )
        driverLocationSection.onDriverLocationChanged(orderUid, currentRouteToPickup)
    }

    override fun reconnectSocketOnTokenExpired() {
        // Reconnects only while at least one handler is running.
        if (activeOrderHandlers.size > 0) {
            webSocketWrapper.reconnect()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getActiveOrderSingle(orderUid: String) =
        getActiveOrderRequest(orderUid)
            .map {
                // Applies the same debug product-type lowercasing as editOrder, with the same `!!`
                // on productType.
                if (debugRepository.mapProductsToLowerCase())
                    it.copy(productType = it.productType!!.lowercase(Locale.getDefault()))
                else it
            }
            .handleApiException()

    private fun getActiveOrderIds() = activeOrders.map { it.UID }

    private fun getActiveOrderHandlerUids() = activeOrderHandlers.map { it.activeOrder.UID }

    /**
     * && binds tighter than ||, so this reads as (not REMOTE_ONLY and cached) or LOCAL_ONLY.
     * REMOTE_ONLY therefore always gives false, and LOCAL_ONLY always gives true.
     */
    private fun isLocalDataAvailable(policy: DataFetchingPolicy, uid: String) =
        policy != DataFetchingPolicy.REMOTE_ONLY && trafficEstimatesMap[uid] != null ||
            policy == DataFetchingPolicy.LOCAL_ONLY

    private fun startSocketConnection(it: List<ActiveOrder>): List<ActiveOrder> {
        // No socket is opened for an empty list, and the list passes through unchanged.
        if (it.isNotEmpty()) {
            webSocketWrapper.createSocketConnection()
        }
        return it
    }

    private fun onNewActiveOrdersLoaded(activeOrdersResponse: List<ActiveOrder>): List<ActiveOrder> {
        // Replaces the cache wholesale. Handlers for orders missing from the new list are not
        // stopped here, and the caller gets the live cache list itself.
        activeOrders.clear()
        activeOrders.addAll(activeOrdersResponse)
        startMissingHandlers()
        createNotifications()
        return activeOrders
    }

    private fun replaceActiveOrder(activeOrder: ActiveOrder) {
        // Removing and then adding moves the updated order to the end of the list.
        activeOrders.removeAll(ActiveOrderSameUidFilter(activeOrder)::matchesUid)
        activeOrders.add(activeOrder)
        activeOrderStateSubject.onNext(activeOrder)
    }

    private fun startMissingHandlers() {
        activeOrders.forEach { activeOrder ->
            if (findHandler(activeOrder.UID) == null) {
                // Each new handler starts right after it is created and is added to the list.
                activeOrderHandlers += ActiveOrderHandler(activeOrder, this, this, this, evrivelLog).also {
                    it.start()
                }
            }
        }
    }

    private fun addActiveOrderIfAbsent(activeOrder: ActiveOrder) {
        val filteredOrder = activeOrders.find { it.UID == activeOrder.UID }
        // An order that is already cached is kept, not replaced.
        if (filteredOrder == null) {
            activeOrders.add(activeOrder)
        }
    }

    private fun getActiveOrderRequest(orderUid: String) =
        remote.getActiveOrder(orderUid).map(ActiveOrderDetailsMapper)

    private fun getUserUid() =
        userSection.getMe().map(UserUidExtractor)

    private fun checkSharedTrip(order: ActiveOrder) =
        getUserUid().map(ActiveOrderSharedFlagMapper(order))

    private fun fillPaymentMethod(order: ActiveOrder) =
        paymentSection.getPaymentMethods()
            .map(PaymentMethodsExtractor)
            .map(PaymentMethodFiller(order))

    private fun mapResponseToActiveOrder(details: OrderDetails) =
        ActiveOrderResponseMapper().map(details)

    private fun onActiveOrderUpdated(order: ActiveOrder): ActiveOrder {
        // && binds tighter than ||. The history cache is cleared when the order is completed, or
        // when it is cancelled without recreation and its timeout has not expired.
        if (order.isCompleted() || order.isCancelledWithoutRecreation() && !order.isTimeoutExpired()) {
            historySection.clearHistoryCache()
        }
        return order
    }

    private fun findHandler(uid: String) =
        activeOrderHandlers.find { it.activeOrder.UID == uid }

    private fun createNotifications() =
        activeOrderNotificator.createActiveOrderNotification(activeOrders)

    private fun observeOrderState(orderUid: String): Observable<ActiveOrder> {
        return getOrderState(orderUid).toObservable()
    }

    private fun buildCancelResult(activeOrder: ActiveOrder, response: PutCancelOrderResponse, clientCancelReason: String): CancelOrderResult {
        return CancelOrderResult(
            cancelled = response.isCancelSuccessful(),
            reason = clientCancelReason,
            driverWasFound = activeOrder.isDriverWasFound(),
            driverArrived = response.isCancelAfterArrived()
        )
    }

    private fun handleCancelResult(result: CancelOrderResult, orderUid: String) {
        // An unsuccessful cancel changes no local state.
        if (result.cancelled) {
            findHandler(orderUid)?.stop()
            historySection.clearHistoryCache()
            activeOrderNotificator.updateActiveOrderNotifications(activeOrders)
        }
    }

    private fun logEditErrorAndComplete(orderUid: String): Completable {
        // Logs the UIDs held by handlers and by the cache, so a mismatch between the two shows up
        // in the log.
        evrivelLog.log(
            java.lang.Exception(
                "Edit active order error with orderUid: ${orderUid}, " +
                    "ActiveOrderObservers: ${getActiveOrderHandlerUids()}, " +
                    "ActiveOrderIds: ${getActiveOrderIds()}"
            )
        )
        // Completes normally, so callers do not see the edit failure.
        return Completable.complete()
    }

    /**
     * Sends the raw request. cancelOrder adds handleApiException on top of it.
     */
    private fun cancelOrderRequest(orderUid: String, clientCancelReason: String, comment: String) =
        remote.cancelOrder(orderUid, clientCancelReason, comment)
}

/**
 * The reason cancelOrderBeforeRecreate always sends.
 */
private const val CLIENT_CANCEL_REASON_TIMEOUT = "timeout"
/**
 * The status that onActiveOrderStatusChanged compares against to decide the flag passed to
 * driverLocationSection.
 */
private const val ORDER_ACCEPTED = "accepted"
