/*
 * Holds a price quote that Gson fills from JSON, where @SerializedName maps snake_case keys such
 * as cost_high onto camelCase fields.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

data class Cost(
    val cost: Float,
    @SerializedName("cost_high")
    val costHigh: Float,
    @SerializedName("cost_low")
    val costLow: Float,
    @SerializedName("cost_multiplier")
    val costMultiplier: Float,
    val distance: Float,
    @SerializedName("extra_cost")
    val extraCost: Int
)
