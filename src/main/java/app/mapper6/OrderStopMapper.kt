/*
 * Builds the Delivery recipient block from an Order's receiver. Whether door is present decides
 * both the address type and whether apartment info is given.
 */
package app.mapper6

import app.delivery4.Order
import ua.com.renritra.domain.models.order.create.ApartmentInfo
import ua.com.renritra.domain.models.order.create.Delivery
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class OrderStopMapper : BaseMapper<Order, Delivery>() {

    override fun map(from: Order): Delivery {
        return Delivery(
            resolveAddressType(from),
            from.receiver.name,
            from.receiver.phone,
            from.receiver.door?.let { ApartmentInfo(it.entrance, it.floor, it.apartment) }
        )
    }

    /**
     * With no door the result is "by_address", and the apartment info is null as well.
     */
    private fun resolveAddressType(order: Order): String {
        return if (order.receiver.door != null) "to_door" else "by_address"
    }
}
