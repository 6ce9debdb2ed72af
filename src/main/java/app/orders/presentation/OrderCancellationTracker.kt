/*
 * Implements the order analytics requests as deferred Completables. A cancellation sends an "Order
 * Cancelled" event with the reason, then maps the reason and order through CancelReasonMapper and
 * hands the result to the ChatListener. Mapping failures are logged and rethrown only in debug
 * mode.
 */
package app.orders.presentation

import app.analytics.ChatListener
import app.analytics.TypedListener
import app.delivery3.DeliveryDependencies
import app.error2.ErrorReporter
import app.mapper3.CancelReasonMapper
import app.order.data.DeliveryComponent
import app.order.model.DeliveryActiveOrder
import delivery.DeliveryBasePresenter
import io.reactivex.rxjava3.core.Completable

class OrderCancellationTracker(
    repositoryProvider: DeliveryDependencies,
    private val analytics: TypedListener<Map<String, Any>>,
    private val definedEventsTracker: ChatListener,
    private val evrivelLog: ErrorReporter
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.OrderRequests {

    /**
     * The event is sent when the Completable is subscribed; the Completable completes once the
     * event has been sent.
     */
    override fun trackOrderCancellation(
        order: DeliveryActiveOrder,
        reason: String
    ): Completable =
        Completable.fromAction { trackOrderCancelledEvent(order, reason) }

    private fun trackOrderCancelledEvent(
        order: DeliveryActiveOrder,
        reason: String
    ) {
        val params = mapOf("Cancel Reason" to reason)
        // Sent before the mapping, so this event goes out even when the mapping below fails.
        analytics.onValue("Order Cancelled", params)
        try {
            CancelReasonMapper(reason)
                .map(order)
                .run(definedEventsTracker::onOrderOpened)
        } catch (e: Exception) {
            // When debug mode is off, the exception is swallowed here and the Completable still
            // completes; when it is on, the exception surfaces as the Completable's error.
            logAndRethrow(e)
        }
    }

    /**
     * As with cancellation, nothing runs until subscription and the Completable completes once the
     * event has been sent.
     */
    override fun trackSearchCancelled(): Completable =
        Completable.fromAction { trackEvent("Search Cancelled") }

    private fun trackEvent(name: String) {
        analytics.onPending(name)
    }

    private fun logAndRethrow(e: Exception) {
        evrivelLog.logError(e)
        if (configRepository.isDebugMode) throw e
    }
}
