/*
 * Holds one order's full details as read from a JSON response, with Gson mapping each field by its
 * @SerializedName key. Cost, creator, idle, payment method, riders, route and status must be
 * present, while cancellation reason, driver, vehicle, conditions, promo, delivery and debt may be
 * absent and default to null.
 */
package ua.com.renritra.domain.models.order.gateway

import app.payments.PaymentMethod
import ua.com.renritra.domain.models.order.active.Idle
import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.com.renritra.domain.models.order.active.RiderDebtResponse

/**
 * JSON keys come from the annotations rather than the property names, so promo_code fills
 * discount, delivery fills deliveryResponse and rider_debt fills debt.
 */
data class OrderDetailsResponse(
    @SerializedName("cancel_reason") val cancelReason: String? = null,
    @SerializedName("cost") val cost: CostDetailsResponse,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("created_by") val createdBy: CreatedByResponse,
    @SerializedName("driver") val driver: DriverDetailsResponse? = null,
    @SerializedName("expiry_age") val expiryAge: Int,
    @SerializedName("id") val id: String,
    @SerializedName("idle") val idle: Idle,
    @SerializedName("invalid_payment_reason") val invalidPaymentReason: String? = null,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod,
    @SerializedName("pickup_time") val pickupTime: Date,
    @SerializedName("product_type") val productType: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("ride_conditions") val rideConditions: List<AddConditionResponseItem>? = null,
    @SerializedName("product_conditions") val productConditions: List<ProductConditionsResponseItem>? = null,
    @SerializedName("riders") val riders: List<RiderDetailsResponse>,
    @SerializedName("route") val route: RouteGateway,
    @SerializedName("status") val status: String,
    @SerializedName("vehicle") val vehicle: VehicleDetailsResponse? = null,
    @SerializedName("promo_code") val discount: ActiveOrderPromo? = null,
    @SerializedName("delivery") val deliveryResponse: DeliveryResponse? = null,
    @SerializedName("rider_debt") val debt: RiderDebtResponse? = null
)
