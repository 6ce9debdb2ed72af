/*
 * Cost breakdown mapped by Gson from snake_case keys: a cost with high and low values, a
 * multiplier, extra cost and distance.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

/**
 * Only cancellationFare is nullable; it and both currency fields have defaults, so Kotlin callers
 * may omit them.
 */
data class CostDetailsResponse(
        @SerializedName("cost") val cost: Float,
        @SerializedName("cost_high") val costHigh: Float,
        @SerializedName("cost_low") val costLow: Float,
        @SerializedName("cost_multiplier") val costMultiplier: Float,
        @SerializedName("extra_cost") val extraCost: Float,
        @SerializedName("distance") val distance: Float,
        @SerializedName("cancellation_fare") val cancellationFare: Float? = null,
        @SerializedName("currency") val currency: String = "",
        @SerializedName("currency_symbol") val currencySymbol: String = ""
)
