/*
 * Tracks the user's active ride orders to drive a notification signal, and builds notification
 * items from locally cached active orders. start() must run first: it creates a fresh
 * BehaviorSubject and subscribes to the active-orders stream. Each order update pushes true into
 * that subject, and a completed or canceled order also clears the history and payment-method data.
 * clearCache() disposes the subscription and completes the subject, so the signal stays silent
 * until start() runs again. getActiveOrdersNotificationsList reads only the cache, keeps some
 * orders by status, rewrites timed-out ones, and maps each kept order to a notification.
 */
package app.preferences

import app.di4.OrderComponent
import app.error2.ErrorReporter
import app.mapper.order.ActiveOrderNotificationMapper
import app.payment.model.CachePolicy
import app.payment.model.AppRepository
import app.ride.support.isCanceled
import app.ride.support.isCancelledByDriverOrTimeout
import app.ride.support.isCancelledNotByClient
import app.ride.support.isCompleted
import app.ride.support.isOpen
import app.ride.support.isTimeoutExpired
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import app.order4.OrderSystem
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

class ActiveOrderNotificationRepository(repositoryProvider: OrderComponent,
                                        private val activeOrderSection: OrderFacade.OrderActiveApi,
                                        private val historySection: OrderFacade.OrderHistoryApi,
                                        private val paymentSection: AppRepository.PaymentRepository,
                                        private val evrivelLog: ErrorReporter) : BasePresenter(repositoryProvider), OrderFacade.OrderNotificationsApi {

    /**
     * Recreated in start() and completed in clearCache(). A completed BehaviorSubject ignores
     * onNext, so clearNotifications() does nothing between those two calls. Callers still holding
     * the old instance see no emissions from the replacement.
     */
    private var refreshSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Kept so that start(), refreshAll() and clearCache() can dispose the current subscription.
     * start() disposes it before resubscribing, so two streams never both feed
     * onActiveOrderUpdated.
     */
    private var activeOrdersDisposable: Disposable? = null

    override fun clearCache() {
        logMessage("NotificationRepository - clearData()")
        activeOrdersDisposable?.dispose()
        refreshSubject.onComplete()
        super.clearCache()
    }

    override fun refreshAll() {
        logMessage("NotificationRepository - clearSessionCache()")
        // Emits true and then stops listening for order updates. Unlike clearCache(), the subject
        // stays open, so later clearNotifications() calls still emit.
        clearNotifications()
        activeOrdersDisposable?.dispose()
    }

    override fun start() {
        logMessage("NotificationRepository - start")
        refreshSubject = BehaviorSubject.create()

        activeOrdersDisposable?.dispose()
        // An error reaches onAllActiveOrdersUpdateError and ends this subscription. No new
        // subscription is made until start() is called again.
        activeOrdersDisposable = activeOrderSection.observeOrders()
                .doOnComplete { logMessage("NotificationRepository - activeOrdersObserveDisposable doOnComplete") }
                .doOnError { logMessage("NotificationRepository - activeOrdersObserveDisposable doOnError") }
                .doOnDispose { logMessage("NotificationRepository - activeOrdersObserveDisposable doOnDispose") }
                .doOnTerminate { logMessage("NotificationRepository - activeOrdersObserveDisposable doOnTerminate") }
                .subscribe(::onActiveOrderUpdated, ::onAllActiveOrdersUpdateError)
    }

    /** Unsubscribes this device's push token from the notifications. */
    override fun logout(): Completable = getRemote().orderStateProvider.leaveChat(getNotificationsToken().orEmpty())

    /**
     * Returns the subject itself, so callers get its latest value and later ones. The instance is
     * whichever one existed at call time, because start() replaces it.
     */
    override fun hasUnreadNotifications(): BehaviorSubject<Boolean> {
        return refreshSubject
    }

    override fun clearNotifications() {
        refreshSubject.onNext(true)
    }

    /**
     * Writes the value through the order-state settings, then emits true on the subject.
     */
    override fun setNotificationsToken(orderUid: String) {
        getSettingsRepository().getOrderState().setDeviceId(orderUid)
        clearNotifications()
    }

    override fun getNotificationsToken(): String? {
        return getSettingsRepository().getOrderState().getDeviceToken()
    }

    /**
     * Reads with CachePolicy.LOCAL_ONLY and flattens the list into single orders. Each order is
     * filtered, has its timed-out status rewritten, and is mapped; the results are collected back
     * into a list. An empty cache yields an empty list.
     */
    override fun getActiveOrdersNotificationsList(orderSystem: OrderSystem?): Single<List<EvrivelNotification>> {
        val mapper = ActiveOrderNotificationMapper()
        return activeOrderSection.getActiveOrders(CachePolicy.LOCAL_ONLY, orderSystem)
                .toObservable()
                .flatMapIterable { it }
                .filter(this::filterOrders)
                .map(this::prepareStatusForRecreatedOrder)
                .map(mapper::map)
                .map{ it as EvrivelNotification }
                .toList()
    }

    /**
     * An order is kept if any one of the three checks holds. An order failing all three is left
     * out of the notification list.
     */
    private fun filterOrders(order: RideHailingActiveOrder): Boolean {
        return order.isOpen() || order.isCancelledByDriverOrTimeout() || order.isCancelledNotByClient()
    }

    private fun onActiveOrderUpdated(order: RideHailingActiveOrder) {
            logMessage("NotificationRepository - onActiveOrderUpdated()")

            // History and payment methods are cleared only for completed or canceled orders. The
            // signal below is emitted for every update.
            if (order.isCompleted() || order.isCanceled()) {
                historySection.clearHistory()
                paymentSection.clearPaymentMethods()
            }
            clearNotifications()
    }

    /**
     * A timed-out order is copied with status "processing", so it is mapped as if it were still
     * processing; the original object is left unchanged. Any other order passes through as the
     * same instance.
     */
    private fun prepareStatusForRecreatedOrder(order: RideHailingActiveOrder): RideHailingActiveOrder {
        return if (order.isTimeoutExpired()) {
            order.copy(status = "processing")
        } else {
            order
        }
    }

    /**
     * Logs the localized message, or the fixed fallback text when that message is null.
     */
    private fun onAllActiveOrdersUpdateError(e: Throwable) {
        evrivelLog.logMessage(e.localizedMessage ?: "onAllActiveOrdersUpdateError")
    }
}
