/*
 * Copies a gateway cost response into OrderCost field by field, passing a constant 0f as the
 * fourth argument, between extra cost and cost multiplier.
 */
package app.mapper.order

import app.ride.OrderCost
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.CostDetailsResponse

class CostDetailsMapper : BaseMapper<CostDetailsResponse, OrderCost>() {
    override fun map(from: CostDetailsResponse): OrderCost {
        return OrderCost(
            from.cost,
            from.distance,
            from.extraCost,
            0f,
            from.costMultiplier,
            from.costLow,
            from.costHigh,
            from.cancellationFare,
            from.currency,
            from.currencySymbol)
    }
}
