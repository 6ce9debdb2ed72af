/*
 * Resets the active orders and then clears the delivery order when the returned Completable is
 * subscribed.
 */
package app.usecase

import app.order.data.DeliveryComponent
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class OrderCleaner(private val activeOrderSection: OrderFacade.OrderActiveApi,
                   private val deliveryOrderSection: DeliveryComponent.OrderActions) {
    /**
     * fromCallable defers the work until subscription and turns a thrown exception into an error
     * signal.
     */
    fun clearOrders(): Completable = Completable.fromCallable(this::clearOrderSections)

    private fun clearOrderSections() {
        // If this reset throws, the delivery order is left uncleared.
        activeOrderSection.resetActiveOrders()
        deliveryOrderSection.clearOrder()
    }
}
