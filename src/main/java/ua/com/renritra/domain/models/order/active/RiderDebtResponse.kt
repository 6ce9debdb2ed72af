/*
 * Carries a rider's debt amount and currency, mapped from JSON keys by Gson.
 */
package ua.com.renritra.domain.models.order.active

import com.google.gson.annotations.SerializedName

class RiderDebtResponse(
    @field:SerializedName("amount")
    val amount: Float,
    @field:SerializedName("currency_code")
    val currencyCode: String
)
