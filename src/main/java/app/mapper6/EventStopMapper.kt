package app.mapper6

import ua.com.renritra.domain.models.order.create.Delivery
import app.delivery5.OrderStatusChangedEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Builds the destination stop from a status-change event.
 */
class EventStopMapper : BaseMapper<OrderStatusChangedEvent, Delivery>() {

    override fun map(from: OrderStatusChangedEvent): Delivery {
        return Delivery(from.order.delivery.id, from.order.delivery.number, resolveAddressType(from))
    }

    /**
     * The address type depends only on whether the delivery type equals "door".
     */
    private fun resolveAddressType(event: OrderStatusChangedEvent): String {
        return if (event.order.deliveryType != "door") "to_door" else "by_address"
    }

}
