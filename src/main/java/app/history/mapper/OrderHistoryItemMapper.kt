/*
 * Converts one order history response item into a HistoryOrder, handing each nested part (payment
 * method, driver, cost, route and discount) to its own mapper and passing the user id to the route
 * mapper.
 */
package app.history.mapper

import app.history.HistoryOrder
import app.mapper.order.CostDetailsMapper
import app.mapper.order.DriverHistoryMapper
import app.mapper.order.toGroupGateway
import app.mapping3.GroupMapper
import app.order.ActiveOrderPromoMapper
import app.order.util.OrderListUtils
import app.order4.OrderSystem
import app.places.PlaceMapper
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.OrderHistoryResponseItem

internal class OrderHistoryItemMapper(private val userId: Int) : BaseMapper<OrderHistoryResponseItem, HistoryOrder>() {

    /**
     * The id has its dashes stripped. Driver and discount are mapped only when present and
     * otherwise stay null. An unrecognized order system value falls back to RIDE.
     */
    override fun map(from: OrderHistoryResponseItem) = HistoryOrder(
        OrderListUtils.stripDashes(from.id),
        from.pickupTime,
        from.createdAt,
        from.status,
        null,
        from.rating,
        PlaceMapper.map(from.paymentMethod),
        from.driver?.let { DriverHistoryMapper().map(it) },
        CostDetailsMapper().map(from.cost),
        GroupMapper(userId).map(from.route.toGroupGateway()),
        "",
        from.discount?.let { ActiveOrderPromoMapper().map(it) },
        orderSystem = OrderSystem.fromValue(from.orderSystem) ?: OrderSystem.RIDE
    )
}
