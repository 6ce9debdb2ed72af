package app.promo2

import e5.c_2

/**
 * min and max are nullable; the other fields must always be present.
 */
data class DiscountGateway(
    @c_2("amount") val amount: Int,
    @c_2("unit") val unit: String,
    @c_2("currency") val currency: String,
    @c_2("min") val min: Int?,
    @c_2("max") val max: Int?,
    @c_2("currency_symbol") val currencySymbol: String,
)
