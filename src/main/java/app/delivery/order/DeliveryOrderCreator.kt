package app.delivery.order

import app.delivery.DeliveryOrder
import app.mapper6.OrderMapper
import app.order.data.DeliveryComponent.OrderFlowSection
import io.reactivex.rxjava3.core.b_2

/**
 * Maps [DeliveryOrder] and asks the delivery section to create the order
 */
class DeliveryOrderCreator(private val deliverySection: OrderFlowSection) {

    /**
     * Completes or fails as the section's create call does; the mapper is built fresh per call.
     */
    fun createOrder(param: DeliveryOrder): b_2 {
        return deliverySection.createDeliveryOrder(
            OrderMapper().map(
                param
            )
        )
    }

}
