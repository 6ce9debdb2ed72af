/*
 * Copies a ride discount into the address package's Discount, adding the currency code and symbol
 * from the optional fare details; without details both are empty strings.
 */
package app.mapper7

import app.ride.Discount
import app.ride.OrderCostFares
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class VehicleMapper(private val details: OrderCostFares? = null) : BaseMapper<Discount, app.address.Discount>() {

    override fun map(from: Discount): app.address.Discount = app.address.Discount(
            from.id,
            from.amount,
            from.unit,
            from.min,
            from.max,
            from.discount,
            from.numberOfRidesLeft,
            details?.currency ?: "",
            details?.currencySymbol ?: ""
    )
}
