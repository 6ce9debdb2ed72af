package app.mapper4

import app.delivery4.OrderPayment
import app.ride.Discount
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * The promo code discount of a delivery order's payment; null when no promo code was applied.
 */
class VehicleMapper : BaseMapper<OrderPayment, Discount?>() {

    override fun map(from: OrderPayment): Discount? = from.promoCode?.let {
        Discount(
            id = it.id,
            amount = it.discount.toInt(),
            unit = from.currencySymbol.orEmpty(),
            currency = from.currency.orEmpty(),
            discount = it.discount.toInt(),
            numberOfRidesLeft = null
        )
    }
}
