/*
 * Cost breakdown of an order read by Gson; SerializedName binds each property to its JSON key,
 * several under new names, such as cost_multiplier to costCoefficient.
 */
package ua.com.renritra.domain.models.order.active

import com.google.gson.annotations.SerializedName

/**
 * Only cancellationFare is nullable, so it alone can hold null when cancellation_fare is absent.
 */
data class OrderCost(
    @SerializedName("cost")
    val cost: Float,
    @SerializedName("distance")
    val distance: Float,
    @SerializedName("extra_cost")
    val userExtraCost: Float,
    @SerializedName("available_bonuses")
    val availableBonuses: Float,
    @SerializedName("cost_multiplier")
    val costCoefficient: Float,
    @SerializedName("cost_low")
    val costLow: Float,
    @SerializedName("cost_high")
    val costHigh: Float,
    @SerializedName("cancellation_fare")
    val cancellationFare: Float? = null
)
