/*
 * Describes a product read from JSON by Gson, each property bound to the snake_case key in its
 * SerializedName annotation. Every product holds exactly one nested Tariff with its pricing
 * figures. It also has an optional description and a list of prepaid condition strings that
 * defaults to empty when built in Kotlin.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("prepaid_conditions")
    val prepaidConditions: List<String> = emptyList(),
    @SerializedName("tariff")
    val tariff: Tariff,
) {
    /**
     * Holds the tariff's rates and minimums as floats. The currency and currency symbol may be
     * left out of the constructor.
     */
    data class Tariff(
        @SerializedName("cost_per_distance")
        val costPerDistance: Float,
        @SerializedName("suburban_cost_per_distance")
        val suburbanCostPerDistance: Float,
        @SerializedName("cost_per_minute")
        val costPerMinute: Float,
        @SerializedName("cost_min")
        val costMin: Float,
        @SerializedName("distance_min")
        val distanceMin: Float,
        @SerializedName("currency")
        val currency: String = "",
        @SerializedName("currency_symbol")
        val currencySymbol: String = "",
    )
}
