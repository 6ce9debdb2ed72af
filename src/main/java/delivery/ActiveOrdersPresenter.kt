/*
 * Tracks the current delivery order and clears UI notification state when it ends, and also serves
 * a filtered list of cached active orders. start subscribes to the order stream. Each update goes
 * to onActiveOrderUpdated, and a stream error goes to the registered error callbacks. Listeners
 * are set through the two setters and dropped in onStop, which, like onDestroy, ends the
 * subscription. refreshAll simply restarts it.
 */
package delivery

import app.delivery3.DeliveryDependencies
import app.error2.ErrorReporter
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import app.order2.isCanceled
import app.order2.isCanceledByDriverOrTimeout
import app.order2.isCanceledByNonClient
import app.order2.isCanceledByTimeout
import app.order2.isCompleted
import app.order2.isNotFinished
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.order4.OrderSystem

class ActiveOrdersPresenter(
    repositoryProvider: DeliveryDependencies,
    private val deliveryActiveOrderSection: DeliveryComponent.OrderActions,
    private val paymentSection: AppRepository.PaymentRepository,
    private val evrivelLog: ErrorReporter
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.OrderNotifications {

    private var ordersSubscription: Disposable? = null
    private var activeOrderListener: DeliveryComponent.OrderNotifications.HistoryClearCallback? = null
    private var routeListener: DeliveryComponent.OrderNotifications.NotificationClearCallback? = null
    /**
     * Typed as Any so different callback kinds can share one set. Only ErrorCallback entries are
     * notified, and adding the same callback twice keeps one entry.
     */
    private val callbacks = mutableSetOf<Any>()

    override fun start() {
        // Disposing the previous subscription first keeps a single live stream, so repeated start
        // or refreshAll calls do not deliver each update more than once.
        ordersSubscription?.dispose()
        ordersSubscription = deliveryActiveOrderSection.getCurrentOrder()
            .subscribe(this::onActiveOrderUpdated, this::onAllActiveOrdersError)
    }

    // Returns locally cached active orders; orders cancelled by timeout are shown as processing
    // Own cancelled orders do not appear in the active orders list
    override fun getActiveOrdersNotificationsList(orderSystem: OrderSystem?): Single<List<DeliveryActiveOrder>> {
        // Orders are flattened, filtered and mapped one by one, then collected back in their
        // original order. An empty cache yields an empty list, and an error from the cache read
        // fails the Single.
        return deliveryActiveOrderSection
            .getOrdersList(CachePolicy.LOCAL_ONLY)
            .toObservable()
            .flatMapIterable { it }
            .filter { order ->
                return@filter order.isNotFinished
                        || order.isCanceledByDriverOrTimeout
                        || order.isCanceledByNonClient
            }
            .map { order ->
                if (order.isCanceledByTimeout) {
                    return@map order.copy(status = "processing")
                } else {
                    return@map order
                }
            }.toList()
    }

    private fun onActiveOrderUpdated(order: DeliveryActiveOrder) {
        logMessage("NotificationRepository - onActiveOrderUpdated()")
        // The active-order listener and payment refresh run only when the order reports either
        // completed or cancelled; the route listener is told on every update.
        if (order.isCompleted || order.isCanceled) {
            activeOrderListener?.onClear()
            paymentSection.refreshAll()
        }
        routeListener?.onClear()
    }

    fun onStop() {
        // With the listeners cleared, updates after a later start reach no listener until they are
        // set again.
        activeOrderListener = null
        routeListener = null
        ordersSubscription?.dispose()
    }

    private fun onAllActiveOrdersError(error: Throwable) {
        // Falls back to a fixed text when the error carries no localized message.
        evrivelLog.logMessage(error.localizedMessage ?: "onAllActiveOrdersUpdateError")
        callbacks.filterIsInstance<DeliveryComponent.OrderNotifications.ErrorCallback>().forEach { it.onFailure() }
    }

    fun onDestroy() {
        // Unlike onStop, this leaves the listeners attached.
        ordersSubscription?.dispose()
    }

    override fun setNotificationCallback(listener: DeliveryComponent.OrderNotifications.NotificationClearCallback?) {
        routeListener = listener
    }

    override fun setHistoryCallback(listener: DeliveryComponent.OrderNotifications.HistoryClearCallback?) {
        activeOrderListener = listener
    }

    override fun refreshAll() = start()

    override fun addErrorCallback(errorCallback: DeliveryComponent.OrderNotifications.ErrorCallback) {
        callbacks.add(errorCallback)
    }

    override fun removeCallback(callback: DeliveryComponent.OrderNotifications.Callback) {
        callbacks.remove(callback)
    }
}
