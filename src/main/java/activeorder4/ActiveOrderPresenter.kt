/*
 * Keeps one ride-hailing active order current: a one-second ticker polls the server whenever the
 * order's status-specific timeout has passed, and public event handlers patch the order in place.
 * Every update, polled or pushed, goes through setOrder, which publishes it on ordersSubject,
 * notifies the repository, may show the long-waiting notification, may vibrate, and fires status
 * callbacks. Polling subscriptions live in one CompositeDisposable, so disposePolling,
 * restartPolling, editOrder and stopTracking act by clearing it, and startPolling adds a fresh
 * subscription. lastUpdateTime and isUpdating are shared between the ticker and the public update
 * methods and decide when the next poll runs.
 */
package activeorder4

import ua.com.renritra.domain.util.error.ApiException
import app.error2.ErrorReporter
import app.network.errors.errorOrderAlreadyArchived
import app.order.util.handleArchivedOrderException
import app.order.util.realOrderUidOrUid as realOrUid
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import app.ride.ActiveOrderVibration
import app.ride.support.getStatusTimeoutMillis
import app.ride.support.isAccepted
import app.ride.support.isArchived
import app.ride.support.isArrived
import app.ride.support.isCancelledByClient
import app.ride.support.isCompleted
import app.ride.support.isIdle
import app.ride.support.isIdleLong
import app.ride.support.isIdleShort
import app.ride.support.isPaymentFailureCancel
import app.ride.support.isProcessing
import app.ride.support.isRunning
import app.ride.support.isTimeoutExpired
import app.repository.SchedulerProvider
import app.text.fromUnixSeconds
import app.text.hoursToMinutes
import app.text.millisToSeconds
import driver.mapping.DriverDetailsMapper
import driver.mapping.DriverStatusMapper
import app.mapper6.VehicleResponseMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import order4.OrderFacade
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.mergeEstimates
import java.util.concurrent.TimeUnit
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.IdleStatusChangedEvent
import notification.LongWaitingNotificationSettings

/**
 * Drives active-order updates using values provided by upstream callers.
 */
