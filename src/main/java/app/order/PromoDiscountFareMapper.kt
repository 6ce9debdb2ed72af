/*
 * Maps a promo discount fare into a Discount by copying eight fields positionally, in the order
 * the Discount constructor takes them.
 */
package app.order

import app.ride.Discount
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.create.PromoDiscountFare

class PromoDiscountFareMapper : BaseMapper<PromoDiscountFare, Discount>() {
    override fun map(from: PromoDiscountFare): Discount {
        return Discount(
                from.id,
                from.amount,
                from.unit,
                from.currency,
                from.min,
                from.max,
                from.discount,
                from.numberOfAppliesLeft
        )
    }
}
