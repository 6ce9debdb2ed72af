/*
 * Builds the Delivery recipient block from a status-changed event. The name, phone and apartment
 * info all come from orderState.recipient.
 */
package app.mapper6

import ua.com.renritra.domain.models.order.create.ApartmentInfo
import ua.com.renritra.domain.models.order.create.Delivery
import app.delivery5.OrderStatusChangedEvent
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class EventStopMapper : BaseMapper<OrderStatusChangedEvent, Delivery>() {

    override fun map(from: OrderStatusChangedEvent): Delivery {
        return Delivery(
            resolveAddressType(from),
            from.orderState.recipient.name,
            from.orderState.recipient.phoneNumber,
            from.orderState.recipient.let { ApartmentInfo(it.entrance, it.floor, it.apartment) }
        )
    }

    /**
     * Only an exact "door" gives "to_door", and any other value, including a different letter
     * case, gives "by_address". Apartment info is built in either case.
     */
    private fun resolveAddressType(event: OrderStatusChangedEvent): String {
        return if (event.orderState.deliveryType == "door") "to_door" else "by_address"
    }

}
