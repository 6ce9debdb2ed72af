/*
 * Describes a promo code's discount percent, use counts and optional amount bounds.
 */
package app.delivery

class PromoCode(
    val id: String,
    val percent: Int,
    val maxUses: Int,
    val minAmount: Int?,
    val maxAmount: Int?,
    val usesLeft: Int,
    val type: String
)
