/*
 * Describes one past order as Gson reads it from JSON, mapping snake_case keys onto Kotlin
 * property names. Because pickup_time and created_at are parsed into java.util.Date, the date
 * strings in the JSON must match the date handling of the Gson instance that does the parsing.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

import java.util.Date

import ua.com.renritra.domain.models.order.history.DriverHistoryResponse
import ua.com.renritra.domain.models.order.history.VehicleHistoryResponse
import app.payments.PaymentMethod

/**
 * The JSON key promo_code fills the property named discount. The driver, vehicle, discount and
 * orderSystem properties default to null, and every other property has no default, so code that
 * builds an item directly must supply all of those.
 */
data class OrderHistoryResponseItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("pickup_time")
    val pickupTime: Date,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("status")
    val status: String,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("route")
    val route: RouteGateway,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod,
    @SerializedName("cost")
    val cost: CostDetailsResponse,
    @SerializedName("driver")
    val driver: DriverHistoryResponse? = null,
    @SerializedName("vehicle")
    val vehicle: VehicleHistoryResponse? = null,
    @SerializedName("promo_code")
    val discount: ActiveOrderPromo? = null,
    @SerializedName("order_system")
    val orderSystem: String? = null
)
