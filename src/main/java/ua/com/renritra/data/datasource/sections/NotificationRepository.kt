/*
 * Turns active-order state into a refresh signal and an on-demand notification list. start() must
 * run first: it creates a new BehaviorSubject and one subscription to active-order state, and
 * every order update pushes true into that subject. getNotificationsList() is separate from that
 * stream. Each call reads the current active orders once, filters and adjusts them, and maps them
 * to notifications. clearData() disposes the subscription before completing the subject, and
 * clearSessionCache() stops updates but leaves the subject open.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.activeorder.ActiveOrderNotificationMapper
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.notification.EvrivelActiveOrderNotification
import ua.com.renritra.domain.models.notification.EvrivelNotification
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.util.isActiveOrder
import ua.com.renritra.domain.util.isCancelledNotByClient
import ua.com.renritra.domain.util.isCancelledWithRecreation
import ua.com.renritra.domain.util.isTimeoutExpired

class NotificationRepository(
    repositoryProvider: RepositoryProvider,
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val evrivelLog: EvrivelLog
) : BaseRepository(repositoryProvider), DataSource.NotificationSection {

    /**
     * Replaced on every start(). Once clearData() completes it, later onNext calls are ignored
     * until start() creates a new one.
     */
    private var notificationsSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Disposed before each resubscribe, so start() keeps at most one live subscription to
     * active-order state.
     */
    private var activeOrdersDisposable: Disposable? = null

    /**
     * Returns whichever subject is current, so a caller holding the instance from before start()
     * gets no further signals.
     */
    override val notificationsObservable: BehaviorSubject<Boolean>
        get() = notificationsSubject

    override fun start() {
        log("NotificationRepository - start")
        notificationsSubject = BehaviorSubject.create()
        activeOrdersDisposable?.dispose()
        // The order's content is not used; each emission only triggers notifyCCUpdate(). After an
        // error the stream ends, and no updates arrive until start() runs again.
        activeOrdersDisposable = activeOrderSection.getAllActiveOrdersStateObservable()
            .doOnComplete { log("NotificationRepository - activeOrdersObserveDisposable doOnComplete") }
            .doOnError { log("NotificationRepository - activeOrdersObserveDisposable doOnError") }
            .doOnDispose { log("NotificationRepository - activeOrdersObserveDisposable doOnDispose") }
            .doOnTerminate { log("NotificationRepository - activeOrdersObserveDisposable doOnTerminate") }
            .subscribe(::onActiveOrderUpdated, ::onAllActiveOrdersUpdateError)
    }

    private fun onAllActiveOrdersUpdateError(error: Throwable) {
        evrivelLog.log(error.localizedMessage)
    }

    private fun onActiveOrderUpdated(order: ActiveOrder) {
        log("NotificationRepository - onActiveOrderUpdated()")
        notifyCCUpdate()
    }

    /**
     * Keeps orders that are active, cancelled with recreation, or cancelled not by the client; all
     * others produce no notification.
     */
    private fun filterOrders(order: ActiveOrder): Boolean =
        order.isActiveOrder() || order.isCancelledWithRecreation() || order.isCancelledNotByClient()

    // An order whose timeout has expired is shown as still processing
    private fun prepareStatusForRecreatedOrder(order: ActiveOrder): ActiveOrder =
        if (order.isTimeoutExpired()) order.copy(status = "processing") else order

    override fun clearData() {
        log("NotificationRepository - clearData()")
        // Disposing first stops onActiveOrderUpdated from emitting into the subject after it
        // completes.
        activeOrdersDisposable?.dispose()
        notificationsSubject.onComplete()
        super.clearData()
    }

    override fun clearSessionCache() {
        log("NotificationRepository - clearSessionCache()")
        // Emits once more, then stops listening to order updates, while the subject stays open for
        // later notifyCCUpdate() calls.
        notifyCCUpdate()
        activeOrdersDisposable?.dispose()
    }

    override fun getLastShowedRateNotificationOrderUid(): String? = local.getLastShowRateTripNotificationOrderUid()

    override fun getNotificationsList(): Single<List<EvrivelNotification>> {
        val mapper = ActiveOrderNotificationMapper()

        // Flattens the list into single orders, filters and maps each one, then collects them
        // back. For example, with three orders where one fails filterOrders, the result is a list
        // of two. If none pass, the result is an empty list.
        return activeOrderSection.getActiveOrders()
            .toObservable()
            .flatMapIterable(ActiveOrderListIdentity())
            .filter(::filterOrders)
            .map(::prepareStatusForRecreatedOrder)
            .map { mapper.map(it) }
            .map(NotificationIdentity())
            .toList()
    }

    override fun notifyCCUpdate() {
        notificationsSubject.onNext(true)
    }

    override fun saveLastShowedRateNotificationOrderUid(orderUid: String) {
        local.setLastShowRateTripNotificationOrderUid(orderUid)
        // A saved rate-notification uid also sends a refresh signal to subscribers.
        notifyCCUpdate()
    }

    /**
     * Only widens the element type so the list is typed as EvrivelNotification.
     */
    private class NotificationIdentity : Function<EvrivelActiveOrderNotification, EvrivelNotification> {
        override fun apply(t: EvrivelActiveOrderNotification): EvrivelNotification {
            return t
        }
    }

    /**
     * Returns the list itself, which flatMapIterable then emits one order at a time.
     */
    private class ActiveOrderListIdentity : Function<List<ActiveOrder>, List<ActiveOrder>> {
        override fun apply(t: List<ActiveOrder>): List<ActiveOrder> {
            return t
        }
    }
}
