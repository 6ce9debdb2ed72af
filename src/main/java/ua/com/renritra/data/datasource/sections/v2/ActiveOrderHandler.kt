/*
 * Keeps one active order current by polling its state on a one-second tick, reacting to socket
 * events, and passing each new version to subscribers, the manager and the status listener. A tick
 * passes only when no fetch is running and enough time has passed since the last update. The
 * fetched order may trigger a processing request before it is stored through updateActiveOrder.
 * Socket callbacks and edits also go through updateActiveOrder, which then decides whether to call
 * a listener or stop. All subscriptions live in one CompositeDisposable, so clearing it pauses
 * polling and startPolling resumes it.
 */
package ua.com.renritra.data.datasource.sections.v2

import android.text.format.DateUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ua.com.renritra.data.models.mapper.activeorder.gateway.DriverResponseMapper
import ua.com.renritra.data.models.mapper.activeorder.gateway.VehicleGatewayMapper
import ua.com.renritra.data.util.convertSecondsToDate
import ua.com.renritra.data.util.model.isIdleActive
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderDriverAcceptedSocketEvent
import ua.com.renritra.domain.models.order.active.socket.IdleStatusChanged
import ua.com.renritra.domain.util.getActiveOrderTime
import ua.com.renritra.domain.util.isAccepted
import ua.com.renritra.domain.util.isArrived
import ua.com.renritra.domain.util.isCancelledByClient
import ua.com.renritra.domain.util.isCancelledDueToPaymentFailure
import ua.com.renritra.domain.util.isCompleted
import ua.com.renritra.domain.util.isIdleActive
import ua.com.renritra.domain.util.isPoolCarClass
import ua.com.renritra.domain.util.isPoolNotMatched
import ua.com.renritra.domain.util.isPoolTimeoutExpired
import ua.com.renritra.domain.util.isProcessing
import ua.com.renritra.domain.util.isTimeoutExpired
import ua.com.renritra.domain.util.isWaitingForProcessing

