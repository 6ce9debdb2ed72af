/*
 * Holds a discount that Gson maps from JSON: an amount with its unit and currency, and optional
 * min and max limits.
 */
package app.promo2

import com.google.gson.annotations.SerializedName

data class DiscountGateway(
    @SerializedName("amount") val amount: Int,
    @SerializedName("unit") val unit: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("min") val min: Int?,
    @SerializedName("max") val max: Int?,
    @SerializedName("currency_symbol") val currencySymbol: String,
)
