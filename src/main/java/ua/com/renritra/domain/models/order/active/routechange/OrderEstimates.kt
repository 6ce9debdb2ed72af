/*
 * Gson-mapped body built around a required fareId, with route, ride conditions and payment method
 * all optional.
 */
package ua.com.renritra.domain.models.order.active.routechange

import app.payments.PaymentMethod
import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.order.create.RideCondition

/**
 * The optional parts default to null, so a constructor call may give only fareId; Gson skips null
 * fields by default when writing JSON.
 */
class OrderEstimates(
    @SerializedName("fare_id")
    val fareId: String,
    @SerializedName("order_route")
    val orderRoute: OrderRoute? = null,
    @SerializedName("ride_conditions")
    val rideConditions: List<RideCondition>? = null,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod? = null
)
