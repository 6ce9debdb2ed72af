/*
 * Holds the price figures of an active order as floats, with cancellation fare and discount
 * defaulting to null, plus currency and its symbol.
 */
package ua.com.renritra.domain.models.order.active

import app.ride.Discount

data class ActiveOrderCost(
    // min
    val costMin: Float,
    // max
    val costMax: Float,
    val extraCost: Float,
    val initialExtraCost: Float,
    val totalCost: Float,
    val multiplier: Float,
    val distance: Float,
    val cancellationFare: Float? = null,
    val discount: Discount? = null,
    val currency: String,
    val currencySymbol: String
)
