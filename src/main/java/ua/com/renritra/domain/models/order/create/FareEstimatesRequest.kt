/*
 * Body of a fare estimate request: a fare id, route, ride conditions and payment method, plus
 * flags for route info and network quality.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

/**
 * route has no SerializedName, so Gson uses the key "route"; orderId defaults to null, but
 * lowQualityNetwork has no default and must be passed.
 */
class FareEstimatesRequest(
    @SerializedName("fare_id")
    val fareId: String,
    @SerializedName("pickup_time")
    val pickupTime: Long?,
    @SerializedName("ride_conditions")
    val rideConditions: List<RideCondition>,
    val route: RouteFareEstimates,
    @SerializedName("payment_method")
    val paymentMethod: DiscountPaymentMethod,
    @SerializedName("selected_options")
    val selectedOptions: SelectedOptions?,
    @SerializedName("include_route_info")
    val includeRouteInfo: Boolean,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("low_quality_network")
    val lowQualityNetwork: Boolean
)
