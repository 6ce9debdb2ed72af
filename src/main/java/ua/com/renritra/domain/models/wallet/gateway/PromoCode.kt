/*
 * Promo code record whose snake_case JSON keys Gson maps onto camelCase properties through
 * SerializedName, with the discount terms nested as a DiscountGateway.
 */
package ua.com.renritra.domain.models.wallet.gateway

import com.google.gson.annotations.SerializedName

/**
 * activatedAt is 0 when omitted in Kotlin code, but its type is nullable, so readers must still
 * handle null.
 */
data class PromoCode(
    @SerializedName("code") val code: String,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("activated_at") val activatedAt: Long? = 0,
    @SerializedName("product_types") val productTypes: List<String>?,
    @SerializedName("payment_types") val paymentTypes: Set<String>?,
    @SerializedName("card_types") val cardTypes: Set<String>?,
    @SerializedName("life_time") val lifeTime: List<Long>?,
    @SerializedName("discount") val discount: DiscountGateway
)
