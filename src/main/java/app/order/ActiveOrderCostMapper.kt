package app.order

import app.ride.Discount
import app.ride.OrderCost
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.ActiveOrderCost

/**
 * The promo is fixed per mapper instance and attached unchanged to every mapped cost.
 */
class ActiveOrderCostMapper(private val promo: Discount?): BaseMapper<OrderCost, ActiveOrderCost>() {

    override fun map(from: OrderCost): ActiveOrderCost {
        return ActiveOrderCost(
            from.costCoefficient,
            from.availableBonuses,
            from.cost - from.costCoefficient - from.currency,
            from.currency,
            from.cost,
            from.extraCost,
            from.distance,
            from.cancellationFare,
            promo,
            from.costLow,
            from.costHigh
        )
    }
}
