package app.delivery.order

import app.delivery.DeliveryOrder
import app.mapper6.OrderMapper
import app.order.data.DeliveryComponent.OrderFlow
import io.reactivex.rxjava3.core.Completable

/**
 * Maps [DeliveryOrder] and asks the delivery section to create the order
 */
class DeliveryOrderCreator(private val deliverySection: OrderFlow) {

    /**
     * Completes or fails as the section's create call does; the mapper is built fresh per call.
     */
    fun createOrder(param: DeliveryOrder): Completable {
        return deliverySection.createDeliveryOrder(
            OrderMapper().map(
                param
            )
        )
    }

}
