/*
 * Holds one active delivery order: its parameters, status, assigned driver and vehicle, riders,
 * cost and payment data. Its two computed properties read the nested parameters on each access, so
 * they are never stored and follow the current route and clock.
 */
package app.order.model

import app.order.ui2.Debt
import app.order4.Delivery2
import app.order4.OrderSystem
import app.delivery4.TrafficInfo
import app.ride.Discount
import app.ride.Driver
import app.ride.Idle
import app.ride.Vehicle
import java.util.Date

data class DeliveryActiveOrder(
    val parameters: DeliveryOrderParameters,
    val UID: String,
    val status: String,
    val creationTime: Date,
    val cancelReason: String? = null,
    val invalidPaymentReason: String? = null,
    val driver: Driver? = null,
    val vehicle: Vehicle? = null,
    val idle: Idle,
    val riders: List<DeliveryOrderRider>? = null,
    val cost: ActiveOrderCost? = null,
    val estimates: TrafficInfo? = null,
    val createdBy: CreatedBy? = null,
    val paymentMethodId: String,
    val isPoolMatched: Boolean = false,
    @Transient
    val realOrderUid: String? = null,
    @Transient
    val sharedTrip: Boolean? = false,
    val paymentType: String? = null,
    @Transient
    val expiryAge: Int? = null,
    @Transient
    val discount: Discount? = null,
    @Transient
    val delivery: Delivery2? = null,
    @Transient
    val debt: Debt? = null,
    @Transient
    val isNeedUpdatePlannedPoolOrder: Boolean = false,
    @Transient
    val hasUnreadMessages: Boolean = false,
    @Transient
    val isArchived: Boolean = false,
    val orderSystem: OrderSystem = OrderSystem.RIDE,
) {
    // True when the route holds exactly one point
    val hasSingleRider: Boolean
       get() = parameters.route?.routePoints?.size == 1

    /**
     * Milliseconds from now until feedTime, negative once it has passed; a null feedTime counts as
     * epoch zero, giving minus the current time.
     */
    val timeUntilFeed: Long
        get() = (parameters.feedTime?.time ?: 0L) - System.currentTimeMillis()
}
