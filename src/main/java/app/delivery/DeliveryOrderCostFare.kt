/*
 * Pairs a fare's cost and route with optional debt and promo.
 */
package app.delivery

data class DeliveryOrderCostFare(
    val fareId: String,
    val cost: Cost,
    val debt: Int?,
    val promoCode: PromoCode?,
    val route: Route
)
