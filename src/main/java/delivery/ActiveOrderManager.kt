/*
 * Keeps the rider's delivery orders in memory and keeps one order observer per order, the order
 * socket and the system notification in step with that list. Orders come from the delivery API
 * through getOrdersList, getActiveOrder and getOrderState, and from socket events that
 * DeliveryEventSubscriber dispatches back into this class. A loaded order is marked as shared or
 * not, given payment methods, stored in activeOrders and then given an observer by
 * createActiveOrderObservers. The three subjects are completed by refreshAll or clearOrder and
 * rebuilt only by start, so start has to run again before anyone subscribes after a teardown.
 * Observers report back through callbacks such as onHandlerFinished, which drops the finished
 * observer and stops the socket once none remain.
 */
package delivery

import androidx.compose.runtime.internal.StabilityInferred
import app.connection.SocketClient
import app.city2.CitySettings
import app.city2.User
import app.delivery3.DeliveryDependencies
import app.delivery4.OrderList
import app.delivery4.ShareInfo
import app.error2.ErrorReporter
import app.network.errors.logServerErrorEvent
import app.gateway.SharedOrderDetails
import app.mapper.order.DeliveryNotificationMapper
import app.mapper3.ShareMapper as SharedOrderDetailsToActiveOrderMapper
import app.mapper6.DeliveryOrderMapper as DeliveryOrderDetailsToActiveOrderMapper
import app.mapper6.EventOrderMapper
import app.mapper6.LocationMapper
import app.mapper6.TrackPointMapper
import app.network3.SocketSubscriptionsRegistry
import app.net.AuthInterceptor
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order.signalr.OrderSocketClient
import app.order2.getDisplayTitle
import app.order2.isAccepted
import app.order2.isActiveStatus
import app.order2.isCompleted
import ua.com.renritra.data.util.model.isCreatedByUser
import app.order2.isPlaced
import app.order2.applyPaymentMethod as setPaymentMethod
import ua.com.renritra.data.notification.ActiveOrderNotificator
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import app.payments.PaymentMethod
import app.payments.PaymentMethodsResponse
import app.ride.ActiveOrderVibration
import chat.ChatHistory
import chat.DriverOrder
import chat.model.DriverOrderInfo
import app.order4.NotificationKind
import app.order4.OrderSystem
import delivery.request.DriverAwareness
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.delivery5.OrderPlacementErrorEvent
import app.delivery5.OrderStatusChangedEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import notification3.NotificationTagStore
import observer.ActiveOrderSource
import activeorder6.ActiveOrderPresenter as DeliveryOrderObserver
import observer.OrderStatusSource
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.ActiveOrderDriverRouteChangedEvent
import order.socket.events.IdleStatusChangedEvent
import order.socket.events.OrderChangeRequestRejectedEvent
import order.socket.events.OrderEtaChangedEvent
import order.util.matchesUid
import order.util.removeDashes
import order.util.filterByClass
import order.util.getOrdersByType
import order3.PlaceOrderError
import order3.PlaceOrderException
import resource.Resource
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One instance serves as the callback for several collaborators: each DeliveryOrderObserver gets
 * it three times, DeliveryEventSubscriber twice, and the auth interceptor and hub client once
 * each.
 */
