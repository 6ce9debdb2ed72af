/*
 * Immutable snapshot of one order, grouping its driver, riders, creator, vehicle, cost, route,
 * delivery, debt and order system; the data class supplies equality and copy.
 */
package app.order4

import app.ride.AddCondition
import app.ride.Discount
import app.ride.Driver
import app.ride.Idle
import app.ride.OrderCost
import app.ride.Vehicle
import java.util.Date

/**
 * invalidPaymentReason is nullable yet has no default, so every caller must pass it; all other
 * nullable fields default to null.
 */
data class OrderDetails(
    val uid: String,
    val pickupTime: Date,
    val createdAt: Date,
    val driver: Driver? = null,
    val riders: List<RiderDetails>? = null,
    val createdBy: CreatedByDetails? = null,
    val vehicle: Vehicle? = null,
    val cost: OrderCost? = null,
    val route: Route? = null,
    val status: String,
    val cancelReason: String? = null,
    val invalidPaymentReason: String?,
    val idle: Idle? = null,
    val productType: String,
    val paymentMethodId: String,
    val additionalConditions: List<AddCondition>? = null,
    val paymentType: String,
    val expiryAge: Int? = null,
    val discount: Discount? = null,
    val delivery: Delivery2? = null,
    val debt: Debt? = null,
    //whether it is a delivery, ride or share order
    val orderSystem: OrderSystem? = null
)
