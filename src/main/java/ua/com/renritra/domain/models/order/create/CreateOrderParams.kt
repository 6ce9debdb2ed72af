/*
 * Gathers what the app needs to create an order, from rider and route through pricing.
 */
package ua.com.renritra.domain.models.order.create

import app.ride.AddCondition
import app.order4.Route

data class CreateOrderParams(
    val rider: RiderParams,
    val corporateReason: String?,
    val additionalConditions: List<AddCondition>,
    val productConditions: ProductParams,
    val carType: String,
    val paymentMethod: PaymentMethod,
    val pickupTime: Long? = null,
    val route: Route,
    val fareId: String,
    val costParams: CostParams,
    val entrance: Int = 0,
) {
    /**
     * Any non-null pickupTime counts, 0 included. The default null means no set pickup time.
     */
    fun isOrderOnTimeOrPreOrderTrip() = pickupTime != null
}
