/*
 * Holds one fare option's cost, discount and currency symbol, keyed by fareId.
 */
package ua.com.renritra.domain.models.order.active.routechange

class ActiveOrderChangeEstimate(
    val fareId: String,
    val cost: Float,
    val discount: Int,
    val currencySymbol: String
)
