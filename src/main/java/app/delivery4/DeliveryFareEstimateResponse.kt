/*
 * Carries a fare estimate: fare id, currency and symbol, cost range and route summary, plus debt
 * and promo code, which may be null.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality covers all seven fields.
 */
data class DeliveryFareEstimateResponse(
        @SerializedName("fare_id")         val fareId: String,
        @SerializedName("currency")        val currency: String,
        @SerializedName("currency_symbol") val currencySymbol: String,
        @SerializedName("cost")            val cost: DeliveryOrderCost,
        @SerializedName("debt")            val debt: Int?,
        @SerializedName("route")           val route: RouteSummary,
        @SerializedName("promo_code")      val promoCode: PromoCode?
)
