/*
 * Holds an order's minimum, recommended and maximum cost and its surge multiplier.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, costs start at 0 and the multiplier at 1.0.
 */
data class DeliveryOrderCost(
    @SerializedName("minimum")          val minimum: Int = 0,
    @SerializedName("recommended")      val recommended: Int = 0,
    @SerializedName("maximum")          val maximum: Int = 0,
    @SerializedName("surge_multiplier") val surgeMultiplier: Double = 1.0
)
