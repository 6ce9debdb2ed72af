package app.promo2

import e5.c_2

/**
 * Промокод
 */
data class PromoCode(
    @c_2("code") val code: String,
    @c_2("campaign_name") val campaignName: String,
    @c_2("activated_at") val activatedAt: Long?,
    @c_2("product_types") val productTypes: List<String>?,
    @c_2("payment_types") val paymentTypes: Set<String>?,
    @c_2("card_types") val cardTypes: Set<String>?,
    @c_2("life_time") val lifeTime: List<Long>?,
    @c_2("number_of_applies_left")  val numberOfAppliesLeft: Int?,
    @c_2("discount")val discount: DiscountGateway
)
