/*
 * Gson reads JSON for a shared order's details into this class, mapping snake_case keys through
 * SerializedName. created_at and pickup_time become java.util.Date, so the Gson instance's date
 * handling decides which formats parse.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName
import java.util.Date
import ua.com.renritra.base.data.remote.rest.response.order.VehicleDetailsResponse

/**
 * Gson creates this class without calling its constructor, so defaults aren't applied, and a
 * missing key leaves its field null even when the type is non-null.
 */
data class SharedOrderDetailsResponse(
    @SerializedName("cancel_reason") val cancelReason: String? = null,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("driver") val driver: DriverDetailsResponse? = null,
    @SerializedName("expiry_age") val expiryAge: Int,
    @SerializedName("pickup_time") val pickupTime: Date,
    @SerializedName("route") val route: RouteGateway,
    @SerializedName("status") val status: String,
    @SerializedName("vehicle") val vehicle: VehicleDetailsResponse? = null,
    @SerializedName("product_type") val productType: String? = null
)
