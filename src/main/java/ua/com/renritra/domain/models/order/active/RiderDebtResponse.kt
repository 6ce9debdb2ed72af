package ua.com.renritra.domain.models.order.active

import e5.SerializedName

/**
 * Amount is a Float, so fractional sums may not be exact.
 */
class RiderDebtResponse(
    @field:SerializedName("amount")
    val amount: Float,
    @field:SerializedName("currency_code")
    val currencyCode: String
)
