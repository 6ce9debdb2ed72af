/*
 * Carries the fare quoted for one product type: an availability flag with its details, the low,
 * high and extra amounts, an initial extra cost, a multiplier and the currency. It is a plain
 * class, not a data class, so it has no generated equals, hashCode or copy.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

class ProductFareEntity(
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("availability")
    val availability: ProductFareAvailability,
    @SerializedName("initial_extra_cost")
    val initialExtraCost: Float,
    @SerializedName("extra")
    val extra: Float,
    @SerializedName("high")
    val high: Float,
    @SerializedName("low")
    val low: Float,
    @SerializedName("multiplier")
    val multiplier: Float,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("product_conditions")
    val conditions: List<Surcharge>?,
    @SerializedName("promo_discount")
    val discount: PromoDiscountFare?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("pickup_eta")
    val pickupEta: Long? = null,
)
