/*
 * Holds one order's details as an immutable data class. The identifier, times, status, product and
 * payment fields are required. Driver, riders, creator, vehicle, cost, route, conditions, discount
 * and delivery may be absent.
 */
package ua.com.renritra.domain.models.order

import java.util.Date

import app.ride.AddCondition
import ua.com.renritra.domain.models.order.active.Discount
import ua.com.renritra.domain.models.order.active.Driver
import ua.com.renritra.domain.models.order.active.Idle
import ua.com.renritra.domain.models.order.active.OrderCost
import ua.com.renritra.domain.models.order.active.Vehicle

/**
 * invalidPaymentReason is nullable but has no default, so every constructor call must pass it,
 * even as null. Status is a plain String, so the compiler does not limit it to the OrderStatus
 * values.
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
        val delivery: DeliveryDetails? = null)
