/*
 * Copies a domain discount into its UI form field for field; OrderCostMapper uses it for each
 * product fare's discount.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Discount
import ua.com.renritra.models.UIDiscount

class UIDiscountMapper : Mapper<Discount, UIDiscount>() {

    override fun map(from: Discount): UIDiscount {
        return UIDiscount(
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
