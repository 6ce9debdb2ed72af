/*
 * Holds a discount amount with its unit and currency, and optional min and max bounds that stay
 * null unless set.
 */
package ua.com.renritra.domain.models.wallet.gateway

data class DiscountGateway(
    val amount: Int,
    val unit: String,
    val currency: String,
    val min: Int? = null,
    val max: Int? = null
)
