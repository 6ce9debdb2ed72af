/*
 * Models one order as Gson decodes it from JSON, nesting a Cost, a CreatedByResponse, a Route and
 * lists of product conditions, ride conditions and riders. @SerializedName maps each snake_case
 * key onto its camelCase property.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.com.renritra.domain.models.order.gateway.RiderDetailsResponse
import app.payments.PaymentMethod

/**
 * Times arrive in three forms: createdAt stays a raw String, expiresAt and expiryAge are Long
 * numbers, and pickupTime is a Date whose parsing depends on how the Gson instance handles dates.
 */
data class OrderResponseDetails(
    val cost: Cost,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: CreatedByResponse,
    @SerializedName("expires_at")
    val expiresAt: Long,
    @SerializedName("expiry_age")
    val expiryAge: Long,
    val id: String,
    @SerializedName("invalid_payment_reason")
    val invalidPaymentReason: String,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod,
    @SerializedName("pickup_time")
    val pickupTime: Date,
    @SerializedName("product_conditions")
    val productConditions: List<ProductCondition>,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("ride_conditions")
    val rideConditions: List<RideCondition>,
    val riders: List<RiderDetailsResponse>,
    val route: Route,
    val status: String
)
