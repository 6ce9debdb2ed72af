/*
 * Converts an OrderCost into the ActiveOrderCost domain model, copying the cost fields one to one
 * and attaching the promo Discount passed to the constructor, so every map call on one instance
 * carries the same discount.
 */
package app.order

import app.ride.Discount
import app.ride.OrderCost
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.active.ActiveOrderCost

class ActiveOrderCostMapper(private val promo: Discount?): BaseMapper<OrderCost, ActiveOrderCost>() {

    /**
     * initialExtraCost comes from availableBonuses, not from extraCost, and a null promo leaves
     * discount null.
     */
    override fun map(from: OrderCost): ActiveOrderCost {
        return ActiveOrderCost(
            costMin = from.costLow,
            costMax = from.costHigh,
            extraCost = from.extraCost,
            initialExtraCost = from.availableBonuses,
            totalCost = from.cost,
            multiplier = from.costCoefficient,
            distance = from.distance,
            cancellationFare = from.cancellationFare,
            discount = promo,
            currency = from.currency,
            currencySymbol = from.currencySymbol
        )
    }
}
