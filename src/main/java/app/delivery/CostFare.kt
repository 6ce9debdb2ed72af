package app.delivery

import ul.DeliveryFareRoute

/**
 * A delivery fare estimate: its id, the cost asked for it, the rider's debt (if any), the promo
 * code applied (if any) and the route it was estimated on.
 */
data class CostFare(
    val fareId: String,
    val cost: FareCost,
    val debt: Int?,
    val promoCode: PromoCode?,
    val route: Route
) {
    /** The amounts of the fare: extra cost on top, the total, the amount agreed and the route ends. */
    data class FareCost(
        val extraCost: Int?,
        val initialExtraCost: Int?,
        val isToDoor: Boolean,
        val totalCost: Int,
        val agreedAmount: Int?,
        val cityId: Int,
        val route: DeliveryFareRoute,
        val paymentMethod: Int?
    )
}
