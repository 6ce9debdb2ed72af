/*
 * Builds the domain OrderCost from a gateway cost response by copying cost, distance, extra cost,
 * the low and high range and the cancellation fare.
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.OrderCost
import ua.com.renritra.domain.models.order.gateway.CostDetailsResponse

class OrderCostGatewayMapper : Mapper<CostDetailsResponse, OrderCost>() {

    override fun map(from: CostDetailsResponse): OrderCost {
        // The fourth positional argument is always 0f, whatever the response holds, and
        // costMultiplier is passed on under the name costCoefficient.
        return OrderCost(
            from.cost,
            from.distance,
            from.extraCost,
            0.toFloat(),
            costCoefficient = from.costMultiplier,
            costLow = from.costLow,
            costHigh = from.costHigh,
            cancellationFare = from.cancellationFare
        )
    }
}