class ActiveOrderPresenter(
    activeOrder: RideHailingActiveOrder,
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val activeOrderManager: ActiveOrderRepository,
    private val activeOrderStatusListener: ActiveOrderEventsListener,
    private val evrivelLog: ErrorReporter,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val appSection: OrderFacade.IncreaseCarClassApi,
    private val userSection: AppRepository.RiderRepository,
    private val timeProvider: TimestampProvider,
    private val vibratorProvider: VibratorProvider
) {

    companion object {
        /**
         * One background scheduler held in the companion, so every presenter instance runs its
         * server calls on the same scheduler.
         */
        private val activeOrderScheduler = SchedulerProvider.background()
    }

    /**
     * Latest known order; only setOrder replaces it, and polling, refresh timing and status checks
     * all read this field.
     */
    var activeOrder: RideHailingActiveOrder = activeOrder
        private set
    /**
     * Replays the most recent order to new subscribers and receives each order passed to setOrder,
     * in call order.
     */
    val ordersSubject: BehaviorSubject<RideHailingActiveOrder> = BehaviorSubject.create()

    /**
     * Time of the last accepted update; zero makes isRefreshDue true on the next tick, which is
     * how forceRefresh and startPolling request an immediate poll.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Keeps the ticker from starting a second server request while one is in flight; set before
     * the request and cleared on success or after the error delay.
     */
    private var isUpdating = false

    /**
     * Holds only polling subscriptions; clear() disposes them but keeps the container usable, so
     * startPolling can add again after a restart.
     */
    private val disposables = CompositeDisposable()

    /**
     * Status seen by the previous setOrder; handleStatusChanges compares against it so listener
     * callbacks fire only when the status moves.
     */
    private var lastStatus: String? = ""

    /**
     * 4000 ms wait after a failed poll before the ticker may try again.
     */
    private val retryDelay: Long
        get() = TimeUnit.SECONDS.toMillis(4)

    /**
     * Builds a new Single on each access that loads the order by UID on the background scheduler;
     * a successful load is compared with the current order for analytics before anything else sees
     * it.
     */
    private val orderState: Single<RideHailingActiveOrder>
        get() = activeOrderSection.getOrderState(activeOrder.UID, false, false)
            .subscribeOn(activeOrderScheduler)
            .doOnSuccess { onOrderLoaded(it) }

    private fun onOrderLoaded(activeOrder: RideHailingActiveOrder) {
        reportChanges(this.activeOrder, activeOrder)
    }

    /**
     * Branches are checked top to bottom, so a completed, client-cancelled or archived order stops
     * tracking on every call even without a status change, while listener callbacks fire only when
     * status differs from lastStatus. A payment-failure cancel clears polling but leaves the
     * tracker registered. lastStatus is updated afterwards whichever branch ran.
     */
    private fun handleStatusChanges(status: Boolean) {
        when {
            activeOrder.isCompleted() || activeOrder.isCancelledByClient() || activeOrder.isArchived -> {
                stopTracking()
            }
            activeOrder.isProcessing() && status -> {
                activeOrderStatusListener.onOrderProcessing(activeOrder)
            }
            activeOrder.isAccepted() && status -> {
                activeOrderStatusListener.onOrderAccepted(activeOrder)
            }
            activeOrder.isArrived() && status -> {
                activeOrderStatusListener.onDriverArrived(activeOrder)
            }
            activeOrder.isIdle() && status -> {
                activeOrderStatusListener.onOrderIdle(activeOrder)
            }
            activeOrder.isPaymentFailureCancel() -> disposePolling()
        }

        lastStatus = activeOrder.status
    }

    private fun isExpiryImminent(activeOrder: RideHailingActiveOrder): Boolean {
        // A missing expiryAge counts as never expiring; for example 29 gives true, while 30 or
        // null gives false.
        return (activeOrder.expiryAge ?: Int.MAX_VALUE) < 30
    }

    private fun isRefreshDue(activeOrder: RideHailingActiveOrder): Boolean {
        // Example: with a 5000 ms timeout and lastUpdateTime 10000, a tick at 15001 is due and a
        // tick at 15000 is not.
        val timeout = activeOrder.getStatusTimeoutMillis()
        return System.currentTimeMillis() - lastUpdateTime > timeout
    }

    private fun isSearchingAndExpiring(activeOrder: RideHailingActiveOrder): Boolean {
        return activeOrder.isProcessing() && isExpiryImminent(activeOrder)
    }

    /**
     * Reads the injected clock, unlike isRefreshDue, which reads system time directly.
     */
    private fun isTimeoutReached(longWaitingNotificationSettings: LongWaitingNotificationSettings, idleLimit: Int): Boolean {
        val currentTime = timeProvider.currentTimeMillis()
        val timePassed = (currentTime - longWaitingNotificationSettings.timestamp).millisToSeconds()
        return timePassed >= idleLimit.hoursToMinutes()
    }

    /**
     * Decides what follows a successful load: client-cancelled and ordinary orders pass through
     * unchanged, a timed-out order keeps re-sending the processing request until it succeeds or is
     * found archived, and a still-searching order close to expiry sends one processing request and
     * restarts polling. The cancelled check comes first, so a cancelled order is never re-sent
     * here.
     */
    private fun activeOrderStatus(order: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
        return when {
            order.isCancelledByClient() -> Single.just(order)
            order.isTimeoutExpired() -> {
                retryProcessingUntilSuccess(order).handleArchivedOrderException(order)
            }
            isSearchingAndExpiring(order) -> waitForProcessing(order)
            else -> Single.just(order)
        }
    }

    /**
     * Order matters: activeOrder is replaced before the repository, notification, vibration and
     * status checks read it, and lastStatus is compared before handleStatusChanges overwrites it.
     * forceRefresh sets lastUpdateTime to 0 so the ticker polls on its next second; otherwise the
     * next poll waits the full status timeout.
     */
    private fun setOrder(order: RideHailingActiveOrder, forceRefresh: Boolean = false) {
        activeOrder = order
        ordersSubject.onNext(order)
        lastUpdateTime = if (forceRefresh) 0 else System.currentTimeMillis()
        activeOrderManager.onOrderUpdated(activeOrder)

        refreshStoredOrder(activeOrder)
        vibrateIfNeeded(activeOrder)

        handleStatusChanges(lastStatus != activeOrder.status)
    }

    /**
     * Emits the order it was given, not a reloaded one; restartPolling runs inside the completion
     * callback, clearing existing polling subscriptions and starting a new one with lastUpdateTime
     * reset.
     */
    private fun waitForProcessing(order: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
        return processingRequest(order).toSingle {
            restartPolling()
            order
        }
    }

    /**
     * Resubscribes per retryDelayOrError, so any error other than already-archived retries every 3
     * seconds with no limit; once the request completes, the unchanged order is emitted.
     */
    private fun retryProcessingUntilSuccess(order: RideHailingActiveOrder): Single<RideHailingActiveOrder> {
        return processingRequest(order)
            .retryWhen { errors -> errors.retryDelayOrError() }
            .toSingle { order }
    }

    // An already archived order fails at once; any other error retries after a delay.
    private fun Flowable<Throwable>.retryDelayOrError(): Flowable<Any> {
        return flatMap<Any> { error ->
            if (error is ApiException && error.errorOrderAlreadyArchived()) {
                Flowable.error<Any>(error)
            } else {
                Flowable.timer(3, TimeUnit.SECONDS)
            }
        }
    }

    private fun processingRequest(order: RideHailingActiveOrder): Completable {
        return activeOrderSection.processingOrder(order.UID)
            .subscribeOn(activeOrderScheduler)
    }

    private fun resumePolling() {
        startPolling()
    }

    /**
     * isAlreadyNotified asks the same API with an equal alert, which is how a recorded alert
     * suppresses a repeat vibration.
     */
    private fun persistAlert(alert: ActiveOrderVibration) {
        activeOrderSection.markVibrationPlayed(alert)
    }

    /**
     * Each call adds another independent polling subscription to the same container.
     */
    fun startTracking() {
        startPolling()
    }

    private fun orderUpdates(): Observable<RideHailingActiveOrder> {
        // Ticks every 1000 ms from time zero; a tick passes only when no request is in flight and
        // the status timeout has elapsed. A failed load goes to ignoreError, and after retryDelay
        // isUpdating is cleared so a later tick can try again. Each successful result is stored
        // through setOrder before reaching the subscriber.
        return Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .filter { !isUpdating && isRefreshDue(activeOrder) }
            .doOnNext { isUpdating = true }
            .flatMapSingle {
                orderState
                    .flatMap { activeOrderStatus(it) }
                    .doOnSuccess { isUpdating = false }
                    .doOnError { ignoreError(it) }
                    .onErrorResumeNext {
                        Single.timer(retryDelay, TimeUnit.MILLISECONDS)
                            .doOnEvent { _, _ -> isUpdating = false }
                            .flatMap { emptyAfterDelay(it) }
                    }
            }
            .doOnNext { setOrder(it, forceRefresh = false) }
    }

    private fun startPolling() {
        // Resetting both gates lets the new subscription poll on its first tick even if an earlier
        // request was cleared mid-flight with isUpdating still true.
        isUpdating = false
        lastUpdateTime = 0L

        // An error reaching the subscriber ends this subscription; it is logged and polling stays
        // stopped until startPolling runs again.
        val disposable = orderUpdates()
            .subscribe(
                { onPolledOrder(it) },
                { evrivelLog.logError(it) }
            )

        disposables.add(disposable)
    }

    // Shows the long-waiting notification once for an order that is still being searched
    // after the configured limit.
    private fun refreshStoredOrder(order: RideHailingActiveOrder) {
        if (order.isProcessing()) {
            val idleLimit = remoteConfigSection.getLongWaitingNotificationTimeout()
            val uid = order.realOrUid
            // Without stored long-waiting settings for this order id the check is skipped.
            val longWaiting = appSection.userState.loadProfile(uid) ?: return
            val timeoutReached = isTimeoutReached(longWaiting, idleLimit)
            val shouldNotify = timeoutReached && !longWaiting.notificationShown

            if (shouldNotify) {
                activeOrderSection.showLongWaitingNotification(order)
                // Saving the copy with notificationShown set is what makes later calls find the
                // flag true and skip the notification.
                markStoredOrderSynced(longWaiting)
            }
        }
    }

    /**
     * Sends one event per changed field: status, payment method, idle flag and driver uid; a
     * driver appearing or disappearing counts as a change because null differs from any uid.
     */
    private fun reportChanges(old: RideHailingActiveOrder, new: RideHailingActiveOrder) {
        if (old.status != new.status) {
            activeOrderManager.trackEvent("statusChanged")
        }

        if (old.paymentMethodId != new.paymentMethodId) {
            activeOrderManager.trackEvent("paymentMethodChanged")
        }

        if (old.idle.idleActive != new.idle.idleActive) {
            activeOrderManager.trackEvent("idleChanged")
        }

        if (old.driver?.uid != new.driver?.uid) {
            activeOrderManager.trackEvent("driverChanged")
        }
    }

    private fun vibrateIfNeeded(order: RideHailingActiveOrder) {
        // Both the rider's setting and remote config must allow vibration.
        if (!userSection.isVibrationEnabled() || !remoteConfigSection.isActiveOrderVibrationEnabled()) return

        val idleShort = order.isIdleShort(timeProvider)
        val idleLong = order.isIdleLong(timeProvider)

        // The alert key combines UID, status and both idle flags, so the same status entering a
        // new idle phase counts as a new alert.
        val alert = ActiveOrderVibration(
            id = order.UID,
            status = order.status,
            isFreeIdleStarted = idleShort,
            isPaidIdleStarted = idleLong
        )

        val isNew = !isAlreadyNotified(alert)
        // Example: an accepted order whose alert is not yet marked played vibrates once; the next
        // poll with the same status and idle flags finds it played and stays silent.
        val shouldRun = order.isAccepted() ||
                (order.isArrived() && order.isIdle()) ||
                (order.isRunning() && !order.isIdle()) ||
                idleShort ||
                idleLong

        if (shouldRun && isNew) {
            vibratorProvider.vibrate(500, -1)
            persistAlert(alert)
        }
    }

    fun onOrderAccepted(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedEvent) {
        // pickupTime is optional; without it feedTime is kept, with it the value is read as Unix
        // seconds.
        val pickupTime: Long? = activeOrderAcceptedEvent.pickupTime?.toLong()
        val driver = DriverDetailsMapper().map(activeOrderAcceptedEvent.driver)
        val vehicle = VehicleResponseMapper().map(activeOrderAcceptedEvent.vehicle)
        val newParameters = pickupTime?.let {
            activeOrder.parameters.copy(feedTime = fromUnixSeconds(it))
        } ?: activeOrder.parameters

        // Status becomes accepted locally without waiting for a poll, and forceRefresh false makes
        // the next poll wait the full timeout.
        val newOrder = activeOrder.copy(
            parameters = newParameters,
            status = "accepted",
            driver = driver,
            vehicle = vehicle
        )

        setOrder(newOrder, forceRefresh = false)
    }

    fun onIdleStatusChanged(idleStatus: IdleStatusChangedEvent) {
        val idle = DriverStatusMapper(activeOrder.idle).map(idleStatus)
        val newOrder = activeOrder.copy(idle = idle)
        // forceRefresh true makes the ticker confirm the change with a server poll on its next
        // tick.
        setOrder(newOrder, forceRefresh = true)
    }

    fun onStatusUpdated(status: String, paymentMethodId: String?, paymentMethodName: String?) {
        val newOrder = activeOrder.copy(
            status = status,
            cancelReason = paymentMethodId,
            invalidPaymentReason = paymentMethodName
        )

        // The pushed status is applied at once and then confirmed by a poll on the next tick.
        setOrder(newOrder, forceRefresh = true)
    }

    /**
     * Also forces a poll on the next tick, whereas updateEstimatesLocally merges the same way but
     * keeps the current poll timing.
     */
    fun updateEstimates(estimates: OrderTrafficEstimates) {
        val mergedEstimates = activeOrder.estimates.mergeEstimates(estimates)
        val newOrder = activeOrder.copy(estimates = mergedEstimates)
        setOrder(newOrder, forceRefresh = true)
    }

    fun updateEstimatesLocally(estimates: OrderTrafficEstimates) {
        val mergedEstimates = activeOrder.estimates.mergeEstimates(estimates)
        val newOrder = activeOrder.copy(estimates = mergedEstimates)
        setOrder(newOrder, forceRefresh = false)
    }

    fun updateOrder(order: RideHailingActiveOrder) {
        // Replaces the whole order and schedules a poll on the next tick.
        setOrder(order, forceRefresh = true)
    }

    /**
     * Clears polling and unregisters this presenter from the repository; startTracking can still
     * start polling afterwards because clear keeps the container usable.
     */
    fun stopTracking() {
        disposables.clear()
        activeOrderManager.removeTracker(this)
    }

    fun editOrder(orderUid: String, paymentMethodId: String = "", extraCost: Float? = null): Completable {
        // While the cost request runs no poll can replace activeOrder; polling resumes after the
        // server's order is stored on success, and also on error. An empty paymentMethodId is sent
        // as null.
        disposePolling()
        return activeOrderSection.updateOrderCost(orderUid, paymentMethodId.takeIf { it.isNotEmpty() }, extraCost)
            .doOnSuccess {
                setOrder(it, forceRefresh = false)
                resumePolling()
            }
            .doOnError { resumePolling() }
            .ignoreElement()
    }

    /**
     * Clears every polling subscription before starting one, so a single ticker remains
     * afterwards.
     */
    fun restartPolling() {
        disposePolling()
        resumePolling()
    }

    private fun ignoreError(throwable: Throwable) {
    }

    private fun emptyAfterDelay(delay: Long): Single<RideHailingActiveOrder> {
        return Single.never()
    }

    private fun onPolledOrder(order: RideHailingActiveOrder) {
    }

    private fun isAlreadyNotified(alert: ActiveOrderVibration): Boolean {
        return activeOrderSection.isVibrationPlayed(alert)
    }

    /**
     * Clears polling without unregistering the tracker, unlike stopTracking.
     */
    private fun disposePolling() {
        disposables.clear()
    }

    private fun markStoredOrderSynced(longWaiting: LongWaitingNotificationSettings) {
        val confirmed = longWaiting.copy(notificationShown = true)
        appSection.userState.setProfile(confirmed)
    }
}
