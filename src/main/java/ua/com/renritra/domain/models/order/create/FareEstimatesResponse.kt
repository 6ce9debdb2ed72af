/*
 * Fare estimate reply: fares for each product under one fare id, an optional route, currency,
 * rider debt and discounts.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

/**
 * route is nullable; currency, currencySymbol, riderDebt and discounts have Kotlin defaults that
 * apply when code calls the constructor.
 */
class FareEstimatesResponse(
    @SerializedName("fare_id")
    val fareId: String,
    @SerializedName("product_fares")
    val productFares: List<ProductFareEntity>,
    @SerializedName("route")
    val route: FareEstimateRouteResponse?,
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("currency_symbol")
    val currencySymbol: String = "",
    @SerializedName("rider_debt")
    val riderDebt: Float = 0f,
    @SerializedName("discounts")
    val discounts: List<DiscountResponse> = emptyList()
)
