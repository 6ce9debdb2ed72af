/*
 * Groups the fare quotes for an order: the overall cost range, per-product fares, discount,
 * surcharge conditions, trip distance and duration, and rider debt.
 */
package app.ride

/**
 * Only the lists, discount, distance and duration are nullable.
 */
data class OrderCostFares(
    val available: Boolean,
    val costLow: Float,
    val costHigh: Float,
    val multiplier: Float,
    val extraCost: Float,
    val initialExtraCost: Float,
    val productFares: List<ProductFare>?,
    val discount: Discount?,
    val conditions: List<ProductSurcharge>?,
    val distanceMeters: Float?,
    val durationSeconds: Long?,
    val currency: String,
    val currencySymbol: String,
    val riderDebt: Float
)
