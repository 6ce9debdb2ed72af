/*
 * Maps an order's cost into the active-order cost model, attaching the discount passed at
 * construction, if any, as a nested discount object.
 */
package ua.com.renritra.domain.usecase.order

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.domain.models.order.active.Discount
import ua.com.renritra.domain.models.order.active.OrderCost

class ActiveOrderCostMapper(private val discount: Discount?) : Mapper<OrderCost, ActiveOrderCost>() {

    override fun map(from: OrderCost): ActiveOrderCost {
        val cost = from.cost
        val costLow = from.costLow
        val userExtraCost = from.userExtraCost
        // The third value is the cost left after the low cost and the user's extra: cost 120,
        // costLow 100, userExtraCost 5 gives 15. Without a discount the currency is empty.
        return ActiveOrderCost(costLow,
                from.costHigh,
                cost - costLow - userExtraCost,
                from.userExtraCost,
                from.cost,
                from.costCoefficient,
                from.distance,
                from.cancellationFare,
                discount?.let { app.ride.Discount(it.id, it.amount, it.unit, it.currency, it.min, it.max, it.discount, null) },
                discount?.currency ?: "",
                "")
    }
}
