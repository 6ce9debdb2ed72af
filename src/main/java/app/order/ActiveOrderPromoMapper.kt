package app.order

import app.ride.Discount
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.ActiveOrderPromo

class ActiveOrderPromoMapper: BaseMapper<ActiveOrderPromo, Discount>() {

    /**
     * Only id, amount and currency code come from the gateway promo; the third field is left
     * empty, the discount starts at zero and no ride count is set.
     */
    override fun map(from: ActiveOrderPromo): Discount {
        return Discount(
            from.id,
            from.discount.amount,
            "",
            from.discount.currencyCode,
            discount = 0,
            numberOfRidesLeft = null
        )
    }
}
