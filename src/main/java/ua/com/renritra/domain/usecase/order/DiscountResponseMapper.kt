/*
 * Copies a fare promo discount field by field into the discount model; the fare estimates mapper
 * uses it for each product fare that carries a discount.
 */
package ua.com.renritra.domain.usecase.order

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Discount
import ua.com.renritra.domain.models.order.create.PromoDiscountFare

class DiscountResponseMapper : Mapper<PromoDiscountFare, Discount>() {

    override fun map(from: PromoDiscountFare): Discount {
        return Discount(
                id = from.id,
                amount = from.amount,
                unit = from.unit,
                currency = from.currency,
                min = from.min,
                max = from.max,
                discount = from.discount
        )
    }
}
