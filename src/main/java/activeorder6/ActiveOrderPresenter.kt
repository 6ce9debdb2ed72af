package activeorder6

import app.error2.ErrorReporter
import app.mapper6.VehicleResponseMapper
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.getDisplayTitle
import app.order2.getStatusTimeoutMillis
import app.order2.hasPaymentFailure
import app.order2.hasPendingCharge
import app.order2.isAccepted
import app.order2.isArrived
import app.order2.isCanceledByClient
import app.order2.isCanceledByTimeout
import app.order2.isCompleted
import app.order2.isProcessing
import app.order2.isRunning
import app.order2.needsRecheck
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import app.ride.ActiveOrderVibration
import app.repository.SchedulerProvider
import app.text.fromUnixSeconds as dateFromNullableSeconds
import app.text.millisToSeconds
import app.text.hoursToMinutes as minutesToSeconds
import driver.mapping.DriverDetailsMapper
import driver.mapping.DriverStatusMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import notification.LongWaitingNotificationSettings
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.IdleStatusChangedEvent
import java.util.concurrent.TimeUnit
import observer.ActiveOrderSource
import observer.OrderStatusSource as DeliveryActiveOrderStatusListener

/**
 * Responsible for polling the active order endpoint.
 */
class ActiveOrderPresenter(
    activeOrder: DeliveryActiveOrder,
    private val activeOrderSection: DeliveryComponent.OrderActions,
    private val deliveryActiveOrderManager: ActiveOrderSource,
    private val deliveryActiveOrderStatusListener: DeliveryActiveOrderStatusListener,
    private val evrivelLog: ErrorReporter,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val appSection: AppRepository.UserState,
    private val userSection: AppRepository.RiderRepository,
    private val timeProvider: TimestampProvider,
    private val vibratorProvider: VibratorProvider
) {
    /**
     * This is the current order, replaced on every applyStatus. notifyChanges compares each fetch
     * against it.
     */
    private var orderDetails: DeliveryActiveOrder = activeOrder
    /**
     * New subscribers get the latest applied order at once.
     */
    val orderObservable  = BehaviorSubject.create<DeliveryActiveOrder>()
    /**
     * While a fetch is in flight, interval ticks are filtered out, so fetches never overlap.
     */
    private var updating = false
    /**
     * A value of 0 makes isStale true, so the next tick fetches at once.
     */
    private var lastUpdateTime = 0L
    private val disposables = CompositeDisposable()
    /**
     * This holds the status seen by the previous updateState, not a uid.
     */
    private var lastOrderUid: String = ""
    /**
     * It starts at construction, so the first processing request waits at least 30 s.
     */
    private var lastRefreshTime = 0L
    private val retryDelayMs: Long = 4000L

    fun getActiveOrder() = orderDetails

    init {
        lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Creates an observable stream that polls the order status endpoint
     * every second.
     */
    private fun createOrderStream(): Observable<DeliveryActiveOrder> =
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .filter { !updating && isStale(orderDetails) }
            .doOnNext { updating = true }
            .flatMapSingle { fetchActiveOrder()
                .flatMap(::resolveStatus)
                .doOnSuccess { updating = false }
                .onErrorResumeNext {
                    // After a failed fetch, updating stays true for 4 s, which blocks polling.
                    // Then it is cleared and the inner Single never emits, so the failure reaches
                    // neither applyStatus nor the outer stream, and polling continues.
                    Single.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                        .doOnEvent { _, _ -> updating = false }
                        .flatMap { Single.never<DeliveryActiveOrder>() }
                }
            }
            .doOnNext { applyStatus(it, false) }

    /**
     * Starts the polling of the active delivery order.
     */
    private fun startPolling() {
        // A stream cleared mid-fetch can leave updating true, which would block the new stream
        // forever.
        updating = false
        lastUpdateTime = 0L
        // The subscription is held here so that reset and stopOrderTracking can cancel it.
        disposables.add(
            createOrderStream().subscribe({ }, evrivelLog::logError)
        )
    }

    private fun fetchActiveOrder(): Single<DeliveryActiveOrder> =
        activeOrderSection.getActiveOrder(orderDetails.UID, false, false)
            .subscribeOn(ACTIVE_ORDER_SCHEDULER)
            .doOnSuccess { updated -> notifyChanges(orderDetails, updated) }

    /**
     * Reports which parts of the order changed between two updates.
     */
    private fun notifyChanges(previous: DeliveryActiveOrder, current: DeliveryActiveOrder) {
        // Each differing field is reported separately, so one fetch can raise several events.
        if (previous.status != current.status) {
            this.deliveryActiveOrderManager.onOrderInfoUpdated("statusChanged")
        }

        if (previous.paymentMethodId != current.paymentMethodId) {
            this.deliveryActiveOrderManager.onOrderInfoUpdated("paymentMethodChanged")
        }

        if (previous.idle.idleActive != current.idle.idleActive) {
            this.deliveryActiveOrderManager.onOrderInfoUpdated("idleChanged")
        }

        val previousDriverUid = previous.driver?.uid

        // A null driver on both sides counts as unchanged. A driver being assigned or removed
        // counts as a change.
        if (previousDriverUid != current.driver?.uid) {
            this.deliveryActiveOrderManager.onOrderInfoUpdated("driverChanged")
        }
    }

    /**
     * Decides how to continue with a freshly fetched order based on its status.
     */
    private fun resolveStatus(updated: DeliveryActiveOrder): Single<DeliveryActiveOrder> {
        // The first matching branch wins, so a client cancellation is never archived or refreshed.
        return when {
            updated.isCanceledByClient -> Single.just(updated)

            updated.isCanceledByTimeout -> Single.just(updated.copy(isArchived = true))

            isRefreshNeeded(updated) -> processAndRefresh(updated)

            else -> Single.just(updated)
        }
    }

    /**
     * Completes immediately without using the given arguments.
     * @param orderUid the uid of the order.
     * @param paymentMethodId the identifier of the payment method.
     * @param cost the amount to pay.
     */
    fun cancelOrderWithCost(orderUid: String, paymentMethodId: String = "", cost: Float? = null): Completable {
        return Completable.complete()
    }
    
    /**
     * Requests an active delivery order processing from the server.
     * @param order the active order to initiate re-processing.
     */
    private fun processAndRefresh(order: DeliveryActiveOrder): Single<DeliveryActiveOrder> =
        processingRequest(order)
            .toSingle {
                reset()
                order
            }
    
    /**
     * Asks the server to process the order and records when that was done.
     * @param order refers to the active delivery order.
     */
    private fun processingRequest(order: DeliveryActiveOrder): Completable =
        activeOrderSection.processingDeliveryOrder(order.UID)
            .doOnComplete { lastRefreshTime = System.currentTimeMillis() }
            .subscribeOn(ACTIVE_ORDER_SCHEDULER)
    
    /**
     * Checks whether a processing order should be sent for processing again.
     * @param order refers to the active delivery order.
     */
    private fun isRefreshNeeded(order: DeliveryActiveOrder): Boolean =
        order.isProcessing && isRefreshDue()
    
    /**
     * @returns a value indicating whether min. time required to refresh has elapsed.
     */
    private fun isRefreshDue(): Boolean = System.currentTimeMillis() - lastRefreshTime > 30000L
    
    /**
     * Updates the status of the active order based on the given data.
     * @param hasIdle when true, the next poll is not delayed.
     */
    private fun applyStatus(appliedData: DeliveryActiveOrder, hasIdle: Boolean) {
        // orderDetails is set before it is emitted and before the listeners run, so all of them
        // see the new order.
        orderDetails = appliedData
        orderObservable.onNext(orderDetails)
        // A value of 0 lets the next tick fetch at once. Otherwise the next fetch waits for the
        // status timeout.
        lastUpdateTime = if (hasIdle) 0L else System.currentTimeMillis()
        deliveryActiveOrderManager.onOrderRefreshed(orderDetails)
        handleIdleCheck(orderDetails)
        vibrateIfNeeded(orderDetails)
        // This is true when the status differs from the one seen at the previous update.
        updateState(lastOrderUid != orderDetails.status)
    }
    
    /**
     * Reports a processing order that has been waiting longer than the configured limit,
     * once per stored notification setting.
     */
    private fun handleIdleCheck(order: DeliveryActiveOrder) {
        if (order.isProcessing) {
            val maxWaitMinutes = remoteConfigSection.getLongWaitingNotificationTimeout()
            val rideTitle = order.getDisplayTitle
            // With no stored settings for this title, nothing is reported.
            val preferences = appSection.loadProfile(rideTitle) ?: return
            // The notification is stored as shown after reporting, so it fires at most once per
            // stored setting.
            if (isWithinTimeWindow(preferences, maxWaitMinutes) && !preferences.notificationShown) {
                activeOrderSection.onLongWaiting(order)
                updateAppState(preferences)
            }
        }
    }
    
    /**
     * Vibrates the phone if enabled by the user and the remote settings.
     */
    private fun vibrateIfNeeded(order: DeliveryActiveOrder) {
        if (!userSection.isVibrationEnabled() || !remoteConfigSection.isActiveOrderVibrationEnabled()) return

        val vibrationSettings = ActiveOrderVibration(order.UID, order.status, false, false)
        // The phone vibrates only when removeOrderListener returns false for this order and
        // status.
        val vibrationChecker = !isVibrationRequired(vibrationSettings)
        val enabledVibration = order.isRunning && !order.idle.idleActive
        val stoppedVibration = order.isArrived && order.idle.idleActive

        if (( order.isAccepted || stoppedVibration || enabledVibration) && vibrationChecker) {
            this.vibratorProvider.vibrate(500, -0x1)
            // This records the vibration right after it happens.
            sendDeliveryUpdate(vibrationSettings)
        }
    }

    /**
     * Records that a vibration was done for the given order status.
     */
    private fun sendDeliveryUpdate(vibrationSettings: ActiveOrderVibration) {
        activeOrderSection.addOrderListener(vibrationSettings)
    }

    /**
     * Checks whether a vibration was already recorded for the given order status.
     */
    private fun isVibrationRequired(vibrationSettings: ActiveOrderVibration): Boolean {
        return activeOrderSection.removeOrderListener(vibrationSettings)
    }

    /**
     * Checks whether the long waiting limit has passed.
     * @param timeLimitSettings Settings with order information
     * @param maxWaitMinutes Time in minutes for the acceptance
     * @return a boolean indicating if the ride needs alert.
     */
    private fun isWithinTimeWindow(timeLimitSettings: LongWaitingNotificationSettings, maxWaitMinutes: Int): Boolean {
        val elapsedTime = timeLimitSettings.timestamp
        // For example, now 1,000,000 ms and timestamp 400,000 ms give 600,000 ms. The comparison
        // is done in seconds, and equality counts as passed.
        val diffTimestamp = timeProvider.currentTimeMillis() - elapsedTime
        val maxWaitingTime = maxWaitMinutes.minutesToSeconds()
        val diffSeconds = diffTimestamp.millisToSeconds()
        return diffSeconds >= maxWaitingTime
    }

    /**
     * Stores that the long waiting notification was shown.
     * @param preferences current preferences
     */
    private fun updateAppState(preferences: LongWaitingNotificationSettings) {
        // The copy keeps every other field of the settings.
        val updateSettings = preferences.copy(notificationShown = true)
        this.appSection.setProfile(updateSettings)
    }

    /**
     * Applies an updated order without delaying the next poll.
     * @param order active delivery order with updated status.
     */
    fun onActiveOrderEdited(order: DeliveryActiveOrder) {
        applyStatus(order, true)
    }

    /** Process the offer once accepted.*/
    fun onOrderAccepted(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedEvent) {
        val time = activeOrderAcceptedEvent.pickupTime

        val driver = DriverDetailsMapper().map(activeOrderAcceptedEvent.driver)
        val vehicle = VehicleResponseMapper().map(activeOrderAcceptedEvent.vehicle)
        // When there is no pickup time, params is null and the current parameters are kept.
        val params = time?.let {
            // The pickup time is read as seconds.
            orderDetails.parameters.copy(feedTime = dateFromNullableSeconds(it.toLong()))
        }

        // The status is forced to "accepted" without waiting for a poll.
        applyStatus(
            orderDetails.copy(
                status = "accepted",
                driver = driver,
                vehicle = vehicle,
                parameters = params ?: orderDetails.parameters),
            false
        )
    }

    /**
     * Applies a new idle status received from the backend.
     * @param idleStatus new idle status from the backend
     */
    fun onIdleStatusChanged(idleStatus: IdleStatusChangedEvent) {
        val idle = this.orderDetails.idle
        // The mapper is built from the current idle state.
        val mappedIdleStatus = DriverStatusMapper(idle).map(idleStatus)
        applyStatus(
            orderDetails.copy(idle = mappedIdleStatus),
            true
        )
    }

    /**
     * Applies a new order, keeping some details of the current one.
     * @param newOrder an order with the updated status.
     */
    fun onActiveOrderUpdated(newOrder: DeliveryActiveOrder) {
        // createdBy and riders always come from the current order and override those in newOrder.
        applyStatus(newOrder.copy(createdBy = this.orderDetails.createdBy, riders = this.orderDetails.riders), false)
    }

    fun release() {
        // clear keeps the container usable, so startPolling can add a new subscription later.
        this.disposables.clear()
        this.deliveryActiveOrderManager.onHandlerFinished(this)
    }

    /**
     * Restarts the polling.
     */
    fun reset() {
        clearDisposables()
        restartPolling()
    }

    private fun clearDisposables() {
        this.disposables.clear()
    }
    
    private fun restartPolling() {
        startPolling()
    }

    fun subscribe() {
        startPolling()
    }
    
    /**
     * Notifies the listener or stops tracking depending on the order status.
     * @param updated whether the status changed since the last update.
     */
    private fun updateState(updated: Boolean) {
        when {
            // A completed order, a client cancellation or a recheck stops tracking, whether or not
            // the status changed.
            orderDetails.isCompleted || orderDetails.isCanceledByClient || orderDetails.needsRecheck -> {
                release()
            }

            orderDetails.isProcessing && updated -> {
                deliveryActiveOrderStatusListener.onOrderProcessing(orderDetails)
            }

            orderDetails.isAccepted && updated -> {
                deliveryActiveOrderStatusListener.onOrderAccepted(orderDetails)
            }

            orderDetails.isArrived && updated -> {
                deliveryActiveOrderStatusListener.onDriverArrived(orderDetails)
            }

            orderDetails.hasPendingCharge && updated -> {
                deliveryActiveOrderStatusListener.onPendingCharge(orderDetails)
            }

            // This branch stops polling even when the status is unchanged. The presenter stays
            // registered.
            orderDetails.hasPaymentFailure -> {
                clearDisposables()
            }
        }

        // This is recorded after the checks so the next update compares against this status.
        lastOrderUid = orderDetails.status
    }
    
    /**
     * Checks whether the status timeout has passed since the last update.
     * @param details current active delivery order.
     * @return a value indicating if its stale.
     */
    private fun isStale(details: DeliveryActiveOrder): Boolean =
        System.currentTimeMillis() - lastUpdateTime > details.getStatusTimeoutMillis

    companion object {
        // This scheduler is shared by every presenter instance.
        private val ACTIVE_ORDER_SCHEDULER = SchedulerProvider.background()
    }
    
}
