/*
 * Builds a discount from an active order's promo, taking its id, amount and currency code, with
 * unit always empty and discount always 0.
 */
package ua.com.renritra.domain.usecase.order

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Discount
import ua.com.renritra.domain.models.order.gateway.ActiveOrderPromo

class ActiveOrderDiscountResponseMapper : Mapper<ActiveOrderPromo, Discount>() {

    override fun map(from: ActiveOrderPromo): Discount {
        return Discount(
                id = from.id,
                amount = from.discount.amount,
                unit = "",
                currency = from.discount.currencyCode,
                discount = 0
        )
    }
}
