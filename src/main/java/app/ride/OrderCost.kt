/*
 * Holds an order's cost figures as read-only values.
 */
package app.ride

/**
 * cancellationFare is the only parameter with a default, so callers may omit it and get null.
 */
data class OrderCost(
    val cost: Float,
    val distance: Float,
    val extraCost: Float,
    val availableBonuses: Float,
    val costCoefficient: Float,
    val costLow: Float,
    val costHigh: Float,
    val cancellationFare: Float? = null,
    val currency: String,
    val currencySymbol: String
)
