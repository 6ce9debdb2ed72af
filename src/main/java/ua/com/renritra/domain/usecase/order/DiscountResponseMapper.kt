package ua.com.renritra.domain.usecase.order

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Discount
import ua.com.renritra.domain.models.order.create.PromoDiscountFare

class DiscountResponseMapper : Mapper<PromoDiscountFare, Discount>() {

    override fun map(from: PromoDiscountFare): Discount {
        // The discount's unit is stored in the svg field and its discount value in gmv.
        return Discount(
                id = from.id,
                amount = from.amount,
                svg = from.unit,
                currencyCode = from.currency,
                from = from.min,
                to = from.max,
                gmv = from.discount
        )
    }
}