@StabilityInferred(parameters = 0)
class ActiveOrderManager(
    repositoryProvider: DeliveryDependencies,
    evrivelLog: ErrorReporter,
    private val timeProvider: TimestampProvider,
    private val vibratorProvider: VibratorProvider,
    private val paymentSection: AppRepository.PaymentRepository,
    private val userSection: AppRepository.RiderRepository,
    private val firebaseAnalyticsSection: AppRepository.AuthRepository,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val appSection: AppRepository.UserState,
    private val activeOrderNotificator: ActiveOrderNotificator,
    private val driverLocationSection: DeliveryComponent.DriverTracking,
    private val evrivelAnalyticsSection: AppRepository.Analytics,
    private val chatSection: AppRepository.MessagesRepository,
    private val interceptor: AuthInterceptor,
    private val webSocket: SocketClient
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.OrderActions,
    ActiveOrderSource, OrderStatusSource, AppRepository.MessagesRepository.MessageListener, AuthInterceptor.AuthListener,
    OrderSocketClient.HubConnectionCallback, DeliveryEventsCallback {

    /**
     * The hub callback is set only when the socket is an OrderSocketClient; any other SocketClient
     * gets no hub callback.
     */
    init {
        (webSocket as? OrderSocketClient)?.hubConnectionCallback = this
    }

    /**
     * Set by subscribeSocketEvents and overwritten on every connect or reconnect, so it holds only
     * the most recent subscriber.
     */
    private var paymentSectionHolder: DeliveryEventSubscriber? = null
    private val logger: ErrorReporter = evrivelLog
    /**
     * Copy-on-write, so forEach in createActiveOrderObservers walks a snapshot even if a callback
     * adds or removes orders during the loop.
     */
    private val activeOrders = CopyOnWriteArrayList<DeliveryActiveOrder>()
    /**
     * Orders fetched by share id. getOrderCart checks this list before anything else, and only
     * refreshAll clears it.
     */
    private val sharedOrders = CopyOnWriteArrayList<DeliveryActiveOrder>()
    /**
     * At most one observer per order UID, because createActiveOrderObservers looks up an existing
     * observer before it creates one.
     */
    private val activeOrderObservers = CopyOnWriteArrayList<DeliveryOrderObserver>()
    /**
     * A var because start replaces it after onComplete. As a BehaviorSubject it replays the last
     * published order to each new subscriber.
     */
    private var activeOrderSubject = BehaviorSubject.create<DeliveryActiveOrder>()
    private val activeOrderVibrations = HashSet<ActiveOrderVibration>()
    /**
     * Passed to filterByClass in getOrderActions, and each kind that comes back is then recorded
     * in it under the driver uid.
     */
    private val vibrationRegistry = NotificationTagStore()
    private var activeOrdersChangeObservable = ChangeRequestSubject.create<OrderChangeRequestRejectedEvent>()
    /**
     * Carries placement results: Success from onOrderStatusChanged when the event is a placement,
     * and Error from onOrderPlacementError.
     */
    private var deliveryOrderPlacementSubject = ChangeRequestSubject.create<Resource<DeliveryActiveOrder>>()
    /**
     * Holds the subscriptions made by startObservingActiveOrder. refreshAll clears it, which
     * disposes them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Changes only hasUnreadMessages; combineOrderWithCityFlags uses it with the result of the
     * unread-messages query.
     */
    private fun applyTrackingFlag(order: DeliveryActiveOrder, hasUnreadMessages: Boolean): DeliveryActiveOrder =
        order.copy(hasUnreadMessages = hasUnreadMessages)

    private fun mapDeliveryOrders(orderList: OrderList): List<DeliveryActiveOrder> =
        DeliveryOrderDetailsToActiveOrderMapper().mapList(orderList.items)

    /**
     * Identity, so flatMapIterable in getOrdersList can emit the orders of the mapped list one at
     * a time.
     */
    private fun flattenOrderList(list: List<DeliveryActiveOrder>): Iterable<DeliveryActiveOrder> = list

    /**
     * Ends the trace that getOrderState starts; it runs from doFinally, so it fires on success, on
     * error and on dispose.
     */
    private fun stopOrderStateTrace(trace: Any) {
        firebaseAnalyticsSection.stopTrace(trace)
    }

    /**
     * Logs with the "OrderStatus_Error_" prefix through logServerErrorEvent; the error still
     * reaches the subscriber.
     */
    private fun handleActiveOrderError(error: Throwable) {
        logServerErrorEvent(error, firebaseAnalyticsSection, "OrderStatus_Error_", errorMapper)
    }

    private fun tryStartObservingAfterDuplicate(needStartActiveOrderUpdate: Boolean, order: DeliveryActiveOrder) {
        tryStartObservingActiveOrderAfterDuplicateCreation(order, needStartActiveOrderUpdate)
    }

    /**
     * The summary is reduced to its share id, so getOrderStatus returns a share id, not a status.
     */
    private fun extractShareId(shareInfo: ShareInfo): String = shareInfo.shareId

    /**
     * Sets sharedTrip to true even when markSharedTrip found that the current user created the
     * order.
     */
    private fun markAsSharedTrip(order: DeliveryActiveOrder): DeliveryActiveOrder =
        order.copy(sharedTrip = true)

    private fun stopSharedTrace(trace: Any) {
        firebaseAnalyticsSection.stopTrace(trace)
    }

    private fun handleSharedOrderError(error: Throwable) {
        logServerErrorEvent(error, firebaseAnalyticsSection, "OrderStatus_Error_", errorMapper)
    }

    /**
     * A new mapper is built for each call because it takes the share id as a constructor argument.
     */
    private fun mapSharedOrderDetails(shareId: String, details: SharedOrderDetails): DeliveryActiveOrder {
        val mapper = SharedOrderDetailsToActiveOrderMapper(shareId)
        return mapper.map(details)
    }

    /**
     * Adds the order only when no shared order with a matching UID is stored, so the first copy
     * stays.
     */
    private fun storeSharedOrder(order: DeliveryActiveOrder) {
        trySaveLocalSharedActiveOrder(order)
    }

    /**
     * Queries the current user on each call; checkSharedTrip depends on this for every order it
     * processes.
     */
    private fun getUserUid(): Single<String> = userSection.getMe().map { extractUserUid(it) }

    private fun extractUserUid(user: User): String = user.uid

    /**
     * Nothing happens when no observer exists. In getOrdersList this runs before
     * onNewActiveOrdersLoaded creates observers, so only orders that were already observed get the
     * edit callback.
     */
    private fun notifyOrderUpdated(order: DeliveryActiveOrder) {
        getCurrentActiveOrderObserver(order.UID)?.onActiveOrderEdited(order)
    }

    /**
     * Removes every cached entry whose UID matches, not only the first.
     */
    private fun removeDuplicateOrders(order: DeliveryActiveOrder) {
        activeOrders.removeAll { it.UID.matchesUid(order.UID) }
    }

    private fun ignoreRefreshResult(result: Unit) {}

    private fun logRefreshError(error: Throwable) {
        logger.logError(error)
    }

    private fun notifyActiveOrdersChanged() {
        pushActiveOrdersToNotificator()
    }

    /**
     * Rebuilds the notification from the whole activeOrders list each time, not only from the
     * order that changed.
     */
    private fun pushActiveOrdersToNotificator() {
        activeOrderNotificator.update(DeliveryNotificationMapper().mapList(activeOrders), OrderSystem.DELIVERY)
    }

    private fun mapPaymentMethods(response: PaymentMethodsResponse): List<PaymentMethod> =
        response.paymentMethods

    private fun withPaymentMethods(activeOrder: DeliveryActiveOrder, list: List<PaymentMethod>) =
        activeOrder.setPaymentMethod(list)

    private fun stopTraceOnFinally(trace: Any) {
        firebaseAnalyticsSection.stopTrace(trace)
    }

    private fun handleTracingError(error: Throwable) {
        logServerErrorEvent(error, firebaseAnalyticsSection, "OrderStatus_Error_", errorMapper)
    }

    private fun tryStartObservingAfterCreation(needStartActiveOrderUpdate: Boolean, order: DeliveryActiveOrder) {
        tryStartObservingActiveOrderAfterDuplicateCreation(order, needStartActiveOrderUpdate)
    }

    override fun addOrderListener(activeOrderVibration: ActiveOrderVibration) {
        activeOrderVibrations.add(activeOrderVibration)
    }

    /**
     * True exactly when at least one order is cached; it never asks the socket.
     */
    override fun isConnected(): Boolean {
        return activeOrders.size > 0
    }

    /**
     * Returns whichever subject is current; a reference taken before start rebuilt it gets no
     * later events.
     */
    override fun getOrderFlowState(): Observable<OrderChangeRequestRejectedEvent> = activeOrdersChangeObservable

    override fun getCurrentOrder(): BehaviorSubject<DeliveryActiveOrder> = activeOrderSubject

    /**
     * Stores the driver info on the socket under the "RiderTypingChatMessage" attribute.
     */
    override fun onDriverInfo(data: DriverOrderInfo) {
        webSocket.setAttribute("RiderTypingChatMessage", data)
    }

    override fun onMessage(orderUid: String, idleStatus: IdleStatusChangedEvent) {
        getCurrentActiveOrderObserver(orderUid)?.onIdleStatusChanged(idleStatus)
    }

    /**
     * Replaces any cached order with the same UID and emits it, but does not create an observer.
     */
    override fun onActiveOrderCreated(activeOrder: DeliveryActiveOrder) {
        publishActiveOrder(activeOrder)
    }

    override fun onOrderStatus(orderChangeRequestEvent: OrderChangeRequestRejectedEvent) {
    }

    override fun removeOrderListener(activeOrderVibration: ActiveOrderVibration) =
        activeOrderVibrations.contains(activeOrderVibration)

    override fun onOrderInfoUpdated(property: String) {
        evrivelAnalyticsSection.logEvent("OrderInfoUpdatedByHTTP", mapOf(property to true))
    }

    override fun archiveOrder(orderUid: String) {
        activeOrderNotificator.cancel(orderUid)
    }

    override fun onOrderRefreshed(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    /**
     * Wraps the live list itself, so later changes to activeOrders can be seen through the emitted
     * value.
     */
    override fun getOrdersHistory(): Single<List<DeliveryActiveOrder>> = Single.just(activeOrders)

    override fun updateOrder(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    override fun onDriverUpdate(event: ChatHistory) {
        chatSection.saveChatHistory(event)
    }

    override fun onOrderStateChanged(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    override fun onCancelUpdate(driverTyping: DriverOrder) {
        chatSection.saveDriverOrder(driverTyping)
    }

    override fun onTripUpdate(orderEtaChangedEvent: OrderEtaChangedEvent) {
    }

    /**
     * Goes through the owning observer. When none exists, it logs the state and returns a
     * completed Completable, so the caller sees success.
     */
    override fun getDeliveryOrder(orderUid: String, cost: Int): Completable =
        getCurrentActiveOrderObserver(orderUid)?.cancelOrderWithCost(orderUid, cost = cost.toFloat())
            ?: reportEditOrderError(orderUid)

    /**
     * Stops the socket, empties both caches, releases observers before dropping them, completes
     * all three subjects and disposes pending loads. start must run before the subjects are used
     * again.
     */
    override fun refreshAll() {
        webSocket.stop(OrderSystem.DELIVERY)
        activeOrders.clear()
        sharedOrders.clear()
        activeOrderObservers.forEach { it.release() }
        deliveryOrderPlacementSubject.onComplete()
        activeOrderObservers.clear()
        activeOrderSubject.onComplete()
        activeOrdersChangeObservable.onComplete()
        disposables.clear()
    }

    override fun observeOrder(onConnected: () -> Unit, onConnectionError: (Throwable) -> Unit) {
        // Socket events are subscribed before onConnected runs, so handlers are in place by the
        // time the caller continues.
        webSocket.createSocketConnection({
            subscribeSocketEvents(it)
            onConnected()
        }, onConnectionError)
    }

    /**
     * Returns the first cached order with a matching UID, or null when none matches.
     */
    override fun findOrder(orderUid: String): DeliveryActiveOrder? =
        activeOrders.firstOrNull { it.UID.matchesUid(orderUid) }

    override fun getOrderEventsFlow(): Observable<Resource<DeliveryActiveOrder>> =
        deliveryOrderPlacementSubject

    override fun onIdle() {
    }

    override fun onOrderProcessing(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    override fun onOrderAccepted(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    override fun onDriverArrived(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    override fun onPendingCharge(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
    }

    override fun onLongWaiting(order: DeliveryActiveOrder) {
        activeOrderNotificator.notifyAssigned(order.UID, OrderSystem.DELIVERY)
    }

    /**
     * The trace starts when this is called, not when it is subscribed. doOnError sits before map,
     * so only API errors are logged. A mapped result is kept in sharedOrders.
     */
    override fun getOrderDetails(shareId: String): Single<DeliveryActiveOrder> {
        val trace = firebaseAnalyticsSection.startTrace("OrderStatusTrace")
        return deliveryApi.getSharedOrderDetails(shareId)
            .doFinally { stopSharedTrace(trace) }
            .doOnError { handleSharedOrderError(it) }
            .map { mapSharedOrderDetails(shareId, it) }
            .doOnSuccess { storeSharedOrder(it) }
    }

    override fun onOrderCreated(driverRouteChangedEvent: ActiveOrderDriverRouteChangedEvent) {
        // Socket ids are stripped of dashes before lookup. The route counts as active only if the
        // cached order is accepted; an uncached order gives false.
        val orderUid = driverRouteChangedEvent.orderId.removeDashes()
        val route = LocationMapper().map(driverRouteChangedEvent)
        val isActiveOrder = findOrder(orderUid)?.isAccepted ?: false
        driverLocationSection.updateDriverRoute(orderUid, route, isActiveOrder)
    }

    /**
     * zipWith subscribes to the order state and the city settings; if either fails, the result
     * fails.
     */
    fun getActiveOrderForUid(orderUid: String, isShared: Boolean): Single<DeliveryActiveOrder> =
        getDeliveryOrderState(orderUid)
            .zipWith(userSection.getCitySettings()) { order, citySettings -> Pair(order, citySettings) }
            .flatMap { combineOrderWithCityFlags(isShared, it) }

    private fun combineOrderWithCityFlags(isShared: Boolean, orderWithSettings: Pair<DeliveryActiveOrder, CitySettings>): SingleSource<DeliveryActiveOrder> {
        val order = orderWithSettings.first
        val citySettings = orderWithSettings.second
        val driver = order.driver
        // The unread check runs only for a non-shared order, with chat enabled, in an active
        // status and with a driver; for example a shared order passes through unchanged.
        return if (!isShared && citySettings.isChatEnabled && order.isActiveStatus && driver != null)
            chatSection.hasUnreadMessages(order.getDisplayTitle, driver.uid).map { applyTrackingFlag(order, it) }
        else
            Single.just(order)
    }

    override fun onActiveOrderRemoved(order: DeliveryActiveOrder) {
        // Only one order is cached, so every notification is cancelled; otherwise the notification
        // is rebuilt from the list.
        if (activeOrders.size == 1) {
            activeOrderNotificator.cancelAll()
        } else {
            pushActiveOrdersToNotificator()
        }
        activeOrderNotificator.cancel(order.getDisplayTitle)
        driverLocationSection.setDriverTracking(order.UID, order.isAccepted)
    }

    /**
     * Order matters: tracking stops, then addOrder drops the cached copy and puts it back only if
     * completed, so a finished but uncompleted order leaves the cache before the notification is
     * rebuilt.
     */
    override fun onHandlerFinished(handler: DeliveryOrderObserver) {
        val order = handler.getActiveOrder()
        val orderUid = order.UID
        driverLocationSection.stopTracking(orderUid)
        addOrder(order) { it.isCompleted }
        activeOrderObservers.remove(handler)
        deliveryStorage.userSession.setLanguage(orderUid)
        pushActiveOrdersToNotificator()
        // The socket is stopped only after the last observer has gone.
        if (activeOrderObservers.isEmpty()) {
            webSocket.stop(OrderSystem.DELIVERY)
        }
    }

    /**
     * Maps each order the observer emits to its actions; gives an empty observable when no
     * observer owns the UID.
     */
    override fun getOrderProducts(orderUid: String): Observable<List<NotificationKind>> =
        getCurrentActiveOrderObserver(orderUid)?.orderObservable?.map { getOrderActions(it) }
            ?: Observable.empty()

    override fun createOrderRequest(orderUid: String, clientCancelReason: String, isDriverAware: Boolean): Completable =
        deliveryApi.cancelDeliveryOrder(orderUid, DriverAwareness(isDriverAware, clientCancelReason))

    /**
     * Like refreshAll, but keeps cached orders, the socket, pending loads and the placement
     * subject.
     */
    override fun clearOrder() {
        activeOrderObservers.forEach { it.release() }
        activeOrderSubject.onComplete()
        activeOrdersChangeObservable.onComplete()
        activeOrderObservers.clear()
    }

    override fun getOrderCart(orderUid: String): Single<DeliveryActiveOrder> {
        val orderFromObserver = getCurrentActiveOrderObserver(orderUid)
        val newSharedOrder = sharedOrders.firstOrNull { it.UID.matchesUid(orderUid) }
        // Precedence: a stored shared order, then the observer's order with fresh payment methods,
        // else a server load, which also starts observing because it passes
        // needStartActiveOrderUpdate true.
        return newSharedOrder?.let { Single.just(it) }
            ?: if (orderFromObserver == null) Single.fromObservable(loadActiveOrderObservable(orderUid))
            else Single.just(orderFromObserver.getActiveOrder()).flatMap { fillPaymentMethod(it) }
    }

    /**
     * The trace starts at call time. doOnError sits before the flatMaps, so errors from
     * checkSharedTrip or fillPaymentMethod reach the caller without being logged.
     */
    private fun getOrderState(orderUid: String, needStartActiveOrderUpdate: Boolean, isShared: Boolean = false): Single<DeliveryActiveOrder> {
        val getActiveOrder = getActiveOrderForUid(orderUid, isShared)
        val trace = firebaseAnalyticsSection.startTrace("OrderStatusTrace")
        return getActiveOrder.doFinally { stopOrderStateTrace(trace) }
            .doOnError { handleActiveOrderError(it) }
            .flatMap { checkSharedTrip(it) }
            .flatMap { fillPaymentMethod(it) }
            .doOnSuccess { tryStartObservingAfterDuplicate(needStartActiveOrderUpdate, it) }
    }

    override fun onOrderStatusChanged(event: OrderStatusChangedEvent) {
        val orderUid = event.orderState.orderId
        val order = EventOrderMapper().map(event)
        order.status
        // A placement both emits Success and starts loading and observing the full order; the
        // event still goes to any existing observer after that.
        if (event.isPlaced()) {
            deliveryOrderPlacementSubject.onNext(Resource.Success(order))
            startObservingActiveOrder(order)
        }
        getCurrentActiveOrderObserver(orderUid)?.onActiveOrderUpdated(order)
    }

    override fun getSharedOrderState(orderUid: String): Single<DeliveryActiveOrder> {
        // Never starts observing, and always ends with sharedTrip set to true.
        return getOrderState(orderUid, needStartActiveOrderUpdate = false, isShared = true).map { markAsSharedTrip(it) }
    }

    override fun onOrderPlacementError(event: OrderPlacementErrorEvent) {
        // The event type is turned into a PlaceOrderError code, and the socket stops only if no
        // order is being observed.
        deliveryOrderPlacementSubject.onNext(Resource.Error(PlaceOrderException(PlaceOrderError.fromCode(event.type))))
        if (activeOrderObservers.isEmpty()) {
            webSocket.stop(OrderSystem.DELIVERY)
        }
    }

    override fun onOrderSynced(order: DeliveryActiveOrder) {
        pushActiveOrdersToNotificator()
        driverLocationSection.setDriverTracking(order.UID, order.isAccepted)
    }

    override fun getOrderStatus(orderId: String): Single<String> {
        return deliveryApi.getDeliveryOrderSummary(orderId).map { extractShareId(it) }
    }

    override fun processingDeliveryOrder(orderId: String): Completable =
        deliveryApi.processingDeliveryOrder(orderId)

    /**
     * The same pipeline as getOrderState, but the caller chooses isShared.
     */
    override fun getActiveOrder(orderUid: String, isShared: Boolean, needStartActiveOrderUpdate: Boolean): Single<DeliveryActiveOrder> {
        val getActiveOrder = getActiveOrderForUid(orderUid, isShared)
        val trace = firebaseAnalyticsSection.startTrace("OrderStatusTrace")
        return getActiveOrder.doFinally { stopTraceOnFinally(trace) }
            .doOnError { handleTracingError(it) }
            .flatMap { checkSharedTrip(it) }
            .flatMap { fillPaymentMethod(it) }
            .doOnSuccess { tryStartObservingAfterCreation(needStartActiveOrderUpdate, it) }
    }

    override fun onReauthorized() {
        // Reconnects only when observers exist, and resubscribes the socket events on the new
        // connection.
        if (activeOrderObservers.size > 0) {
            webSocket.connect(OrderSystem.DELIVERY, ::subscribeSocketEvents)
        }
    }

    /**
     * Rebuilds the subjects that refreshAll and clearOrder complete, and registers this instance
     * for reauthorization.
     */
    override fun start() {
        activeOrderSubject = BehaviorSubject.create()
        activeOrdersChangeObservable = ChangeRequestSubject.create()
        deliveryOrderPlacementSubject = ChangeRequestSubject.create()
        interceptor.setListener(this)
    }

    // Cached orders are served unless the policy forces a remote fetch or the cache is empty;
    // LOCAL_ONLY always returns the cache.
    override fun getOrdersList(dataFetchingPolicy: CachePolicy): Single<List<DeliveryActiveOrder>> =
        if (dataFetchingPolicy == CachePolicy.REMOTE_ONLY || activeOrders.isEmpty()) {
            // LOCAL_ONLY is reached here only when the cache is empty, so it returns an empty
            // list.
            if (dataFetchingPolicy == CachePolicy.LOCAL_ONLY) {
                Single.just(activeOrders)
            } else {
                // One request gives all orders. Each one is enriched by flatMap, which merges, so
                // the list order follows completion. One failure fails the whole Single. The cache
                // is then replaced and the socket opened.
                getActiveOrdersRequest()
                    .map { mapDeliveryOrders(it) }
                    .flatMapIterable { flattenOrderList(it) }
                    .flatMap { mapActiveOrderWithFillDataObservable(it) }
                    .toList()
                    .map { onNewActiveOrdersLoaded(it) }
                    .map { startSocketConnection(it) }
            }
        } else {
            Single.just(activeOrders)
        }

    override fun onPriceUpdate(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedEvent) {
        // Forwards the accepted event to the observer. When a pickup route is present, it is
        // pushed as an active route.
        val orderUid = activeOrderAcceptedEvent.orderId.removeDashes()
        getCurrentActiveOrderObserver(orderUid)?.onOrderAccepted(activeOrderAcceptedEvent)
        activeOrderAcceptedEvent.driverRouteToPickup?.let { pickupRoute ->
            val route = TrackPointMapper().map(pickupRoute)
            driverLocationSection.updateDriverRoute(orderUid, route, true)
        }
    }

    override fun onNotification(orderUid: String, status: String, title: String, message: String) {
        // Tracking is on only for the exact status "accepted"; any other status turns it off.
        driverLocationSection.setDriverTracking(orderUid, status == "accepted")
    }

    override fun cancelOrder(orderId: String) {
        // Releases the observer but leaves it in activeOrderObservers.
        getCurrentActiveOrderObserver(orderId)?.release()
    }

    private fun getOrderActions(order: DeliveryActiveOrder): List<NotificationKind> =
        when (order.status) {
            "accepted", "arrived", "running" -> {
                val driverUid = order.driver?.uid
                order.getOrdersByType().filterByClass(driverUid, vibrationRegistry).onEach { vibrationRegistry.add(it::class, driverUid) }
            }
            else -> emptyList()
        }

    /**
     * Payment methods are fetched again for each order.
     */
    private fun fillPaymentMethod(order: DeliveryActiveOrder): Single<DeliveryActiveOrder> =
        paymentSection.getPaymentMethods()
            .map { mapPaymentMethods(it) }
            .map { withPaymentMethods(order, it) }

    private fun reportEditOrderError(orderUid: String): Completable {
        // Logs the observer and cached order UIDs so the mismatch can be seen.
        logger.logError(Exception("Edit active order error with orderUid: $orderUid, ActiveOrderObservers: ${getOrderObserverUids()}, ActiveOrderIds: ${getActiveOrderUids()}"))
        return Completable.complete()
    }

    /**
     * needStartActiveOrderUpdate is true, so a successful load publishes the order and creates
     * observers.
     */
    private fun loadActiveOrderObservable(uid: String): Observable<DeliveryActiveOrder> =
        getOrderState(orderUid = uid, needStartActiveOrderUpdate = true).toObservable()

    private fun mapActiveOrderWithFillDataObservable(activeOrder: DeliveryActiveOrder): Observable<DeliveryActiveOrder> =
        checkSharedTrip(activeOrder)
            .flatMap { fillPaymentMethod(it) }
            .doOnSuccess { notifyOrderUpdated(it) }
            .toObservable()

    /**
     * Replaces the cache wholesale. Observers of orders that are no longer listed are not removed
     * here.
     */
    private fun onNewActiveOrdersLoaded(list: List<DeliveryActiveOrder>): List<DeliveryActiveOrder> {
        activeOrders.clear()
        activeOrders.addAll(list)
        createActiveOrderObservers()
        notifyActiveOrdersChanged()
        return activeOrders
    }

    /**
     * With the default predicate the call replaces the cached order. With a predicate that returns
     * false it only removes: an uncompleted order in onHandlerFinished is dropped.
     */
    private fun addOrder(order: DeliveryActiveOrder, predicate: (DeliveryActiveOrder) -> Boolean = { true }) {
        removeDuplicateOrders(order)
        if (predicate.invoke(order)) {
            activeOrders.add(order)
        }
    }

    private fun startObservingActiveOrder(order: DeliveryActiveOrder) {
        // The event copy is cached right away, before the server copy arrives.
        upsertActiveOrder(order)
        val disposable = loadActiveOrderObservable(order.UID)
            .map { refreshServerOrder(it) }
            .subscribe({ ignoreRefreshResult(it) }, { logRefreshError(it) })
        disposables.add(disposable)
    }

    private fun refreshServerOrder(serverOrder: DeliveryActiveOrder) {
        // By the time this runs, doOnSuccess in getOrderState has already replaced the cached copy
        // through publishActiveOrder, so the upsert adds only if the order was removed in between.
        upsertActiveOrder(serverOrder)
        createActiveOrderObservers()
        pushActiveOrdersToNotificator()
    }

    private fun startSocketConnection(list: List<DeliveryActiveOrder>): List<DeliveryActiveOrder> {
        // The socket opens only when at least one order exists.
        if (list.isNotEmpty()) {
            webSocket.createSocketConnection(::subscribeSocketEvents)
        }
        return list
    }

    private fun subscribeSocketEvents(registry: SocketSubscriptionsRegistry) {
        // Each connection gets a new subscriber that routes events back to this instance.
        val subscriber = DeliveryEventSubscriber(logger, this, this)
        subscriber.subscribe(registry)
        paymentSectionHolder = subscriber
    }

    private fun createActiveOrderObservers() {
        activeOrders.forEach { activeOrder ->
            if (getCurrentActiveOrderObserver(activeOrder.UID) == null) {
                val observer = DeliveryOrderObserver(
                    activeOrder,
                    this,
                    this,
                    this,
                    logger,
                    remoteConfigSection,
                    appSection,
                    userSection,
                    timeProvider,
                    vibratorProvider
                )
                observer.subscribe()
                activeOrderObservers.add(observer)
            }
        }
    }

    private fun upsertActiveOrder(order: DeliveryActiveOrder) {
        // Keeps the existing entry; a newer copy with the same UID is ignored.
        if (activeOrders.find { it.UID.matchesUid(order.UID) } == null) {
            activeOrders.add(order)
        }
    }

    private fun getDeliveryOrderState(orderUid: String): Single<DeliveryActiveOrder> {
        return deliveryApi.getDeliveryOrderState(orderUid).map { DeliveryOrderDetailsToActiveOrderMapper().map(it) }
    }

    private fun getActiveOrdersRequest(): Observable<OrderList> =
        deliveryApi.getDeliveryActiveOrders().toObservable()

    private fun getOrderObserverUids(): List<String> = activeOrderObservers.map { it.getActiveOrder().UID }

    private fun getActiveOrderUids(): List<String> = activeOrders.map { it.UID }

    private fun checkSharedTrip(activeOrder: DeliveryActiveOrder): Single<DeliveryActiveOrder> {
        // sharedTrip becomes true when the current user did not create the order.
        return getUserUid().map { markSharedTrip(activeOrder, it) }
    }

    private fun trySaveLocalSharedActiveOrder(order: DeliveryActiveOrder) {
        if (sharedOrders.find { it.UID.matchesUid(order.UID) } == null) {
            sharedOrders.add(order)
        }
    }

    private fun markSharedTrip(activeOrder: DeliveryActiveOrder, userUid: String): DeliveryActiveOrder =
        activeOrder.copy(sharedTrip = !activeOrder.isCreatedByUser(userUid))

    private fun tryStartObservingActiveOrderAfterDuplicateCreation(activeOrder: DeliveryActiveOrder, needStartActiveOrderUpdate: Boolean) {
        // When the flag is false, the order is neither cached nor observed.
        if (needStartActiveOrderUpdate) {
            publishActiveOrder(activeOrder)
            createActiveOrderObservers()
        }
    }

    private fun publishActiveOrder(order: DeliveryActiveOrder) {
        // The cache is updated before subscribers see the order.
        addOrder(order)
        activeOrderSubject.onNext(order)
    }

    /**
     * Null when no observer owns the UID.
     */
    override fun getOrder(orderId: String): Observable<DeliveryActiveOrder>? =
        getCurrentActiveOrderObserver(orderId)?.orderObservable

    private fun getCurrentActiveOrderObserver(orderUid: String): DeliveryOrderObserver? =
        activeOrderObservers.firstOrNull { it.getActiveOrder().UID.matchesUid(orderUid) }
}
