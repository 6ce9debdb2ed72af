/*
 * Turns an order payment into an ActiveOrderCost. The single cost fills three slots, fixed zeros
 * and 1f fill the others, and a missing currency or symbol becomes an empty string.
 */
package app.mapper6

import app.mapper4.VehicleMapper
import app.order.model.ActiveOrderCost
import app.delivery4.OrderPayment
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class RouteSegmentMapper : BaseMapper<OrderPayment, ActiveOrderCost>() {

    override fun map(from: OrderPayment): ActiveOrderCost {
        return from.run {
            ActiveOrderCost(
                cost,
                cost,
                0f,
                0f,
                cost,
                1f,
                0f,
                0f,
                VehicleMapper().map(from),
                currency.orEmpty(),
                currencySymbol.orEmpty()
            )
        }
    }

}
