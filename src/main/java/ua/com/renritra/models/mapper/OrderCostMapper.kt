/*
 * Converts the domain fare estimate into the UI order cost, passing the cost range, multiplier,
 * extra costs and currency through.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.OrderCostFares
import ua.com.renritra.models.UIDiscount
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.models.UIProductFare

class OrderCostMapper : Mapper<OrderCostFares, UIOrderCost>() {

    override fun map(from: OrderCostFares): UIOrderCost {
        return with(from) {
            // The top-level discount keeps only its id and an integer amount, with empty strings
            // and zero filling the rest, while each product fare's discount goes through
            // UIDiscountMapper in full; a null productFares list stays null.
            UIOrderCost(
                costLow = costLow, costHigh = costHigh,
                discount = discount?.let { UIDiscount(it.id, it.amount.toInt(), "", "", discount = 0) },
                multiplier = multiplier, coefExtraCost = coefExtraCost, userExtraCost = userExtraCost,
                currency = currency,
                productEstimates = productFares?.map {
                    UIProductFare(
                        it.productType, it.totalCost, it.multiplier, it.currency, it.hasConditions,
                        it.discount?.let { UIDiscountMapper().map(it) }
                    )
                }
            )
        }
    }
}
