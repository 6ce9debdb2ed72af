/*
 * Holds an active ride order's parameters, status, participants, cost and flags in an immutable
 * data class, and derives a pickup countdown and single-point routing from its parameters.
 */
package ua.com.renritra.domain.models.order.active

import app.order4.Debt
import app.order4.Delivery2
import app.order4.OrderSystem
import app.ride.Discount
import app.ride.Driver
import app.ride.Idle
import app.ride.Vehicle
import java.util.Date

data class RideHailingActiveOrder(
    val parameters: OrderParameters,
    val UID: String,
    val status: String,
    val creationTime: Date,
    val cancelReason: String? = null,
    val invalidPaymentReason: String? = null,
    val driver: Driver? = null,
    val vehicle: Vehicle? = null,
    val idle: Idle,
    val riders: List<OrderRider>? = null,
    val cost: ActiveOrderCost? = null,
    val estimates: OrderTrafficEstimates? = null,
    val createdBy: CreatedBy? = null,
    val paymentMethodId: String, // Payment method id
    @Transient val realOrderUid: String? = null,
    @Transient val sharedTrip: Boolean? = false, //shared trip order flag
    val paymentType: String? = null,
    @Transient val expiryAge: Int? = null,
    @Transient val discount: Discount? = null,
    @Transient val delivery: Delivery2? = null,
    @Transient val debt: Debt? = null,
    @Transient val hasUnreadMessages: Boolean = false,
    @Transient val isArchived: Boolean = false,
    val orderSystem: OrderSystem = OrderSystem.RIDE,
    @Transient val isTechnicalHardOrder: Boolean = false
) {
    /**
     * Returns milliseconds from now until the feed time: a feed time 5 minutes ahead gives about
     * 300000, a past one gives a negative value, and a null feed time gives minus the current
     * epoch millis.
     */
    fun timeToPickup(): Long {
        return (parameters.feedTime?.time ?: 0L) - System.currentTimeMillis()
    }

    /**
     * False when the route or its point list is null.
     */
    fun isAroundTown(): Boolean = parameters.route?.routePoints?.size == 1
}
