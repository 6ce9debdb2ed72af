package app.promo2

import com.google.gson.annotations.SerializedName

/**
 * Промокод
 */
data class PromoCode(
    @SerializedName("code") val code: String,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("activated_at") val activatedAt: Long?,
    @SerializedName("product_types") val productTypes: List<String>?,
    @SerializedName("payment_types") val paymentTypes: Set<String>?,
    @SerializedName("card_types") val cardTypes: Set<String>?,
    @SerializedName("life_time") val lifeTime: List<Long>?,
    @SerializedName("number_of_applies_left")  val numberOfAppliesLeft: Int?,
    @SerializedName("discount")val discount: DiscountGateway
)
