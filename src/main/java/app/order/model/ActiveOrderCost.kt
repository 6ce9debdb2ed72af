/*
 * Immutable cost breakdown of an active order, with optional cancellation fare and discount, plus
 * currency code and symbol.
 */
package app.order.model

import app.ride.Discount

data class ActiveOrderCost(
    val costMin: Float,
    val costMax: Float,
    val extraCost: Float,
    val initialExtraCost: Float,
    val totalCost: Float,
    val multiplier: Float,
    val distance: Float,
    val cancellationFare: Float?,
    val discount: Discount?,
    val currency: String,
    val currencySymbol: String
)
