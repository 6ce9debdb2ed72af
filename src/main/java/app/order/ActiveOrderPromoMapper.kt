package app.order

import app.ride.Discount
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.ActiveOrderPromo

class ActiveOrderPromoMapper: BaseMapper<ActiveOrderPromo, Discount>() {

    /**
     * Only id, amount and currency code come from the gateway promo; the third field is left
     * empty, usage count starts at zero and there is no expiry.
     */
    override fun map(from: ActiveOrderPromo): Discount {
        return Discount(
            from.id,
            from.discount.amount,
            "",
            from.discount.currencyCode,
            usageCount = 0,
            expiresAt = null
        )
    }
}
