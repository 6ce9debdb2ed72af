/*
 * Describes the quote for one product type: availability with an optional reason, total cost,
 * multipliers, discount, currency and an optional pickup ETA.
 */
package app.ride

data class ProductFare(
    val available: Boolean,
    val productType: String,
    val totalCost: Float,
    val multiplier: Float, val extraCost: Float, val initialExtraCost: Float,
    val hasConditions: Boolean,
    val discount: Discount?,
    val unavailabilityReason: String?,
    val currency: String, val currencySymbol: String,
    val pickupEta: Long?
)