class ActiveOrderHandler internal constructor(activeOrder: ActiveOrder,
                                  private val activeOrderSection: DataSource.ActiveOrderSection,
                                  private val activeOrderManager: ActiveOrderManager,
                                  private val activeOrderStatusListener: ActiveOrderStatusListener,
                                  private val evrivelLog: EvrivelLog) {

    companion object {
        /**
         * Shared by every handler instance; network calls are subscribed on it.
         */
        private val ACTIVE_ORDER_SCHEDULER: Scheduler = Schedulers.io()
    }

    var activeOrder = activeOrder
        private set
    /**
     * Time in milliseconds of the last stored update; 0 makes the next tick poll at once.
     */
    private var lastUpdatedAt = 0L
    /**
     * Replays the latest order to new subscribers and is never completed here.
     */
    val activeOrderObservable = BehaviorSubject.create<ActiveOrder>()
    private val disposables = CompositeDisposable()

    /**
     * It is volatile because the tick filter reads it on the interval's thread, while it is
     * written on the threads where fetches finish.
     */
    @Volatile
    private var isFetching = false
    /**
     * Status seen at the previous listener check, so each status callback fires only once per
     * change.
     */
    private var lastStatus = ""

    /**
     * A missing expiryAge counts as 60, so it never counts as expiring soon; for example 20 gives
     * true and 30 gives false.
     */
    private fun isExpiringSoon(order: ActiveOrder) = (order.expiryAge ?: 60) < 30

    /**
     * Analytics compare the order held before this fetch with the fetched one.
     */
    private fun fetchOrderState() = activeOrderSection
            .getOrderState(activeOrder.UID)
            .subscribeOn(ACTIVE_ORDER_SCHEDULER)
            .doOnSuccess { trackOrderChanges(activeOrder, it) }

    /**
     * Branches are tried in order. Client cancel and pool timeout return the order unchanged, a
     * plain timeout asks the server to process it again with retries, and a processing order near
     * expiry gets one processing request. Every branch emits the order it was given, not a server
     * result.
     */
    private fun resolveOrderStatus(order: ActiveOrder) = when {
        order.isCancelledByClient() -> Single.just(order)
        order.isPoolTimeoutExpired() -> Single.just(order)
        order.isTimeoutExpired() -> processOrderWithRetry(order)
        order.isProcessing() && isExpiringSoon(order) -> processOrderStatus(order)
        else -> Single.just(order)
    }

    private fun processOrderStatus(order: ActiveOrder) = requestProcessing(order).toSingle { order }

    private fun updateActiveOrder(order: ActiveOrder, forceRefresh: Boolean = false) {
        activeOrder = if (order.isPoolCarClass()) {
            when {
                order.isWaitingForProcessing() -> {
                    // For a pool order still waiting, haveTimeToNextOrder is true when pickup is
                    // under 15 minutes away; for example 10 minutes gives true and 20 gives false.
                    val lessThen15mins = order.timeToPickup() < 15 * DateUtils.MINUTE_IN_MILLIS
                    order.copy(haveTimeToNextOrder = lessThen15mins)
                }
                else -> order
            }
        } else {
            order
        }
        activeOrderObservable.onNext(activeOrder)
        // A forced refresh resets the timestamp, so the next one-second tick fetches server state
        // instead of waiting a full poll interval.
        lastUpdatedAt = if (forceRefresh) 0L else System.currentTimeMillis()
        activeOrderManager.onActiveOrderUpdatedFromHandler(activeOrder)
        // The status check runs after the manager is told, and may stop the handler or clear
        // polling.
        notifyStatusListener(shouldNotifyChangedStatus())
    }

    /**
     * The value from getActiveOrderTime is compared against milliseconds. After a reset to 0 the
     * difference is the whole clock value, so the poll is due at once.
     */
    private fun isPollDue(order: ActiveOrder) = System.currentTimeMillis() - lastUpdatedAt > order.getActiveOrderTime()

    private fun refreshOrder() = startPolling()

    private fun getRetryDelay() = 4 * DateUtils.SECOND_IN_MILLIS

    /**
     * Each failure resubscribes after 3 seconds with no limit, so the Single emits only once the
     * processing call completes.
     */
    private fun processOrderWithRetry(order: ActiveOrder) = requestProcessing(order)
            .retryWhen { it.delay(3, TimeUnit.SECONDS) }
            .toSingle { order }

    private fun requestProcessing(order: ActiveOrder) = activeOrderSection
            .processingOrder(order.UID)
            .subscribeOn(ACTIVE_ORDER_SCHEDULER)

    /**
     * Ticks start at once and repeat every second. A tick that passes the filter sets isFetching,
     * which blocks later ticks until this fetch ends.
     */
    private fun pollOrderUpdates() = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .filter { !isFetching && isPollDue(activeOrder) }
            .doOnNext { isFetching = true }
            .flatMapSingle {
                fetchOrderState()
                        .flatMap { resolveOrderStatus(it) }
                        .doOnSuccess { isFetching = false }
                        .doOnError { }
                        .onErrorResumeNext(Function<Throwable, SingleSource<out ActiveOrder>> {
                            // On any fetch or processing error this waits 4 seconds, clears
                            // isFetching so ticks can poll again, and then never emits. The
                            // failure therefore neither ends the outer stream nor updates the
                            // order.
                            Single.timer(getRetryDelay(), TimeUnit.MILLISECONDS)
                                    .doOnEvent { _, _ ->
                                        isFetching = false
                                    }
                                    .flatMap { Single.never<ActiveOrder>() }
                        })
            }
            .doOnNext { updateActiveOrder(it) }

    private fun clearDisposables() {
        disposables.clear()
    }

    private fun shouldNotifyChangedStatus() = lastStatus != activeOrder.status

    private fun notifyStatusListener(shouldNotifyAboutStatusChange: Boolean) {
        when {
            // Completion or client cancel stops the handler and tells the manager. The next four
            // branches fire a callback only when the status differs from lastStatus.
            activeOrder.isCompleted() || activeOrder.isCancelledByClient() -> stop()
        // Notify about status changes once
            activeOrder.isProcessing() && shouldNotifyAboutStatusChange -> activeOrderStatusListener.onLookingForCar(activeOrder)
            activeOrder.isAccepted() && shouldNotifyAboutStatusChange -> activeOrderStatusListener.onAccepted(activeOrder)
            activeOrder.isArrived() && shouldNotifyAboutStatusChange -> activeOrderStatusListener.onArrived(activeOrder)
            activeOrder.isIdleActive() && shouldNotifyAboutStatusChange -> activeOrderStatusListener.onIdling(activeOrder)
            // These end states only clear polling, without telling the manager that the handler
            // stopped.
            activeOrder.isCancelledDueToPaymentFailure() || activeOrder.isPoolNotMatched() || activeOrder.isPoolTimeoutExpired() -> {
                clearDisposables()
            }
        }
        // Recorded after every check, including ones that stopped the handler, so a repeated
        // status is not reported again.
        lastStatus = activeOrder.status
    }

    private fun startPolling() {
        isFetching = false
        // Zero makes the first tick, which fires immediately, fetch at once.
        lastUpdatedAt = 0L
        // Fetch errors are absorbed inside pollOrderUpdates, so this handler logs only failures
        // thrown further down, such as in updateActiveOrder.
        disposables.add(pollOrderUpdates().subscribe({
            // Do nothing
        }) {
            evrivelLog.log(it)
        })
    }

    /**
     * Each differing field reports one named event, so several can fire for a single fetch.
     */
    private fun trackOrderChanges(old: ActiveOrder, new: ActiveOrder) {
        if (old.status != new.status) activeOrderManager.trackAnalyticsEvent("statusChanged")
        if (old.paymentMethodId != new.paymentMethodId) activeOrderManager.trackAnalyticsEvent("paymentMethodChanged")
        if (old.idle?.idleActive != new.idle?.idleActive) activeOrderManager.trackAnalyticsEvent("idleChanged")
        if (old.driver?.uid != new.driver?.uid) activeOrderManager.trackAnalyticsEvent("driverChanged")
    }

    /**
     * An empty paymentMethodId is sent as null. The returned Completable reflects only the edit
     * call.
     */
    fun editActiveOrder(orderUid: String, paymentMethodId: String = "", extraCost: Float? = null): Completable {
        // Polling is paused during the edit and restarted after it
        return activeOrderSection.editActiveOrderWithFillData(
                orderUid,
                if (paymentMethodId.isNotEmpty()) paymentMethodId else null,
                extraCost)
                .doOnSubscribe { clearDisposables() }
                .doOnError { refreshOrder() }
                .doOnSuccess {
                    // updateActiveOrder stamps the current time, but refreshOrder then resets it
                    // to 0, so server state is fetched on the next tick.
                    updateActiveOrder(it)
                    refreshOrder()
                }
                .ignoreElement()
    }

    /**
     * Clearing before restarting keeps a single poll stream and triggers an immediate fetch.
     */
    fun forceUpdate() {
        clearDisposables()
        refreshOrder()
    }

    fun onActiveOrderDriverAccepted(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedSocketEvent) {
        val pickupTimeInSeconds = activeOrderAcceptedEvent.pickupTime
        with(activeOrder) {
            // Inside with(activeOrder), the unqualified parameters on the right refers to the
            // current order's parameters, which the local val then shadows.
            val driver = DriverResponseMapper().map(activeOrderAcceptedEvent.driver)
            val vehicle = VehicleGatewayMapper().map(activeOrderAcceptedEvent.vehicle)
            // pickupTime is in seconds and becomes the new feed time. Without it the existing parameters
            // are kept.
            val parameters = pickupTimeInSeconds?.let {
                parameters.copy(feedTime = it.toLong().convertSecondsToDate())
            } ?: parameters
            // Status is set locally without a forced refresh, so the next poll waits the full
            // interval from now.
            updateActiveOrder(copy(status = "accepted",
                    driver = driver,
                    vehicle = vehicle,
                    parameters = parameters))
        }
    }

    fun onActiveOrderIdleStatusChanged(idleStatus: IdleStatusChanged) {
        // If the order has no idle data it stays null, and only the listener check runs.
        updateActiveOrder(activeOrder.copy(idle = activeOrder.idle?.copy(idleActive = idleStatus.isIdleActive())))
    }

    fun onActiveOrderStatusChanged(status: String, cancelReason: String?, paymentCancelReason: String?) {
        // Both reasons are replaced even when null, and forceRefresh makes the next tick poll the
        // server.
        updateActiveOrder(activeOrder.copy(status = status,
                cancelReason = cancelReason,
                invalidPaymentReason = paymentCancelReason), forceRefresh = true)
    }

    fun start() = startPolling()

    /**
     * clear, unlike dispose, leaves the container usable, so start can add a new poll later.
     */
    fun stop() {
        disposables.clear()
        activeOrderManager.onActiveOrderObserverStop(this)
    }
}
